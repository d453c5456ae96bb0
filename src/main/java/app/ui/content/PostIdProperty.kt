package app.ui.content

import com.prinovio.loki.domain.contents.model.Post

/**
 * Property accessor for extracting the post ID from a Post model.
 *
 * This singleton provides a function to access the postId property from a Post instance.
 */
object PostIdProperty {
  /**
   * A function value, so it can be passed wherever a (Post) -> String is expected.
   */
  val postIdProperty: (Post) -> String = Post::postId
}
