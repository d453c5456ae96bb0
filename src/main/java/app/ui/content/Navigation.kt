package app.ui.content

/**
 * Where the character profile screen asks to go next: back, to a post, a chat room or the
 * gacha inventory.
 */
sealed interface Navigation {
    companion object {
        /** Back out of the profile ([Dismiss]). */
        val Back: Navigation get() = Dismiss
    }
}

/** The profile's requests under the name its screen gives them. */
typealias CharacterProfileNavigation = Navigation

/** The profile's back request under the name the character tab's graph (navigation3.NavGraphHandler) matches. */
typealias NavigationBack = Dismiss
