package gacharesult

import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/** What the gacha home screen hands to its graph (misatra.gachaHomeGraph), which turns each into a MisaTraEvent. */
sealed interface MisaTraResult

/** Go back from the gacha home. */
data object BackResult : MisaTraResult

/** Close the gacha home. */
data object CloseResult : MisaTraResult

/** Draw again. */
data object RetryResult : MisaTraResult

/** Open the gem store (a draw that the user's gems don't cover). */
data object StoreResult : MisaTraResult

/** Open the gacha collection. */
data object CollectionResult : MisaTraResult

/** A draw finished: its option and what it gave, for the draw's result screen. */
data class DrawResult(val drawOption: MisaTraOption, val gachaResult: GachaResult) : MisaTraResult
