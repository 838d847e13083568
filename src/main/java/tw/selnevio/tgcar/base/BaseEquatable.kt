/*
 * Contract for types exposing an item value and requiring an explicit equals override.
 */
package tw.selnevio.tgcar.base

interface BaseEquatable {
    val item:Any?

    override fun equals(other: Any?): Boolean
}
