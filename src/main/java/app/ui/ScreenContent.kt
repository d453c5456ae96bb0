package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.content.EpisodeScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.gacha.GachaRouteComposables
import app.home3.SettingsScreen
import app.login.LoginScreen
import app.signup.ui.SignUpRoute
import app.ui2.ViewModelScreen
import app.ui5.ImageGallery
import androidx.navigation.toRoute
import app.navigation.Back
import routes.ImageViewerRoute

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * Kinds whose screen is joined: 3 chat room list search, 4 gacha multi-draw, 5 login, 8 episode player
 * (its page is the route's episodeUrlArg), 9 image viewer (the route's images; its dismissal hands on
 * Back), 25 home (the home tabs), 26 sign-up.
 */
fun ScreenContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        3 -> ViewModelScreen.showScreen(onResult, currentComposer, 0)
        4 -> GachaRouteComposables.GachaRoute(onResult, hiltViewModel())
        5 -> LoginScreen(onResult)
        8 -> EpisodeScreen(it.arguments?.getString("episodeUrlArg").orEmpty(), onResult)
        9 -> it.toRoute<ImageViewerRoute>().let { route -> ImageGallery(route.selectedImageIndex, route.images, { onResult(Back) }) }
        25 -> SettingsScreen(onResult)
        26 -> SignUpRoute(onResult)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
