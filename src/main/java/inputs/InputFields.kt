package inputs

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A text field of [value], each edit going to [onValueChange], as emitted code calls it with an explicit composer. */
object InputFields {
    @JvmStatic
    fun inputField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, placeholder: Any?, composer: Composer, changed: Int) =
        U.callComposable(composer) { TextField(value = value, onValueChange = onValueChange, modifier = modifier, singleLine = true) }
}
