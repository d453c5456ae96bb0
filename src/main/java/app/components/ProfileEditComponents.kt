package app.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import app.alert.RenderEffect
import app.events.ActionState
import app.events.FetchState
import app.events.ServerErrorAction
import app.presets.textFieldLayoutLambda
import app.theme.AppColors
import app.theme.AppTypography

/** A fetch that finished with [result] (the profile editor's saved nickname). */
data class FetchResult(val result: String) : FetchState

/**
 * Hands a finished fetch's result ([FetchResult]) to [onResult], then [onReset] to return the
 * fetch state to rest; other states do nothing.
 */
@Composable
fun FetchStateHandler(status: FetchState, onResult: (String) -> Unit, onReset: () -> Unit) {
    LaunchedEffect(status) {
        if (status is FetchResult) {
            onResult(status.result)
            onReset()
        }
    }
}

/** Shows a failed action's server error ([ServerErrorAction]); [onConsumed] once it is shown. */
@Composable
fun MessageEffect(message: ActionState, onConsumed: () -> Unit) {
    if (message is ServerErrorAction) RenderEffect(message.errorState, onConsumed)
}

/**
 * The nickname field: [value] with an underline, and [errorText] under it when [isError]; the
 * underline keeps its plain colour when [isValid].
 */
@Composable
fun NicknameTextField(
    value: String,
    modifier: Modifier,
    errorText: String?,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    isValid: Boolean,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = AppTypography.body.copy(color = AppColors.textPrimary),
        singleLine = true,
        cursorBrush = SolidColor(AppColors.textPrimary),
        decorationBox = textFieldLayoutLambda(errorText, isValid, isError),
    )
}
