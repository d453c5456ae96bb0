package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.profile.ProfileCallbackRunnable
import app.ui.profile.ProfileNavGraph
import com.prinovio.loki.R
import settings.SettingsTopBar

/**
 * A screen's bar, chosen by [kind], as a composable lambda: 10 the profile edit summary's title
 * bar, whose back goes to [navGraph] ([ProfileCallbackRunnable] kind 0).
 */
class ScreenContent(private val navGraph: ProfileNavGraph, private val kind: Int) : (Composer, Int) -> Unit {
    private val summaryBar: @Composable () -> Unit = {
        SettingsTopBar({ ProfileCallbackRunnable(navGraph, 0).invoke() }, R.string.profile_edit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            10 -> (summaryBar as (Composer, Int) -> Unit)(composer, 0)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
