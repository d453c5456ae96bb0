/*
 * Supplies the settings screens with a vertical spacer and the passcode unlock screen. The unlock
 * screen reads PasswordViewModel's status and draft flows. Each edit that stays within four
 * characters goes back through updateDraft, and the draft flows back into the field. A
 * LaunchedEffect watches the status and closes the lock through navResult.
 */
package app.ui3

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home2.PasswordViewModel
import app.navigation.Back
import app.state2.PinInputStatus
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.PasswordDecorationBox
import com.prinovio.loki.R

/** The pieces of the R8-merged UiHelpers (out of the build) that the settings screens call. */
object SettingsUiHelpers {
    /** A gap of [size] dp between the rows of a column. */
    @Composable
    fun HorizontalSpace(size: Float) {
        // Converts the raw Float straight to dp, so 8f gives an 8.dp gap; a negative size is
        // passed on unchanged.
        Spacer(Modifier.height(size.dp))
    }

    /**
     * The passcode lock's unlock screen ("unlock_route"): the passcode typed into [viewModel]'s
     * draft, shown masked (one dot a digit); four wrong digits are answered, the right ones hand
     * [Back] to [navResult] (close the lock). Back leaves the app rather than the lock.
     */
    @Composable
    fun ViewModelScreen(
        navResult: (Any?) -> Unit,
        modifier: Modifier = Modifier,
        viewModel: PasswordViewModel = hiltViewModel(),
    ) {
        // The cast fails with ClassCastException when the composition's context is not an
        // Activity; the activity is only needed so back can finish it.
        val activity = LocalContext.current as Activity
        // Both flows are collected only while the lifecycle is at least STARTED, so the field and
        // message reflect the view model only while the screen is visible.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val draft by viewModel.draftFlow.collectAsStateWithLifecycle()
        BackHandler { activity.finish() }
        // Keying on the status reruns the effect only when the status changes, so navResult is
        // called once per change rather than on every recomposition, such as each typed digit.
        LaunchedEffect(state.passwordState) {
            // A lock with no passcode set is also closed at once, so the screen never waits for
            // input it cannot check.
            if (state.passwordState == PinInputStatus.VERIFIED || state.passwordState == PinInputStatus.NO_PASSWORD_BEEN_SET) {
                navResult(Back)
            }
        }
        Column(
            modifier = modifier.fillMaxSize().background(AppColors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.passcode_title), color = AppColors.textPrimary, style = AppTypography.headline)
            Spacer(Modifier.height(8.dp))
            // The same status check chooses both the message and its colour, so the two stay in
            // step.
            val incorrect = state.passwordState == PinInputStatus.INCORRECT
            Text(
                text = stringResource(if (incorrect) R.string.passcode_wrong else R.string.passcode_unlock),
                color = if (incorrect) AppColors.error else AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
            Spacer(Modifier.height(32.dp))
            // The field is controlled: it shows only what the view model echoes back. An edit
            // longer than four characters, such as pasting "12345", is dropped whole rather than
            // cut, leaving the previous draft in place.
            BasicTextField(
                value = draft,
                onValueChange = { if (it.length <= 4) viewModel.updateDraft(it) },
                textStyle = AppTypography.headline.copy(color = AppColors.textPrimary, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                visualTransformation = PasswordVisualTransformation(),
                cursorBrush = SolidColor(AppColors.textPrimary),
                decorationBox = { innerTextField -> PasswordDecorationBox(draft, innerTextField) },
            )
        }
    }
}
