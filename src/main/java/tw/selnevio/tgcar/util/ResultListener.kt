/*
 * A callback type that takes one result and returns nothing.
 */
package tw.selnevio.tgcar.util

typealias ResultListener<T> = (T) -> Unit
