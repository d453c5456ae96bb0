/*
 * Builds the inner content of the nickname text field: the editable text with a placeholder behind
 * it, and a forward-arrow button on the right. The caller supplies the shared text state, the
 * validation result and the error state. The arrow launches a coroutine in the given scope that
 * submits the current text as a Nickname through onTextChange. The object is invoked as a
 * composable with the field's inner text slot, which it places inside this layout.
 */
package signup.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import app.loader.SignUpLambda
import id.Nickname
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.g_2
import l0.n_2
import palette.PlaceholderTextColor
import spacers.RowSpacer
import typography.AppTextStyles
import app.download.InputValidationResult

class OutlinedTextFieldContent(
    private val validation: InputValidationResult,
    private val textState: MutableState<String?>,
    private val colors: n_2,
    private val shape: g_2,
    private val scope: CoroutineScope,
    private val onTextChange: SignUpLambda,
    private val errorState: State<Boolean>,
    private val tint: Color
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text box all the row width left after the spacer and the 28 dp
            // arrow button.
            Box(modifier = Modifier.weight(1f)) {
                val current = textState.value
                // The placeholder shows when the text is null or empty. It is drawn before
                // innerTextField, so the typed text lies on top of it inside the Box.
                if ((current == null || current.length == 0)) {
                    Text(
                        text = stringResource(R.string.signup_text_field_nickname_placeholder),
                        color = PlaceholderTextColor,
                        style = AppTextStyles.body
                    )
                }
                innerTextField()
            }

            RowSpacer(20.dp)

            IconButton(
                onClick = {
                    scope.launch {
                        // The text is read when the coroutine runs, not when the content was
                        // composed, and a null state is sent as an empty nickname.
                        onTextChange.invoke(Nickname(textState.value.orEmpty()))
                    }
                },
                modifier = Modifier.size(28.dp),
                enabled = (validation == InputValidationResult.VALID) && !(errorState.value)
            ) {
                // The tint checks validation alone, so a VALID field with an error set shows the
                // accent tint on a button that does not accept taps.
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = null,
                    tint = if (validation == InputValidationResult.VALID) tint else Color.Gray
                )
            }
        }
    }
}
