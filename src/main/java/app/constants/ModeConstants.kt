/*
 * Three integer mode constants; MODE_MULTI evaluates to 3 at compile time.
 */
package app.constants

class ModeConstants {
    companion object {
        const val MODE_NONE = 0
        const val MODE_SINGLE = 1
        const val MODE_MULTI = 2 + 1
    }
}
