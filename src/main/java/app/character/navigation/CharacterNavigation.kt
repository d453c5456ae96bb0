package app.character.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.compose.helpers.BaseMetadataDecoder

/** Opens the profile of the character [characterId] on [navController] ("detail_route/<id>"). */
fun navigateToCharacterProfile(characterId: String, navController: NavController) =
    BaseMetadataDecoder.navigateToCharacterProfile(characterId, navController)

/**
 * Registers the character profile route in [builder] (BaseMetadataDecoder.registerCharacterRoute);
 * the profile's requests (app.ui.content.Navigation) go to [onResult].
 */
fun registerCharacterRoute(onResult: (Any?) -> Unit, builder: NavGraphBuilder, fullScreenEnabled: Boolean) =
    BaseMetadataDecoder.registerCharacterRoute(onResult, builder, fullScreenEnabled)
