package app.episode3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.profile2.ProfileViewModel
import app.ui.profile.ProfileNavGraph
import app.ui.profile.ProfileScreenKt

/**
 * The restart lambda of a screen, chosen by [kind]: 9 the saved posts screen
 * (app.ui.settings.SettingsScreenKt.SettingsContent) with [first], its result handler, and [second],
 * its view model; 10 the profile edit summary
 * ([ProfileScreenKt.ProfileContent]) with [first], the graph, and [second], its view model.
 */
class EpisodeContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            9 -> app.ui.settings.SettingsScreenKt.SettingsContent(first as (Any?) -> Unit, second as savedposts.SavedPostsViewModel, composer, updateChangedFlags(changed or 1))
            10 -> ProfileScreenKt.ProfileContent(first as ProfileNavGraph, second as ProfileViewModel, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
