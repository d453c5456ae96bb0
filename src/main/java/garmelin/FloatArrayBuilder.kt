/*
 * Growable FloatArray buffer for decoding: size counts the filled slots and build returns a copy
 * trimmed to size. The lateinit elements must be assigned before ensureCapacity or build run, as
 * FloatArraySerializer.toBuilder does.
 */
package garmelin

class FloatArrayBuilder : PrimitiveArrayBuilder() {
    @JvmField
    var size = 0

    lateinit var elements: FloatArray

    override fun ensureCapacity(requiredCapacity: Int) {
        if (elements.size < requiredCapacity) {
            // Grows to the larger of double the length and the request, e.g. length 4 needing 5
            // becomes 8.
            val newSize = elements.size * 2
            val newArray = elements.copyOf(if (requiredCapacity < newSize) newSize else requiredCapacity)
            this.elements = newArray
        }
    }

    override fun getSize(): Int = size

    override fun build(): Any {
        val realArray = this.elements.copyOf(size)
        return realArray
    }
}
