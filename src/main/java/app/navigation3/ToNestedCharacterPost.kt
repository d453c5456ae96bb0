/*
 * Serializable navigation destination; its post, comment and reply strings and feed filter are
 * optional and default to null.
 */
package app.navigation3

import com.prinovio.loki.feature.contents.navigation.PostFeedFilterBy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinovio.loki.feature.contents.navigation.ToNestedCharacterPost")
data class ToNestedCharacterPost(
    val posts: String? = null,
    val comments: String? = null,
    val replies: String? = null,
    val feedFilter: PostFeedFilterBy? = null
)
