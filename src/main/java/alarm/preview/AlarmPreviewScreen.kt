/*
 * Shows an alarm's set-up over the chosen character and ties two view models together. The set-up
 * model's side effects open the preview model's dialogs or switch its character. The preview
 * model's PurchaseComplete selects the bought clip in the set-up model and refreshes its clips.
 * The dialog flags live in the preview state and change only through launchTask reductions. A
 * remembered AudioPlayer plays the chosen clip and is reset when the screen leaves composition.
 */
package alarm.preview

import alarm.tts2.deleteAlarm
import alarm.tts2.purchaseTts
import alarm.tts2.refreshProducts
import alarm.tts2.saveAlarm
import alarm.tts2.selectDayOfWeek
import alarm.tts2.selectTts
import alarm.tts2.updateTime
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.alarm.AmPm
import app.alarm.preview.result.BackResult
import app.alarm.preview.result.DoneResult
import app.alarm.tts.AlarmLive2DLayer
import app.download.AudioPlayer
import app.home.PurchaseTtsTask
import app.live2d.actions.ShowPurchasePopUp
import app.live2d.actions.ShowPurchaseProgress
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.domain.contents.model.TtsProduct
import home.OpenShop
import java.time.LocalTime
import java.util.Locale
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import purchase2.PurchaseComplete
import sideeffect.CharacterSelected

/**
 * The top bar, the set-up sheet and the bottom bar share panelColor; chips and clip rows use
 * chipColor, and a chosen chip or clip uses accentColor.
 */
private val panelColor = Color(0xE6202024)
private val chipColor = Color(0xFF393939)
private val accentColor = Color(0xFFFF007A)

/**
 * The alarm preview route's screen: the character (its background and Live2D model, which
 * [previewViewModel] loads) over the alarm's set-up ([setupViewModel]): the character to pick
 * when the route shows the characters, the time, the weekdays, the character's voice clips (a
 * clip not owned is bought with coins, or leads to the gem store), a preview that plays the
 * chosen clip, and saving or deleting the alarm. Leaving goes to [onResult].
 */
