package app.ui.content

/**
 * Where the character profile screen asks to go next: back, to a post, a chat room or the
 * gacha inventory.
 */
sealed interface Navigation
