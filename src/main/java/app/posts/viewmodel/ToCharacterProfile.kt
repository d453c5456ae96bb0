package app.posts.viewmodel

/**
 * Result event that carries the id of the character whose profile should open.
 */
data class ToCharacterProfile(val characterId: String) : ResultEvent
