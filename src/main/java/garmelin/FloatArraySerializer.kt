/*
 * Serializes FloatArray through kotlinx.serialization as a list of float elements. toBuilder seeds
 * a FloatArrayBuilder with an existing array, readElement appends each decoded float at
 * builder.size, and writeContent emits the first size entries with their own indices.
 */
package garmelin

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(
    FloatSerializer
) {
    override fun getCollectionSize(collection: FloatArray): Int = collection.size

    override fun empty(): FloatArray = FloatArray(0)

    override fun toBuilder(collection: FloatArray): FloatArrayBuilder {
        val sourceFloatArray = collection
        val builder = FloatArrayBuilder()
        builder.elements = sourceFloatArray
        builder.size = sourceFloatArray.size
        // Guarantees room for at least 10 floats: an empty source becomes a 10-slot buffer, while
        // a 12-element source keeps its array as is.
        builder.ensureCapacity(10)
        return builder
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeFloatElement(descriptor, index)
        builder.ensureCapacity()
        // Post-increment writes at the old count, then advances it, so elements fill in decode
        // order.
        builder.elements[builder.size++] = element
    }

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (i in 0 until size) {
            val element = content[i]
            encoder.encodeFloatElement(descriptor, i, element)
        }
    }
}
