package app.ui.profile

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.compose.helpers.BaseMetadataDecoder

/**
 * Registers the character profile route in [builder] (BaseMetadataDecoder.registerCharacterRoute);
 * the profile's requests (app.ui.content.Navigation) go to [onResult].
 */
fun registerCharacterProfileRoutes(onResult: (Any) -> Unit, builder: NavGraphBuilder, fullScreenEnabled: Boolean) =
    BaseMetadataDecoder.registerCharacterRoute({ result -> onResult(result!!) }, builder, fullScreenEnabled)

/** Opens the profile of the character [characterId] (BaseMetadataDecoder.navigateToCharacterProfile). */
fun navigateToCharacterProfile(characterId: String, navController: NavController) =
    BaseMetadataDecoder.navigateToCharacterProfile(characterId, navController)
