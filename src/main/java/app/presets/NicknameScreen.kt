/*
 * Renders the nickname entry screen from the two flows of ProfileEditViewModel. uiStateFlow
 * supplies the nickname and its input state, and fetchStateFlow supplies the request status and a
 * message. Each recomposition works out the error flag, the error text and whether the confirm
 * button is enabled from those values. Edits go to onNicknameChange, and the confirm button clears
 * focus and then calls submitNickname. The fetch status goes to FetchStateHandler together with
 * onNavResult and resetFetchState, and the message goes to MessageEffect with consumeMessage.
 */
package app.presets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.components.FetchStateHandler
import app.components.MessageEffect
import app.components.NicknameTextField
import app.event.EditDetailUpdateScreenState
import app.event.ValidNickname
import app.events.DefaultState
import app.profile2.ProfileEditViewModel
import app.theme.ButtonPrimary
import app.theme.DisabledContainer
import app.theme.DisabledContent
import app.util.rememberBottomPadding
import com.google.android.material.sidesheet.j

/**
 * 역할: 닉네임 입력 화면.
 *
 *   입력 필드, 확인 버튼, 요청 상태 처리, 검증 중 로딩 표시를 렌더.
 */
@Composable
fun NicknameScreen(
    onNavResult: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileEditViewModel = viewModel(),
) {
    val focusManager = LocalFocusManager.current
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState by viewModel.fetchStateFlow.collectAsStateWithLifecycle()

    // Keyed on inputState, so the derived flag is rebuilt whenever that state changes. It is true
    // only for ON_VALIDATING, which also keeps the confirm button disabled.
    val isValidating by remember(uiState.inputState) {
        derivedStateOf { uiState.inputState == EditDetailUpdateScreenState.ON_VALIDATING }
    }

    val inputState = uiState.inputState
    // Four states count as errors. For example, LESS_THAN_MINIMUM_LENGTH gives isError = true,
    // which disables the button and picks that state's error string below.
    val isError = inputState == EditDetailUpdateScreenState.NO_NICKNAME ||
            inputState == EditDetailUpdateScreenState.INVALID_INPUT ||
            inputState == EditDetailUpdateScreenState.LESS_THAN_MINIMUM_LENGTH ||
            inputState == EditDetailUpdateScreenState.VIOLATE_NICKNAME_POLICY

    // 오류가 없고, 닉네임이 비어 있지 않고, 요청 상태가 기본이며 검증 중이 아닐 때만 확인 버튼 활성화
    val isEnabled = !isError && uiState.nickname.isNotEmpty() &&
            fetchState.status == app.events.Idle && !isValidating
    // The Text sets its own color, so this repeats the button's enabled and disabled content
    // colors; keep it in step with the ButtonColors below.
    val textColor = if (isEnabled) Color.White else DisabledContent
    val bottomPadding by rememberBottomPadding(16.dp)

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Covers exactly the four states that make isError true. Every other state yields null, so
        // the field shows no error text.
        val errorText = when (uiState.inputState) {
            EditDetailUpdateScreenState.NO_NICKNAME -> stringResource(2131952186)
            EditDetailUpdateScreenState.INVALID_INPUT -> stringResource(2131952182)
            EditDetailUpdateScreenState.LESS_THAN_MINIMUM_LENGTH -> stringResource(2131952185)
            EditDetailUpdateScreenState.VIOLATE_NICKNAME_POLICY -> stringResource(2131952289)
            else -> null
        }

        // Arguments are positional: value, modifier, error text, change callback, error flag, and
        // a flag that is true only when inputState equals ValidNickname.
        NicknameTextField(
            uiState.nickname,
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            errorText,
            viewModel::onNicknameChange,
            isError,
            uiState.inputState == ValidNickname,
        )

        Column(Modifier) {
            // Focus is cleared before submitNickname is called, so the text field is no longer
            // focused when the submission starts.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.submitNickname()
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = bottomPadding)
                    .fillMaxWidth(),
                enabled = isEnabled,
                shape = RoundedCornerShape(50),
                colors = ButtonColors(
                    containerColor = ButtonPrimary,
                    contentColor = Color.White,
                    disabledContainerColor = DisabledContainer,
                    disabledContentColor = DisabledContent,
                ),
            ) {
                Text(text = stringResource(R.string.confirm), color = textColor)
            }
        }
    }

    // Receives the fetch status, a callback that passes a result string on to onNavResult, and a
    // callback that calls resetFetchState.
    FetchStateHandler(
        fetchState.status,
        { result -> onNavResult(result) },
        { viewModel.resetFetchState() },
    )
    // Receives the current fetch message and a callback that calls consumeMessage.
    MessageEffect(fetchState.message, { viewModel.consumeMessage() })

    // Uses the same condition as isValidating, so j is composed only while the input state is
    // ON_VALIDATING.
    if (uiState.inputState == EditDetailUpdateScreenState.ON_VALIDATING) {
        j(Modifier.imePadding())
    }
}
