/*
 * Converts a minimal character payload into CharacterSimple, keeping the id and name and reducing
 * the profile image asset to only its mediumUrl.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharacterSimple
import app.network.connectivity.DomainConvertible

data class SimpleCharacterDto(
    val id: String,
    val name: String,
    val profileImage: AssetDto,
) : DomainConvertible<CharacterSimple> {
    override val transform: () -> CharacterSimple
        get() = {
            CharacterSimple(
                id,
                name,
                profileImage.mediumUrl,
            )
        }
}
