/*
 * Exposes CharacterProfile.id as a property reference: INSTANCE names the getter, and get casts
 * its receiver to CharacterProfile, throwing ClassCastException for any other type.
 */
package app.character.ui2

import kotlin.jvm.internal.PropertyReference1Impl

import model.CharacterProfile

class IdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = IdProperty(CharacterProfile::class.java, "id", "getId()Ljava/lang/String;", 0)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as CharacterProfile).id
    }
}
