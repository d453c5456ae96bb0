package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.CharacterFollowing
import com.prinovio.loki.domain.user.model.FollowingsResult
import app.network.connectivity.DomainConvertible

data class FollowingsPagingDto(
    val characters: List<CharacterDto>,
    val pagination: PaginationDto,
) : DomainConvertible<FollowingsResult> {
    override val transform: () -> FollowingsResult
        get() = {
            val pagination = pagination.toDomain()
            val characters = characters.map {
                // A null preview URL becomes an empty string, and characterType maps by constant
                // name, so valueOf throws IllegalArgumentException when the domain enum lacks that
                // name.
                CharacterFollowing(
                    id = it.id,
                    imageUrl = it.profileImage.previewUrl.orEmpty(),
                    name = it.name,
                    introduction = it.introduction,
                    isFollowing = it.characterInteractionWithMe.followed,
                    characterType = CharacterFollowing.CharacterType.valueOf(it.characterType.name),
                    character = it.toDomain()
                )
            }
            FollowingsResult(pagination, characters)
        }

    override fun toDomain(): FollowingsResult = transform()
}
