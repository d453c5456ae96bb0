/*
 * Lays out the sheet body: a rating bar with a close button, a scrollable flow of label chips, a
 * free-text field and a submit button. Rating, typed text and line count are held in saveable
 * local state, while the selected labels live in the view model and arrive as State. Toggling a
 * chip therefore goes through toggleLabel and comes back by recomposition. The close and submit
 * buttons both hide the shared sheet state on the caller's coroutine scope and only then call the
 * caller's callback; submit first hands every collected value to the view model.
 */
package app.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.R
import app.chat3.ChatHostViewModel
import app.chat.EvaluationLabelModel
import app.palette.BrandColor
import app.palette.Palette
import app.rating.RatingBar
import app.theme.AppTypography
import app.theme.Dimens
import app.ui.compose.LkTextFieldUi
import app.ui.compose.VerticalSpacer
import app.ui.compose5.LkTextFieldColors
import app.ui.compose5.LkTextFieldUiState
import app.ui.compose5.TextFieldCustomColors
import app.ui.modifier.limitedHeight
import app.ui.theme.subtitle

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ChatSheetContent(
    position: Int,
    uiState: State<List<EvaluationLabelModel>>,
    coroutineScope: CoroutineScope,
    modalSheetState2: SheetState,
    chatViewModel: ChatHostViewModel,
    modalOnDismissRequest: () -> Unit,
    availableEnums: State<List<EvaluationLabelModel>>,
    chatRoomId: String,
    chatId: String,
    onSuccess: () -> Unit,
) {
    val typography = AppTypography
    val inputStyle = typography.body
    // Free text typed into the field; rememberSaveable keeps it across configuration changes.
    val choice = rememberSaveable { mutableStateOf("") }
    // Line count reported by the field's layout callback; starting at 1 keeps the fixed 40dp
    // height on the first frame.
    val lineCount = rememberSaveable { mutableIntStateOf(1) }
    // The rating starts from position as a float, e.g. position 3 gives 3.0; being saveable and
    // unkeyed, a later change to position does not reset it.
    val expandedStates = rememberSaveable { mutableFloatStateOf(position.toFloat()) }
    // Submitting is allowed when the text has a non-whitespace character or at least one label is
    // selected; e.g. three spaces and no labels leave the button disabled, and a rating alone
    // never enables it. remember needs no keys because the derived block reads the two State
    // objects themselves.
    val canSubmit = remember {
        derivedStateOf { choice.value.isNotBlank() || uiState.value.isNotEmpty() }
    }

    // The outer scrollable consumes all drags so the sheet is not dragged by the content
    Column(
        modifier = Modifier
            .imePadding()
            .scrollable(rememberScrollableState { it }, Orientation.Vertical),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The first trailing lambda stores each float it receives in expandedStates, which
            // redraws the bar with that value.
            RatingBar(
                expandedStates.floatValue,
                Modifier.align(Alignment.Center),
                4,
                24.dp,
                0.dp,
                false,
                null,
                false,
                painterResource(2131231174),
                painterResource(2131231175),
                { expandedStates.floatValue = it },
                { it },
            )
            IconButton(
                onClick = {
                    coroutineScope.launch { modalSheetState2.hide() }.invokeOnCompletion {
                        modalOnDismissRequest()
                    }
                },
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterEnd),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        VerticalSpacer(8.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val scrollState = rememberScrollState()
            val title = stringResource(R.string.state_filter)
            Text(text = title, color = BrandColor, style = typography.subtitle)
            VerticalSpacer(16.dp)
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .limitedHeight()
                    .verticalScroll(scrollState)
                    .scrollable(
                        rememberScrollableState { delta ->
                            coroutineScope.launch { scrollState.scrollBy(-delta) }
                            // Each drag delta is negated and applied to scrollState in a launched
                            // coroutine, and the full delta is reported as consumed so none of it
                            // reaches the outer Column or the sheet.
                            delta
                        },
                        Orientation.Vertical,
                        true,
                    ),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Every available label becomes a chip whose color shows whether the selected list
                // contains it, compared by equality; tapping routes through toggleLabel, and the
                // new selection flows back in through uiState.
                availableEnums.value.forEach { label ->
                    ChatFilterControl(
                        label,
                        label in uiState.value,
                        { chatViewModel.toggleLabel(it) },
                        Modifier,
                    )
                }
            }
        }
        VerticalSpacer(16.dp)

        // The copy replaces the default colors' first four parameters positionally with the
        // palette's field colors, the third being fieldContent at 60% alpha.
        val fieldColors = LkTextFieldColors.defaultColors.copy(
            Palette.fieldBackground,
            Palette.fieldContent,
            Palette.fieldContent.copy(alpha = 0.6f),
            Palette.fieldContent,
        )
        // Centers a single line of text vertically inside the 40dp field
        val verticalPadding =
            (40.dp - with(LocalDensity.current) { inputStyle.fontSize.toDp() }) / 2

        // The field is fixed at 40dp while it shows one line; once the layout callback reports
        // more lines, the height modifier is dropped so the field can grow, and lineCount drives
        // that switch.
        LkTextFieldUi(
            LkTextFieldUiState(
                TextFieldCustomColors(fieldColors),
                null,
                stringResource(R.string.select_state),
            ),
            choice.value,
            { choice.value = it },
            Modifier
                .fillMaxWidth()
                .let { if (lineCount.intValue <= 1) it.height(40.dp) else it }
                .padding(horizontal = 16.dp),
            false,
            inputStyle,
            null,
            null,
            false,
            5,
            null,
            { lineCount.intValue = it.lineCount },
            null,
            RoundedCornerShape(20),
            PaddingValues(
                start = Dimens.textFieldPadding,
                top = verticalPadding,
                end = Dimens.textFieldPadding,
                bottom = verticalPadding,
            ),
        )

        // The view model receives the room and chat ids, the rating, the typed text and the
        // selected labels; the sheet is then hidden and onSuccess runs once the hide job
        // completes.
        Button(
            onClick = {
                chatViewModel.submit(
                    chatRoomId,
                    chatId,
                    expandedStates.floatValue,
                    choice.value,
                    uiState.value,
                )
                coroutineScope.launch { modalSheetState2.hide() }.invokeOnCompletion {
                    onSuccess()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = canSubmit.value,
            colors = ButtonDefaults.buttonColors(
                containerColor = BrandColor,
                disabledContainerColor = Color(0xFF777777),
            ),
        ) {
            Text(text = stringResource(R.string.submit))
        }
    }
}
