/*
 * Holds the arguments of a NicknameTextField call so the field can be drawn later by invoking this
 * object with a Composer and change flags.
 */
package signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.loader.SignUpLambda
import textinput.NicknameTextField
import app.download.InputValidationResult

class DeferredFieldRender(
    text: String,
    validationResult: InputValidationResult,
    color: Long,
    private val onValueChange: SignUpLambda,
    modifier: Modifier,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    private val text: String = text
    private val validationResult: InputValidationResult = validationResult

    private val color: Long = color

    private val modifier: Modifier = modifier

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is not used; the stored flags, ORed with 1, go through
        // updateChangedFlags before reaching the field.
        NicknameTextField(text, validationResult, color, onValueChange, modifier, composer, updateChangedFlags(changedFlags or 1))
    }
}
