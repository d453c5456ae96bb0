package app.ui2

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import ui.colors.ComposeMaterialColors

/* The snackbar's slots that app/ui2/SlotContent's last kind fills. */

/** The snackbar's action: its label ([SnackbarVisuals.actionLabel]), whose tap performs it; none without a label. */
class SnackbarActionLambda(val kind: Int, private val visuals: SnackbarVisuals, private val data: SnackbarData) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val label = visuals.actionLabel ?: return
        U.callComposable(composer) { TextButton(onClick = { data.performAction() }) { Text(label, color = Color.White) } }
    }
}

/** The snackbar's message. */
class SnackbarContentLambda(private val data: SnackbarData, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        U.callComposable(composer) { Text(data.visuals.message) }
    }
}

/** The snackbar's background: the theme's surface variant. */
internal val ComposeMaterialColors.snackbarBackground: Color
    get() = surfaceVariant
