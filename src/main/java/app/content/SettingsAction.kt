/*
 * Provides the saved posts screen's top-bar content as an object that is invoked directly with a
 * Composer and change flags, not as a composable lambda; the view model and state it is built with
 * are kept but never read.
 */
package app.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.navigation.Back
import com.prinovio.loki.R
import savedposts.SavedPostsViewModel
import U.callComposable

/**
 * The saved posts screen's top bar (app.ui.settings.SettingsScreenKt): the back button, whose tap
 * goes to [navResultHandler] as [Back].
 */
class SettingsAction(
    private val navResultHandler: (Any?) -> Unit,
    @Suppress("unused") private val viewModel: SavedPostsViewModel,
    @Suppress("unused") private val state: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body runs through callComposable with the composer handed in, and the
        // changed flags are not passed on.
        callComposable(composer) {
            IconButton(onClick = { navResultHandler(Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
            }
        }
    }
}
