/*
 * Serializes ULongArray as a list of elements carried as signed longs. toBuilder views the
 * unsigned array as a LongArray for LongArrayBuilder, readElement decodes each element through an
 * inline element decoder and appends it, and writeContent converts each entry back with toLong and
 * encodes it inline at its index.
 */
package garmelin

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
public object LongArraySerializer : PrimitiveArraySerializer<Long, ULongArray, LongArrayBuilder>(
    LongSerializer
) {
    override fun getCollectionSize(collection: ULongArray): Int = collection.size

    override fun empty(): ULongArray = ULongArray(0)

    override fun toBuilder(collection: ULongArray): LongArrayBuilder {
        val sourceLongArray = collection.asLongArray()
        val builder = LongArrayBuilder()
        builder.elements = sourceLongArray
        builder.size = sourceLongArray.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeInlineElement(descriptor, index).decodeLong()
        builder.ensureCapacity()
        builder.elements[builder.size++] = element
    }

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size) {
            // toLong keeps the bit pattern, so ULong.MAX_VALUE is written as -1 and comes back
            // with the same bits once build views the array as unsigned.
            val element = content[i].toLong()
            encoder.encodeInlineElement(descriptor, i).encodeLong(element)
        }
    }
}
