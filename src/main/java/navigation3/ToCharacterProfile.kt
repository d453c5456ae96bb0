/*
 * Route that NavGraphHandler's mode 3 resolves locally by opening the character profile.
 */
package navigation3

data class ToCharacterProfile(
    val characterId: String
) : NavigationRoute
