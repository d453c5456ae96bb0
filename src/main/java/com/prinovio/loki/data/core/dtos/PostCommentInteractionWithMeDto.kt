/*
 * Holds a single followed flag for a comment interaction.
 */
package com.prinovio.loki.data.core.dtos

data class PostCommentInteractionWithMeDto(
    val followed: Boolean
)
