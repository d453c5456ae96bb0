package app.util

import app.characters.PostsLoaded
import com.prinovio.loki.domain.contents.model.Post

/** The posts already loaded followed by the next page's items; duplicates are kept. */
fun PostsLoaded.plusItems(items: List<Post>): List<Post> = posts + items
