/*
 * A property reference to Post.postId: get casts the receiver to Post and returns its postId, and
 * the companion holds one shared instance.
 */
package app.ui2

import com.prinovio.loki.domain.contents.model.Post
import kotlin.jvm.internal.PropertyReference1Impl

class PostIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Post).postId
    }

    public companion object {
        public val postIdProperty = PostIdProperty(Post::class.java, "postId", "getPostId()Ljava/lang/String;", 0)
    }
}
