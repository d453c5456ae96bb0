/*
 * Route that NavGraphHandler's mode 3 resolves locally by navigating to episodes.
 */
package navigation3

internal data class ToEpisodeList(val characterId: String) : NavigationRoute
