/*
 * Growable LongArray buffer whose build trims to size and returns the copy viewed as a ULongArray,
 * matching LongArraySerializer's collection type.
 */
package garmelin

class LongArrayBuilder : PrimitiveArrayBuilder() {
    @JvmField
    var size = 0

    lateinit var elements: LongArray

    override fun ensureCapacity(requiredCapacity: Int) {
        if (elements.size < requiredCapacity) {
            // coerceAtLeast takes the larger of the request and double the length, e.g. 3 slots
            // needing 4 grow to 6.
            this.elements = elements.copyOf(requiredCapacity.coerceAtLeast(elements.size * 2))
        }
    }

    override fun getSize(): Int = size

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun build(): Any {
        return this.elements.copyOf(size).asULongArray()
    }
}
