package alertdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** The labels of the dialogs' buttons. */
object DialogButtonContents {
    /** The update dialog's main button: "OK". */
    val primary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok), color = Color.White) }
}

/** A button's label lambda, remembered under [key], as the Button's content. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberComposableLambda(key: Int, block: (RowScope, Composer, Int) -> Unit): @Composable RowScope.() -> Unit =
    androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) as @Composable RowScope.() -> Unit
