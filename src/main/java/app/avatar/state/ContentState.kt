package app.avatar.state

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation

/**
 * The chat room's Live2D stage with a model to show (LiveTransformationResolverContinuation): the
 * model's path on the device, the character's image, the framing, the character's profile
 * background and the style's background, the model's emotions, and the emotion that it shows
 * ([modelName]), which the stage's click hands on.
 */
data class ContentState @JvmOverloads constructor(
    val path: String,
    val imagePath: String?,
    val transformation: Live2DTransformation,
    val profileBackgroundUrl: String?,
    val backgroundUrl: String?,
    val emotions: List<String>,
    val modelName: String? = null,
) : Live2dState

/** The chat room's Live2D stage without a model on the device to show. */
data object ContentUnavailable : Live2dState
