/*
 * Declares an inline function whose empty body does nothing.
 */
package app.util.compat

import kotlin.SinceKotlin

@SinceKotlin("1.6")
public inline fun noOp() {}
