package misatra

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import gacharesult.BackResult
import gacharesult.CloseResult
import gacharesult.CollectionResult
import gacharesult.DrawResult
import gacharesult.MisaTraResult
import gacharesult.RetryResult
import gacharesult.StoreResult
import app.gacha.top.GachaOpenCollection
import app.gacha.top.GachaOpenStore

/**
 * NavHost에 가챠 홈 화면을 등록한다
 * @param onEvent viewEvent의 핸들러
 */
fun NavGraphBuilder.gachaHomeGraph(
    onEvent: (MisaTraEvent) -> Unit
) {
    // Navigation must use this exact route string, or this screen is never reached.
    composable("gacha_home_route") {
        GachaHomeScreen(
            onResult = { result: MisaTraResult ->
                when (result) {
                    // Object results map to same-named events; DrawResult passes its two fields on
                    // as ToMisaTra.
                    BackResult -> onEvent(Back)
                    CloseResult -> onEvent(Close)
                    RetryResult -> onEvent(Retry)
                    StoreResult -> onEvent(GachaOpenStore)
                    CollectionResult -> onEvent(GachaOpenCollection)
                    is DrawResult -> onEvent(ToMisaTra(result.drawOption, result.gachaResult))
                }
            }
        )
    }
}
