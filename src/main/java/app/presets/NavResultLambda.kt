/*
 * Two Function2 wrappers that hold a composable's arguments so the same call can run again later
 * with only a Composer. One re-runs PresetsContent and the other re-runs GenderSelectionContent.
 */
package app.presets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class NavResultLambda(
    private val onNavResult: (LokiNavigation.NavResult) -> Unit,
    private val modifier: Modifier,
    private val route: LokiNavigation.Route,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int){
        // The incoming Int is ignored. The stored changed flags, with bit 0 set, go through
        // updateChangedFlags, and defaultMask is passed on unchanged.
        PresetsContent(onNavResult, modifier, route, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
internal class NavResultLambda1(
    private val onNavResult: (LokiNavigation.NavResult) -> Unit,
    private val modifier: Modifier,
    private val route: LokiNavigation.Route,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int){
        GenderSelectionContent(onNavResult, modifier, route, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
