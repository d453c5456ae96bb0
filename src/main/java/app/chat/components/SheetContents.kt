package app.chat.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.layout.LayoutContent
import app.summary.ProfileSummary
import coil.compose.AsyncImage
import com.prinovio.loki.R

/**
 * A user's sheet: [title] and [subtitle] over the user's picture ([imageUrl]) and [nickname]; its
 * button runs [onAction], its close runs [onDismiss].
 */
@Composable
fun UserSheet(
    summary: ProfileSummary,
    title: String,
    subtitle: String,
    nickname: String,
    imageUrl: String,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = title, color = Color.White)
        Text(text = subtitle, color = Color.LightGray)
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(64.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        Text(text = nickname, color = Color.White)
        Button(onClick = onAction) { Text(stringResource(R.string.common_confirm)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_action0)) }
    }
}

/** [UserSheet] as SheetContent calls it, with an explicit composer. */
fun UserSheetContent(
    summary: ProfileSummary,
    title: String,
    subtitle: String,
    nickname: String,
    imageUrl: String,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) = U.callComposable(composer) { UserSheet(summary, title, subtitle, nickname, imageUrl, onAction, onDismiss) }

/**
 * A sheet's body with its snack bar: while [showSheet], [content] shows with [snackBar]'s message
 * under it; a tap on the message dismisses it ([clearSnackBar]). The sheet's showing runs
 * [onShown] and its going away [onHidden]; [sheetState] is the sheet's own state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SnackBarSheet(
    showSheet: Boolean,
    sheetState: ModalBottomSheetState,
    snackBar: String?,
    clearSnackBar: () -> Unit,
    onShown: () -> Unit,
    onHidden: () -> Unit,
    content: LayoutContent,
    modifier: Modifier?,
) {
    LaunchedEffect(showSheet) {
        if (showSheet) onShown() else onHidden()
    }
    if (showSheet) {
        Column(modifier ?: Modifier) {
            content()
            if (snackBar != null) {
                Text(
                    text = snackBar,
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = clearSnackBar).padding(16.dp),
                )
            }
        }
    }
}

/** [SnackBarSheet] as SheetContent calls it, with an explicit composer. */
@OptIn(ExperimentalMaterialApi::class)
fun SnackBarSheetContent(
    showSheet: Boolean,
    sheetState: ModalBottomSheetState,
    snackBar: String?,
    clearSnackBar: () -> Unit,
    onShown: () -> Unit,
    onHidden: () -> Unit,
    content: LayoutContent,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) = U.callComposable(composer) { SnackBarSheet(showSheet, sheetState, snackBar, clearSnackBar, onShown, onHidden, content, modifier) }
