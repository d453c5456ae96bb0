/*
 * Reflective property reference to PostPreview.postId. Its get casts the argument to PostPreview,
 * so any other argument throws ClassCastException. INSTANCE is the shared reference.
 */
package app.ui.settings

import app.result.PostPreview
import kotlin.jvm.internal.PropertyReference1Impl

class PostIdPropertyReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(o: Any?): Any? {
        return (o as PostPreview).postId
    }

    companion object {
        @JvmField
        val INSTANCE: PostIdPropertyReference =
            PostIdPropertyReference(PostPreview::class.java, "postId", "getPostId()Ljava/lang/String;", 0)
    }
}
