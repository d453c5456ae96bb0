/*
 * The opt-in covers TopAppBar and ModalBottomSheet, which material3 marks experimental. These are
 * the pieces a settings screen lays over its content: a transparent bar with a back button, an
 * alert for a failed action, a bottom sheet for a failed load, and that sheet's close and retry
 * body. The alert and the sheet check the type of the state they are given and draw nothing
 * otherwise. Callers can therefore pass the current state on every recomposition, and each piece
 * appears and goes with it. All behaviour comes from the callbacks passed in, and no piece keeps
 * state of its own.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.setting.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.RenderEffect
import app.character.ui2.PasswordStep
import app.events.ActionState
import app.events.FetchState
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.theme.AppColors
import com.prinovio.loki.R
import com.prinovio.loki.feature.setting.intent.SetTtsAutoPlayIntent
import com.prinovio.loki.feature.setting.intent.TtsAutoPlayIntent

/** A settings screen's title bar: back, which runs [onBack]. */
@Composable
fun BaseTopBar(onBack: () -> Unit) {
    // The title slot is empty, and the transparent container lets the screen's own background show
    // behind the bar.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent, navigationIconContentColor = Color.White),
    )
}

/** A failed action's error ([alertState]), as a toast or an alert; [onDismiss] runs after it. */
@Composable
fun BaseAlert(alertState: ActionState, onDismiss: () -> Unit) {
    // Only a ServerErrorAction draws anything. For any other action state nothing renders, and
    // onDismiss is not called from here.
    if (alertState is ServerErrorAction) RenderEffect(alertState.errorState, onDismiss)
}

/** After a failed load ([sheetState]), a bottom sheet that shows [content]; [onDismiss] closes it. */
@Composable
fun BaseSheet(sheetState: FetchState, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    // Returning early takes the sheet out of composition as soon as the load state stops being
    // ServerErrorFetchState, so the sheet goes with the error.
    if (sheetState !is ServerErrorFetchState) return
    // onDismissRequest fires when the user swipes the sheet down or taps outside it.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.background) { content() }
}

/** The failed load's sheet: try again ([onIntent]) or leave the screen ([onResult]). */
@Composable
fun BaseSheetContent(onResult: (Any?) -> Unit, onIntent: (TtsAutoPlayIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.retry_heading), color = AppColors.textPrimary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Close hands PasswordStep to onResult. It does not dismiss the sheet itself: the
            // sheet goes only once the caller's load state leaves the error.
            TextButton(onClick = { onResult(PasswordStep) }) { Text(stringResource(R.string.common_close)) }
            // Retry sends SetTtsAutoPlayIntent through onIntent. The sheet stays up until that
            // load's state is no longer a failure.
            TextButton(onClick = { onIntent(SetTtsAutoPlayIntent) }) { Text(stringResource(R.string.retry_action)) }
        }
    }
}
