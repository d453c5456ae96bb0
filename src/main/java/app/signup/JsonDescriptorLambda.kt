package app.signup

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * The descriptor of one kind of JSON element, by the numbers that the JSON element descriptor's
 * builder (app.notice.ui.SwitchLambda case 10) gives them: 7 JsonPrimitive, 8 JsonNull,
 * 9 JsonLiteral, 10 JsonObject, 11 JsonArray.
 */
class JsonDescriptorLambda(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        7 -> JsonPrimitiveSerializer.descriptor
        8 -> JsonNullSerializer.descriptor
        // JsonLiteral's own serializer is private to the library; its descriptor is this one.
        9 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        10 -> JsonObjectSerializer.descriptor
        else -> JsonArraySerializer.descriptor
    }
}
