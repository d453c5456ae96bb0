/*
 * Draws a white title over grey body text inside callComposable, for callers that hold a Composer;
 * a null composer throws at the !! check.
 */
package app.ui.content

import U.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** The title [titleRes] over [text] (app/ui/compose2/TextActionContent kind 2). */
@Suppress("UNUSED_PARAMETER")
fun titledText(titleRes: Int, changed: Int, composer: Composer?, modifier: Modifier, text: String) =
    callComposable(composer!!) {
        Column(modifier) {
            // The title is looked up by resource id while composing.
            Text(stringResource(titleRes), color = Color.White)
            Text(text, color = Color.Gray)
        }
    }