@Composable
fun AlarmPreviewScreen(
    onResult: (Any?) -> Unit,
    previewViewModel: alarmlist.AlarmListViewModel = hiltViewModel(),
    setupViewModel: alarm.AlarmTtsViewModel = hiltViewModel(),
) {
    // preview carries the background URLs, the Live2D path and position, the purchase data and the
    // three dialog flags.
    val preview by previewViewModel.collectAsState()
    // setup carries the stored hour and minute, the coins, the characters, the chosen character,
    // the weekdays and the clips offered.
    val setup by setupViewModel.collectAsState()
    // The chosen clips: ClipRow marks a clip by id, and the preview button plays only the first
    // one.
    val selected by setupViewModel.productList.collectAsState()
    // The wheel's own time (amPm, h, m), separate from setup.hour/minute. The chips follow this
    // value, while the "set for" text follows the stored one.
    val time by setupViewModel.timeState.collectAsState()
    val player = remember { AudioPlayer() }
    // Drives the preview button's label. Stopping, finishing and a playback error each set it back
    // to false.
    val playing = remember { mutableStateOf(false) }
    // The Unit key makes this run once; on disposal the player is reset, so a clip does not keep
    // playing after the screen is gone.
    DisposableEffect(Unit) { onDispose { player.reset() } }

    // Loads once on entry with the view model's own characterId; later switches come from
    // CharacterSelected below.
    LaunchedEffect(Unit) { previewViewModel.loadCharacter(previewViewModel.characterId) }
    // The wheel starts at the stored alarm's time, else at the current hour.
    LaunchedEffect(setup.hour, setup.minute) {
        val hour = setup.hour ?: LocalTime.now().hour
        // The 24-hour value becomes the 12-hour wheel: hour 0 gives AM and (0+11)%12+1 = 12, hour
        // 12 gives PM and 12, and hour 13 gives PM and 1. A null minute becomes 0. The effect
        // reruns whenever the stored hour or minute changes.
        setupViewModel.updateTime(if (hour >= 12) AmPm.PM else AmPm.AM, (hour + 11) % 12 + 1, setup.minute ?: 0)
    }
    // ShowPurchasePopUp stores the product and opens the purchase dialog. ShowPurchaseProgress
    // sets isElraLinDialogVisible, which opens the not-enough-coins dialog. CharacterSelected
    // reloads the preview's character and stores its name. Any other effect is ignored.
    setupViewModel.collectSideEffect { effect ->
        when (effect) {
            is ShowPurchasePopUp -> previewViewModel.launchTask(true) {
                it.reduce { state.copy(purchaseData = effect.ttsProduct, isPurchaseDialogVisible = true) }
            }
            ShowPurchaseProgress -> previewViewModel.launchTask(true) {
                it.reduce { state.copy(isElraLinDialogVisible = true) }
            }
            is CharacterSelected -> {
                previewViewModel.loadCharacter(effect.characterId)
                previewViewModel.characterName = effect.characterName
            }
            else -> Unit
        }
    }
    // The bought clip is selected as owned before the clip list is refreshed, so the selection
    // does not wait for the refreshed products.
    previewViewModel.collectSideEffect { effect ->
        if (effect is PurchaseComplete) {
            setupViewModel.selectTts(effect.ttsProduct.copy(isOwned = true))
            setupViewModel.refreshProducts()
        }
    }

    // Children are drawn in order: the background first, the Live2D layer over it, and the
    // controls on top.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Falls back to backgroundPreviewUrl while backgroundUrl is null.
        AsyncImage(
            model = preview.backgroundUrl ?: preview.backgroundPreviewUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Uses PositionSettings.Default when the character has none. The chosen clips are passed
        // as a lambda, so the layer reads the current selection whenever it calls it.
        AlarmLive2DLayer(preview.live2dPath, preview.positionSettings ?: PositionSettings.Default, { selected }, true)
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().background(panelColor).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onResult(BackResult) }) { Text(stringResource(R.string.alarm_close), color = Color.White) }
                Text(setup.characterName, color = Color.White, modifier = Modifier.weight(1f))
                Text(stringResource(R.string.alarm_coins, setup.coins), color = Color.White)
            }
            // The set-up scrolls up over the character, whose upper part shows above it.
            Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                Spacer(Modifier.height(160.dp))
                Column(
                    Modifier.fillMaxWidth().background(panelColor, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Character chips appear only when the view model's showCharacters is set; the
                    // chip whose id equals setup.characterId is marked.
                    if (setupViewModel.showCharacters) {
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            setup.characters.forEach { character ->
                                Chip(character.characterName, character.characterId == setup.characterId) {
                                    setupViewModel.selectCharacter(character.characterId, character.characterName, false)
                                }
                            }
                        }
                    }
                    val hour = setup.hour
                    if (hour != null && setup.minute != null) {
                        // Shown only when both the hour and the minute are stored. The hour is in
                        // 24-hour form, so hour 7 with minute 5 reads "07:05"; Locale.ROOT keeps
                        // the digits ASCII.
                        Text(stringResource(R.string.alarm_set_for, String.format(Locale.ROOT, "%02d:%02d", hour, setup.minute)), color = Color.White)
                    }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each chip passes only its own part of the time and null for the other
                        // two.
                        AmPm.entries.forEach { period -> Chip(period.name, time.amPm == period) { setupViewModel.updateTime(period, null, null) } }
                    }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        (1..12).forEach { h -> Chip(h.toString(), time.h == h) { setupViewModel.updateTime(null, h, null) } }
                    }
                    // Twelve chips, 0 to 55 in steps of 5. A wheel minute that is not a multiple
                    // of 5, such as 7, marks no chip.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        (0..55 step 5).forEach { m ->
                            Chip(String.format(Locale.ROOT, ":%02d", m), time.m == m) { setupViewModel.updateTime(null, null, m) }
                        }
                    }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // day runs from 1 to 7 with the list's order.
                        weekdays.forEachIndexed { index, label ->
                            val day = index + 1
                            val checked = day in setup.dayOfWeeks
                            // Sends the flipped value, so selectDayOfWeek gets the wanted state of
                            // that day rather than a toggle.
                            Chip(stringResource(label), checked) { setupViewModel.selectDayOfWeek(day, !checked) }
                        }
                    }
                    setup.purchaseProducts.forEach { product ->
                        ClipRow(product, selected.any { it.id == product.id }) {
                            // An owned clip is selected directly; any other clip goes through
                            // purchaseTts.
                            if (product.isOwned) setupViewModel.selectTts(product) else setupViewModel.purchaseTts(product)
                        }
                    }
                }
            }
            Row(Modifier.fillMaxWidth().background(panelColor).padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // A tap while playing, or with no clip chosen, stops and resets the player.
                // Otherwise it starts the clip's emotion motion (only when a Live2D path is
                // loaded) and plays the clip's fileName as a Uri.
                TextButton(onClick = {
                    val clip = selected.firstOrNull()
                    if (playing.value || clip == null) {
                        player.reset()
                        playing.value = false
                    } else {
                        playing.value = true
                        preview.live2dPath?.let { JniBridgeJava.nativeStartActionMotion(it, clip.emotion) }
                        player.playUri(Uri.parse(clip.fileName), { playing.value = false }, { playing.value = false })
                    }
                }) {
                    Text(stringResource(if (playing.value) R.string.alarm_tts_stop else R.string.alarm_tts_preview), color = Color.White)
                }
                TextButton(onClick = { setupViewModel.saveAlarm() }) { Text(stringResource(R.string.alarm_save), color = Color.White) }
                // The delete button needs a stored hour, so it is offered only for an alarm that
                // already has a time. It only opens the delete dialog.
                if (setup.hour != null) {
                    TextButton(onClick = { previewViewModel.launchTask(true) { it.reduce { state.copy(isDeleteDialogVisible = true) } } }) {
                        Text(stringResource(R.string.confirm_action0), color = Color.White)
                    }
                }
                TextButton(onClick = { onResult(DoneResult) }) { Text(stringResource(R.string.alarm_done), color = Color.White) }
            }
        }
    }

    // Copied to a local so the null check holds inside the dialog; the dialog needs both the flag
    // and the product.
    val purchase = preview.purchaseData
    if (preview.isPurchaseDialogVisible && purchase != null) {
        ConfirmDialog(
            stringResource(R.string.alarm_purchase_confirm, purchase.title, purchase.coin),
            onConfirm = { previewViewModel.launchTask(true, PurchaseTtsTask(previewViewModel)) },
            onDismiss = { previewViewModel.launchTask(true) { it.reduce { state.copy(isPurchaseDialogVisible = false) } } },
        )
    }
    // Confirming closes the dialog and sends OpenShop to the caller; dismissing only closes it.
    if (preview.isElraLinDialogVisible) {
        ConfirmDialog(
            stringResource(R.string.alarm_not_enough_coins),
            onConfirm = {
                previewViewModel.launchTask(true) { it.reduce { state.copy(isElraLinDialogVisible = false) } }
                onResult(OpenShop)
            },
            onDismiss = { previewViewModel.launchTask(true) { it.reduce { state.copy(isElraLinDialogVisible = false) } } },
        )
    }
    // Confirming deletes the alarm and then closes the dialog.
    if (preview.isDeleteDialogVisible) {
        ConfirmDialog(
            stringResource(R.string.confirm_words),
            onConfirm = {
                setupViewModel.deleteAlarm()
                previewViewModel.launchTask(true) { it.reduce { state.copy(isDeleteDialogVisible = false) } }
            },
            onDismiss = { previewViewModel.launchTask(true) { it.reduce { state.copy(isDeleteDialogVisible = false) } } },
        )
    }
}

/** The weekday labels, Monday first (day 1) as java.time counts them. */
private val weekdays = listOf(
    R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday,
)

/**
 * Modifier order: the background and the click area come before the padding, so both cover the
 * padded label.
 */
@Composable
private fun Chip(label: String, checked: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        color = Color.White,
        modifier = Modifier
            .background(if (checked) accentColor else chipColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/** A voice clip: its title, and its price until it is owned; the chosen one is marked. */
@Composable
private fun ClipRow(product: TtsProduct, isSelected: Boolean, onClick: () -> Unit) {
    // Uses the same modifier order as Chip, so the whole padded row is tappable and coloured.
    Row(
        Modifier.fillMaxWidth()
            .background(if (isSelected) accentColor else chipColor, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
    ) {
        Text(product.title, color = Color.White, modifier = Modifier.weight(1f))
        // An owned clip shows a check mark in place of its price.
        Text(if (product.isOwned) "✓" else stringResource(R.string.alarm_coins, product.coin), color = Color.White)
    }
}

@Composable
private fun ConfirmDialog(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A tap outside the dialog or the back button calls onDismiss, the same as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_action0)) } },
        text = { Text(text) },
    )
}
