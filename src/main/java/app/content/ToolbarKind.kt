package app.content

import com.prinovio.loki.domain.contents.model.Post
import source.PostSource

/**
 * Which posts a post feed shows, each with the source that its list screen filled.
 */
enum class ToolbarKind(val source: PostSource) {
    ALL(PostSource()),
    CHARACTER(PostSource()),
    BOOKMARK(PostSource());

    /** The posts that the list screen has loaded, null before it loaded any. */
    val value: List<Post>? get() = source.value
}
