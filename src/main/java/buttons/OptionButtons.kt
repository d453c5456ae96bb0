package buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import options.ButtonOption

/** Buttons that offer an option. */
object OptionButtons {
    /** A button showing [label], with corners of [radius] dp, for [option]; a tap calls [onClick]. */
    @Composable
    fun OptionButton(label: String, radius: Float, option: ButtonOption, onClick: () -> Unit, modifier: Modifier) {
        Button(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(radius.dp)) {
            Text(label)
        }
    }

    /** [OptionButton] as its restart lambda (app.chat.ui.OptionButtonContent) calls it, with an explicit composer. */
    @JvmStatic
    fun optionButton(label: String, radius: Float, option: ButtonOption, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        U.callComposable(composer) { OptionButton(label, radius, option, onClick, modifier) }
}
