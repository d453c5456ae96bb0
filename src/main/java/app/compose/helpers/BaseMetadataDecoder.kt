package app.compose.helpers

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import detail.detailGraph

/** The character profile route of a tab's graph: opening it and registering it. */
object BaseMetadataDecoder {
    /** Opens the profile of the character [characterId] on [navController] (detail.DETAIL_ROUTE). */
    @JvmStatic
    fun navigateToCharacterProfile(characterId: String, navController: NavController) {
        navController.navigate("detail_route/$characterId", null)
    }

    /**
     * Registers the character profile route in [builder] (detail.detailGraph); the profile's
     * requests (app.ui.content.Navigation) go to [onResult].
     */
    @JvmStatic
    fun registerCharacterRoute(onResult: (Any?) -> Unit, builder: NavGraphBuilder, fullScreenEnabled: Boolean) =
        builder.detailGraph(onResult, fullScreenEnabled)
}
