/*
 * Holds the avatar screen state once content is ready: its asset path, optional emotion, Live2D
 * transformation, optional backgrounds and supported emotions.
 */
package app.avatar.state

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation

data class Content(
    val path: String,
    val emotion: String?,
    val transformation: Live2DTransformation,
    val portraitBackgroundImageUrl: String?,
    val live2DBackgroundImageUrl: String?,
    val emotionsSupported: List<AvatarEmotion>
) : AvatarScreenState
