package textinput

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.download.InputValidationResult
import app.loader.SignUpLambda
import U.callComposable

/**
 * The sign-up's nickname field, as its restart lambda (signup.ui.DeferredFieldRender) calls it: the
 * colour packed in a long, with an explicit composer.
 */
fun NicknameTextField(
    text: String,
    validationResult: InputValidationResult,
    color: Long,
    onValueChange: SignUpLambda,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer) { NicknameTextField(text, validationResult, Color(color.toULong()), onValueChange, modifier) }

/**
 * The nickname field: [text] on one line, each change handed to [onValueChange]; a valid nickname
 * is drawn in [color], any other in white.
 */
@Composable
fun NicknameTextField(
    text: String,
    validationResult: InputValidationResult,
    color: Color,
    onValueChange: SignUpLambda,
    modifier: Modifier,
) {
    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        textStyle = TextStyle(color = if (validationResult == InputValidationResult.VALID) color else Color.White),
        singleLine = true,
    )
}
