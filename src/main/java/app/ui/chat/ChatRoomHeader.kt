/*
 * Draws the chat room's header pieces and its dialogs. ChatDialogHost picks one of two alert
 * dialogs from the ScenarioDialog it gets and routes their buttons to the caller's confirm and
 * dismiss callbacks. ChatHeaderMenu shows the character picture and a more button whose expanded
 * flag, kept in the composition, toggles a column of menu entries labelled through the private
 * label lookup. TitleBadge loads a small image from the string it gets.
 */
package app.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import app.chat.ChatMessages
import app.chat3.ResetChatDialog
import app.chatroom.model.RoomHeader
import app.chatroom.model.RoomMenu
import app.chatroom.model.RoomMenuItem
import app.events.ActionDone
import app.events.ScenarioDialog
import coil.compose.AsyncImage
import com.prinovio.loki.R

/**
 * The room's dialog: the reset to confirm ([ResetChatDialog]) or the notice that the user's chat
 * broke the rules; [onConfirm] and [onDismiss] close it.
 */
@Composable
fun ChatDialogHost(dialog: ScenarioDialog, onDismiss: () -> Unit, onConfirm: () -> Unit, modifier: Modifier?) {
    // Conditions are tried top to bottom, and a dialog that matches neither draws nothing; in the
    // violation notice a tap outside runs onConfirm, not onDismiss.
    when {
        // Cancel and a tap outside both run onDismiss, so only the confirm button reaches
        // onConfirm.
        dialog == ResetChatDialog -> AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier ?: Modifier,
            title = { Text(stringResource(R.string.chat_menu_reset)) },
            text = { Text(stringResource(R.string.chat_reset_description) + "\n" + stringResource(R.string.chat_reset_caption)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        )
        (dialog as? ActionDone)?.event == ChatMessages.Violated -> AlertDialog(
            onDismissRequest = onConfirm,
            modifier = modifier ?: Modifier,
            text = { Text(stringResource(R.string.chat_violated_notice)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_ok)) } },
        )
    }
}

/** The label of a header menu entry. */
@Composable
private fun RoomMenuItem.label(): String = stringResource(
    when (this) {
        // As an expression, this when must cover every RoomMenuItem value, so a new value needs
        // its label added here.
        RoomMenuItem.REGENERATE -> R.string.chat_menu_regenerate
        RoomMenuItem.RESET -> R.string.chat_menu_reset
        RoomMenuItem.CHARGE_ENERGY -> R.string.chat_menu_charge
        RoomMenuItem.ENERGY_HISTORY -> R.string.chat_menu_energy_history
        RoomMenuItem.EPISODES -> R.string.chat_menu_episodes
        RoomMenuItem.SHARED_POSTS -> R.string.chat_menu_shared_posts
        RoomMenuItem.PROFILE -> R.string.chat_menu_profile
    },
)

/**
 * The room's header: the character's picture (a tap shows it whole through [onImageClick]) and the
 * menu button, whose entries go to [onItemClick]; hidden while [isMenuHidden].
 */
@Composable
fun ChatHeaderMenu(
    menu: RoomMenu,
    isMenuHidden: Boolean,
    onOpen: () -> Unit,
    roomId: () -> String,
    header: RoomHeader,
    onItemClick: (RoomMenuItem) -> Unit,
    onImageClick: () -> Unit,
    isCompleted: Boolean,
    modifier: Modifier,
) {
    // Returning before remember drops the menu's open state while the header is hidden, so the
    // menu starts closed when the header is shown again.
    if (isMenuHidden) return
    var expanded by remember { mutableStateOf(false) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The image loads from header.imageUrl into a 32 dp circle, with header.title as its
        // description.
        AsyncImage(
            model = header.imageUrl,
            contentDescription = header.title,
            modifier = Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onImageClick),
        )
        // onOpen runs on every tap, whether that tap opens or closes the menu.
        TextButton(onClick = {
            onOpen()
            expanded = !expanded
        }) { Text(stringResource(R.string.common_more)) }
    }
    // The entries open under the header, each closing the menu when picked.
    if (expanded) {
        // This column is emitted after the Row, not inside it, so its placement depends on the
        // caller's layout.
        Column(modifier = Modifier.background(Color(0xFF1F1F1F))) {
            // Picking an entry closes the menu before the item is handed on.
            menu.items.forEach { item ->
                TextButton(onClick = {
                    expanded = false
                    onItemClick(item)
                }) { Text(item.label(), color = Color.White) }
            }
        }
    }
}

/** The badge of the user's rapport grade beside the character's name: the grade's image. */
@Composable
fun TitleBadge(label: String, modifier: Modifier) {
    // label is passed as the image model, so it must be something AsyncImage can load, such as a
    // URL.
    AsyncImage(model = label, contentDescription = null, modifier = modifier.size(20.dp))
}
