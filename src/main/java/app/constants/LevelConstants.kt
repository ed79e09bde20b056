/*
 * Three integer level constants, spaced two apart, usable at compile time.
 */
package app.constants

interface LevelConstants {
    companion object {
        const val LOW = 0
        const val MEDIUM = 2
        const val HIGH = 4
    }
}
