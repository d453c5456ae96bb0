/*
 * Acts as one of three two-argument functions chosen by index. Index 0 turns a ChatItem into its
 * id. Indexes 1 and 2 build a kotlinx.serialization serializer for a class from its list of type
 * arguments, and index 2 also makes that serializer nullable.
 */
package app.ui2

import app.chat.ChatItem
import app.ui.compose.ListItemGetter
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ChatItemMapper(
    private val index: Int,
) : Function2<Any, Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any): Any? {
        when(index){
            0 -> {
                val chatItem = p2 as ChatItem
                return chatItem.id
            }
            1 -> {
                val classifier = p1 as KClass<Any>
                val list = p2 as List<KType>
                // The !! throws if serializersForParameters returns null for these type arguments.
                val serializers = EmptySerializersModule().serializersForParameters(list, true)!!
                return classifier.parametrizedSerializerOrNull(
                    serializers,
                    ListItemGetter(list, 2)
                )
            }
            else -> {
                val classifier = p1 as KClass<Any>
                val list = p2 as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(list, true)!!
                // A null from parametrizedSerializerOrNull stays null and is not wrapped by
                // nullable.
                return classifier.parametrizedSerializerOrNull(
                    serializers,
                    ListItemGetter(list, 3)
                )?.nullable
            }
        }
    }
}
