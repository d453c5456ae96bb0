/*
 * Serializable tag label with its text colour, copied field for field into the domain tag, with
 * tag renamed to tagName.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharacterSampleTag
import app.network.connectivity.DomainConvertible
import kotlinx.serialization.Serializable

@Serializable
data class CharacterSampleTagDto(
    val tag: String,
    val textColor: String
) : DomainConvertible<CharacterSampleTag>{
    override val transform: ()->CharacterSampleTag get() = {
        CharacterSampleTag(
            tagName = tag,
            textColor = textColor
        )
    }
}
