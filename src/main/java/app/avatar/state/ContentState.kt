package app.avatar.state

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation

/**
 * The chat room's Live2D stage with a model to show (LiveTransformationResolverContinuation): the
 * model's path on the device, the character's image, the framing, the character's profile
 * background and the style's background, and the model's emotions.
 */
data class ContentState(
    val path: String,
    val imagePath: String?,
    val transformation: Live2DTransformation,
    val profileBackgroundUrl: String?,
    val backgroundUrl: String?,
    val emotions: List<String>,
) : Live2dState

/** The chat room's Live2D stage without a model on the device to show. */
data object ContentUnavailable : Live2dState
