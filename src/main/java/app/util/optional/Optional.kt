package app.util.optional

import java.util.Optional
import kotlin.SinceKotlin

/**
 * Returns a single-element sequence if this optional contains a value, or empty [Sequence]
 * if it's empty.
 */
@SinceKotlin("1.7")
public fun <T> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * Returns a single-element [List] if this optional contains a value, or empty [List]
 * if it's empty.
 */
@SinceKotlin("1.7")
public fun <T> Optional<out T>.asList(): List<T> = if (isPresent) listOf(get()) else emptyList()

/**
 * Returns a single-element [Set] if this optional contains a value, or empty [Set]
 * if it's empty.
 */
@SinceKotlin("1.7")
public fun <T> Optional<out T>.asSet(): Set<T> = if (isPresent) setOf(get()) else emptySet()

/**
 * Returns the value of this optional, if present, or [defaultValue] if it is empty.
 */
@SinceKotlin("1.7")
public inline fun <R, T: R> Optional<T>.getOrElse(defaultValue: R): R {
    // get() runs only after isPresent, so an empty optional never throws here.
    return if (isPresent) get() else defaultValue
}

/**
 * Returns the value of this optional, if present, or value returned by
 * the [defaultValue] function if it is empty.
 */
@SinceKotlin("1.7")
public inline fun <R, T: R> Optional<T>.getOrElseSupplier(defaultValue: Function0<R>): R {
    // defaultValue is invoked only when empty; it is inlined at the call site.
    return if (isPresent) get() else defaultValue()
}

/**
 * Returns the value of this optional, or null if it is empty.
 */
@SinceKotlin("1.7")
public fun <T> Optional<T>.getOrNull(): T? = orElse(null)

/**
 * Appends the value of this optional to the specified [destination], if present.
 */
@SinceKotlin("1.7")
public fun <T, C: MutableCollection<in T>> Optional<T>.appendTo(destination: C): C {
    // The destination is left untouched when empty and is returned either way so calls can chain.
    if (isPresent) destination.add(get())
    return destination
}
