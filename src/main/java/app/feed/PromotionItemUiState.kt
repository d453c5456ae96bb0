/*
 * Describes one promotion item; MediaPreview renders it as an image only when format is IMAGE,
 * otherwise as video.
 */
package app.feed

data class PromotionItemUiState(
    val id: String,
    val type: PromotionType,
    val format: MediaFormat,
    val mediaUrl: String,
    val thumbnailUrl: String = "",
    val ratio: Float,
    val scheme: String?,
    val externalUrl: String?,
) : UiState
