/*
 * Maps a persona payload to the domain Persona. Gson fills the fields, with pronoun read through
 * the nested enum's serialized names. transform then builds the domain model, swapping each
 * missing optional text field for an empty string.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.chat.model.Persona
import app.network.connectivity.DomainConvertible

data class PersonaDto(
    val nickname: String,
    val age: String? = null,
    val pronoun: PronounGender,
    val role: String? = null,
    val interest: String? = null,
) : DomainConvertible<Persona> {

    /**
     * The serialized names tie the JSON strings "male", "female" and "non_binary" to these
     * constants.
     */
    enum class PronounGender {
        @SerializedName("male")
        MALE,
        @SerializedName("female")
        FEMALE,
        @SerializedName("non_binary")
        NON_BINARY,
    }

    /**
     * For example, a payload without age, role or interest yields a Persona with "" in all three
     * fields. The when expression covers every constant, so it needs no else branch.
     */
    override val transform: () -> Persona
        get() = {
            Persona(
                nickname = nickname,
                age = age ?: "",
                pronoun = when(pronoun) {
                    PronounGender.MALE -> Persona.PronounGender.MALE
                    PronounGender.FEMALE -> Persona.PronounGender.FEMALE
                    PronounGender.NON_BINARY -> Persona.PronounGender.NON_BINARY
                },
                role = role ?: "",
                interest = interest ?: "",
            )
        }
}
