/*
 * Navigation route serialized under a fixed serial name, not this package's. All four arguments
 * are nullable and default to null, so it can be built with none.
 */
package app.navigation3

import com.prinovio.loki.feature.contents.navigation.PostFeedFilterBy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinovio.loki.feature.contents.navigation.ToCharacterPost")
data class ToCharacterPost(
    val posts: String? = null,
    val comments: String? = null,
    val replies: String? = null,
    val feedFilter: PostFeedFilterBy? = null,
)
