package app.avatar.state

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation

/**
 * The Live2D stage with its model: the model's files at [path], placed by [transformation], and the
 * emotion that it shows ([modelName]).
 */
data class ContentState(
    val path: String,
    val transformation: Live2DTransformation,
    val modelName: String?,
) : Live2dState
