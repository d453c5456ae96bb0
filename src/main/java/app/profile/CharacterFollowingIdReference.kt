/*
 * Reads the id of a CharacterFollowing through Kotlin's property-reference machinery: get casts
 * the receiver and returns its id, throwing ClassCastException for any other type, and INSTANCE is
 * one shared reference.
 */
package app.profile

import com.prinovio.loki.domain.user.model.CharacterFollowing
import kotlin.jvm.internal.PropertyReference1Impl

class CharacterFollowingIdReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? =
        (receiver as CharacterFollowing).id

    companion object {
        @JvmField
        val INSTANCE = CharacterFollowingIdReference(
            CharacterFollowing::class.java,
            "id", "getId()Ljava/lang/String;", 0
        )
    }
}
