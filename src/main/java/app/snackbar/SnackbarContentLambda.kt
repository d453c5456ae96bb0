/*
 * Emits the body of a snackbar with the caller's composer. It lays out a full-width row holding an
 * optional 24dp icon and a gap, then the message text from the snackbar data. The text is centred
 * and styled from the app typography's bodyMedium with a colour override. The content is written
 * as a composable lambda and then run directly through its compiled (Composer, Int) form, so it
 * joins whichever composition invoked this object.
 */
package app.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Typography2
import n0.e

internal class SnackbarContentLambda(
    private val iconRes: Int?,
    private val data: SnackbarData,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val content: @Composable () -> Unit = {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.e,
                verticalAlignment = Alignment.k
            ) {

                // Optional icon
                iconRes?.let { resId ->
                    Image(
                        painter = painterResource(id = resId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )

                    // The 8dp gap sits inside the icon branch, so without an icon the text starts
                    // at the row edge.
                    Spacer(Modifier.width(4.dp * 2))
                }

                // Main message text
                Text(
                    text = data.visuals.message,
                    textAlign = TextAlign.Center,
                    style = Typography2.Typography.bodyMedium.copy(
                        color = Color.e
                    )
                )
            }
        }

        // A composable lambda compiles to a (Composer, Int) function, so it is run with the given composer
        @Suppress("UNCHECKED_CAST")
        val composable = content as (Composer, Int) -> Unit
        // The caller's changed flags pass through unchanged.
        composable.invoke(p1, p2)
    }
}
