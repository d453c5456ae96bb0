/*
 * Shows a full-height modal bottom sheet for rating and labelling one chat, and draws the tappable
 * label chips it lists. ChatRoomSheet collects the view model's available and selected labels as
 * lifecycle-aware state. It hands them, with its coroutine scope and sheet state, to
 * ChatSheetContent, which draws and submits. Dismissal reaches the caller through the sheet's own
 * dismiss callback or through the effect that watches the sheet's current value.
 */
package app.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.persistentListOf
import app.chat3.ChatHostViewModel
import app.chat.EvaluationLabelModel
import app.palette.BrandColor
import app.palette.Palette

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatRoomSheet(
    chatRoomId : String,
    chatId : String,
    position : Int,
    onSuccess : () -> Unit,
    onDismissRequest: () -> Unit,
    modifier : Modifier = Modifier,
    chatViewModel: ChatHostViewModel = hiltViewModel(),
) {

    val weight = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height; this state is shared
    // with the content so its close and submit buttons can animate the sheet away.
    val orientation = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Starts from an empty persistent list, so no chips are drawn until the labels flow first
    // emits.
    val availableEnums = chatViewModel.labels.collectAsStateWithLifecycle(initialValue = persistentListOf())
    val selectPanel = chatViewModel.selectedLabels.collectAsStateWithLifecycle()
    val wasShown = remember { mutableStateOf(false) }

    // Reports a dismissal once the sheet has been shown and then hidden
    LaunchedEffect(orientation.currentValue) {
        if (orientation.currentValue == SheetValue.Hidden) {
            // The sheet state starts out Hidden before it animates open, so without this flag the
            // first run of the effect would dismiss the sheet at once.
            if (wasShown.value) {
                onDismissRequest()
            }
        } else {
            wasShown.value = true
        }
    }

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier,
        sheetState = orientation,
        containerColor = Palette.sheetBackground,
        dragHandle = { BottomSheetDefaults.DragHandle(modifier = modifier) },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        ChatSheetContent(
            position = position,
            uiState = selectPanel,
            coroutineScope = weight,
            modalSheetState2 = orientation,
            chatViewModel = chatViewModel,
            modalOnDismissRequest = onDismissRequest,
            availableEnums = availableEnums,
            chatRoomId = chatRoomId,
            chatId = chatId,
            onSuccess = onSuccess
        )
    }
}

@Composable
fun ChatFilterControl(
    chatEnum : EvaluationLabelModel,
    enabled : Boolean,
    clickAction : (EvaluationLabelModel) -> Unit,
    modifier : Modifier
) {
    // enabled only picks the chip color; the Surface still takes clicks either way.
    val targetChip = if(enabled)
        BrandColor else Color(0xFF474747)
    // Keyed on both inputs so the same click lambda is reused across recompositions until the
    // callback or the label changes.
    val action = remember(clickAction, chatEnum) {
        { clickAction(chatEnum) }
    }

    Surface(
        onClick = action,
        modifier = modifier,
        shape = CircleShape,
        color = targetChip,
    ) {
        Text(text = chatEnum.label)
    }
}
