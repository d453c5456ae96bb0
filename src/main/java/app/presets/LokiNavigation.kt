package app.presets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** The profile edit's navigation types, by the names that its restart and result lambdas give them. */
object LokiNavigation {
    /** A result that a profile edit screen reports to its graph. */
    interface NavResult

    /** The route that a profile edit detail screen was opened on. */
    interface Route
}

/** The share kinds that the profile edit's share slots report (ActionHandlerLambda ... ActionHandlerLambda3). */
data object ShareTypeOne : LokiNavigation.NavResult
data object ShareTypeTwo : LokiNavigation.NavResult
data object ShareTypeThree : LokiNavigation.NavResult
data object ShareType : LokiNavigation.NavResult

/** The presets' close, which ResultCallback reports for each result that it takes. */
data object PresetsClosed : LokiNavigation.NavResult

/** The results that ResultCallback takes, one per kind (0 to 3). */
data object NotificationSettingsViewModel
data object NotValidated
data object Cancelled
data object TypingChatEvent

/** Hands the screen's results that are [LokiNavigation.NavResult]s to [onNavResult]. */
private fun navResults(onNavResult: (LokiNavigation.NavResult) -> Unit): (Any) -> Unit =
    { result -> (result as? LokiNavigation.NavResult)?.let(onNavResult) }

/**
 * [PresetsContent] opened on [route], run with the given composer (NavResultLambda's call);
 * [defaultMask] bit 1 leaves [modifier] at its default.
 */
fun PresetsContent(
    onNavResult: (LokiNavigation.NavResult) -> Unit,
    modifier: Modifier,
    route: LokiNavigation.Route,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) = callComposable(composer) {
    PresetsContent(navResults(onNavResult), if (defaultMask and 2 != 0) Modifier else modifier)
}

/** [GenderSelectionContent] opened on [route], run with the given composer (NavResultLambda1's call). */
fun GenderSelectionContent(
    onNavResult: (LokiNavigation.NavResult) -> Unit,
    modifier: Modifier,
    route: LokiNavigation.Route,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) = callComposable(composer) {
    GenderSelectionContent(navResults(onNavResult), if (defaultMask and 2 != 0) Modifier else modifier)
}
