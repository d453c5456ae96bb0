package app.profile2

import app.result.PostPreview

/** A saved post, as app.episode3.EpisodeClickAction takes it: the saved posts' entry. */
typealias SavedPost = PostPreview

/** The saved post's id. */
val SavedPost.id: String get() = postId
