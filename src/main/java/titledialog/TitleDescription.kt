package titledialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** The title and description dialog (app.ui6.showTitleDescription) as its restart lambda calls it, with an explicit composer. */
fun showTitleDescription(
    title: String, description: String, modifier: Modifier, callback: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) { app.ui6.showTitleDescription(title, description, callback, modifier) }
