/*
 * Two composables drawn through callComposable with the caller's composer: a tappable line of
 * text, and a remote picture loaded by Coil's AsyncImage. Both force the composer with !!, so a
 * null composer throws before anything is drawn.
 */
package app.ui.common

import U.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A list row of [text] (app/ui/compose2/CopyOrActionContent kind 1): a tap hands the text to
 * [onAction].
 */
@Suppress("UNUSED_PARAMETER")
fun ListUtilsAction(changed: Int, onAction: (String) -> Unit, composer: Composer?, text: String?) = callComposable(composer!!) {
    // A null text shows as an empty row with clicks turned off, so text!! in the handler only runs
    // on a non-null text; the padding comes after clickable, so the whole padded row is the tap
    // target.
    Text(
        text.orEmpty(),
        Modifier.fillMaxWidth().clickable(enabled = text != null) { onAction(text!!) }.padding(16.dp),
        color = Color.White,
    )
}

/** The picture at [url] (app/ui/compose2/TextActionContent kind 1). */
@Suppress("UNUSED_PARAMETER")
fun RemoteImageLink(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier, url: String) =
    callComposable(composer!!) { coil.compose.AsyncImage(model = url, contentDescription = null, modifier = modifier) }
