/*
 * Converts a character summary from the network into the domain sample, replacing missing counts
 * with zero and picking the rapport grade image that matches the viewer's current grade with the
 * character.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.CharacterSample
import app.network.connectivity.DomainConvertible

data class CharacterSampleDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val characterId: String? = null,
    val name: String,
    val followsCount: Int? = null,
    val likesCount: Int? = null,
    val postsCount: Int? = null,
    val characterInteractionWithMe: CharacterInteractionDto? = null,
    val tags: List<CharacterSampleTagDto>,
    val backgroundColor: String,
    val backgroundImage: String,
    val gradeImages: List<RapportGradeDto>? = null
) : DomainConvertible<CharacterSample> {
    /**
     * Counts the server leaves out become 0 rather than null, so a sample with no counts shows 0
     * follows, 0 likes and 0 posts.
     */
    override val transform: () -> CharacterSample get() = {
        val followsCount = followsCount ?: 0
        val likesCount = likesCount ?: 0
        val postsCount = postsCount ?: 0
        // image of the grade matching the current rapport grade with this character
        val gradeInfo = gradeImages.orEmpty().find {
            // find keeps the first entry in list order whose grade equals the current grade; if
            // there is no list or no match, the image URL below becomes an empty string.
            characterInteractionWithMe?.rapport?.currentGrade == it.grade
        }
        val gradeImage = gradeInfo?.gradeImage.orEmpty()
        CharacterSample(
            id = id,
            characterId = characterId,
            name = name,
            followsCount = followsCount,
            likesCount = likesCount,
            postsCount = postsCount,
            backgroundColor = backgroundColor,
            backgroundImageUrl = backgroundImage,
            rapportGradeImageUrl = gradeImage,
            tags = tags.map {
                it.toDomain()
            }
        )
    }
}
