package misatra

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.gacha.home.GachaHomeScreen.GachaHomeRoute
import app.gacha2.GachaViewModel
import gacharesult.MisaTraResult

/** The gacha home destination of [gachaHomeGraph]: the gacha home route over its view model; results go to [onResult]. */
@Composable
fun GachaHomeScreen(onResult: (MisaTraResult) -> Unit, viewModel: GachaViewModel = hiltViewModel()) {
    GachaHomeRoute(viewModel, onResult)
}
