/*
 * Packs many small UI callbacks into one function object. The integer kind picks a branch in
 * invoke, which casts first and second to the types that branch expects. The branch then forwards
 * an event to a callback, flips Compose state, launches a suspend call in a view model's scope, or
 * decodes an image. Branches share no state; each call reads only first and second, so a kind that
 * does not match its captured types fails with ClassCastException when invoked. Every branch
 * except kind 14 returns Unit; kind 14 returns the decoded drawable.
 */
package app.feed

import android.graphics.ImageDecoder
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.home2.AccountViewModel
import alarm.tts.AlarmTtsViewModel
import app.alert.AlertClosed
import app.state2.DefaultBannerState
import app.events.ClearEvent
import app.dialog.DialogViewModel
import app.editdetail.EditDetailType
import app.event.EditDetailUpdateScreenState
import app.home.ResetState
import app.image.AnimatedImageDecoder
import app.image.BufferedImageSource
import app.image.FrameDelaySource
import app.image.HeaderDecodedListener
import app.image.ImageHeaders
import app.image.ImageSourceData
import app.intent.ClearIntent
import app.localeselect.NavigationAction
import app.menu.CollapseSheet
import app.menu.ExpandSheet
import app.menu.SheetOpened
import app.modal.ModalSheetState
import dalvovik.DalvoVikScreenState
import app.navigation.NavigateBack
import app.navigation4.NavigateDeepLink
import app.option.DrawOption
import app.ui.profile.ProfileSummaryItemState
import app.profile2.ProfileEditViewModel
import app.screen.EmptyStateHolder
import app.settings.SettingsItem
import app.settings.ToggleItem
import app.sheet.BottomSheetState
import app.shop.DismissSheet
import app.tab.HomeTab
import app.tab.NotificationTab
import app.download.AudioPlayer
import app.util.MultipleEventsCutter
import app.viewmodel.ApplicationScreenViewModel
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.gacha.model.Gacha
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okio.buffer
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred UI actions, selected by [kind], on the captured [first] and [second] values.
 */
class DeferredAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * The dispatch is on kind, and any value not listed, negative or above 28, falls to the else
     * branch, which makes the same processEvent call as kind 28.
     */
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                val onAction = first as (ActionKind) -> Unit
                onAction(second as ActionKind)
            }
            1 -> {
                val state = first as LinkState
                val onAction = second as (Any) -> Unit
                val link = state.link
                if (link != null) {
                    // Substrings are tested in order and the first match wins, so a link
                    // containing both "discord" and "membership" is tagged DISCORD; a link
                    // matching none still sends UrlClick, with a null type.
                    val type = if (link.contains("new_character_chat_room")) LinkType.NEW_CHARACTER
                    else if (link.contains("store_coin_product")) LinkType.SPECIAL_PACKAGE
                    else if (link.contains("discord")) LinkType.DISCORD
                    else if (link.contains("membership")) LinkType.MEMBERSHIP
                    else null
                    onAction(UrlClick(link, type))
                }
                // This runs independently of the main link, so a state holding both link and
                // subLink sends two events, UrlClick first.
                val subLink = state.subLink
                if (subLink != null) {
                    onAction(SubLinkClick(subLink))
                }
            }
            2 -> {
                val onConfirmClick = first as (Any?, Any?) -> Unit
                val option = second as DrawOption
                // The option's key and value are passed as two separate arguments rather than the
                // option itself.
                onConfirmClick(option.optionKey, option.optionValue)
            }
            3 -> {
                (first as (Any) -> Unit)(AlertClosed)
                // AlertClosed is sent synchronously before dismiss is launched, so listeners
                // receive it before the view model's dismiss starts.
                val viewModel = second as DialogViewModel
                viewModel.viewModelScope.launch {
                    viewModel.dismiss()
                }
            }
            4 -> {
                val screenState = first as EmptyStateHolder
                val onAction = second as (Any) -> Unit
                if (screenState.enabled) {
                    onAction(NotificationTab)
                } else {
                    onAction(HomeTab)
                }
            }
            // The order is fixed: playback stops, the stored audio URI is cleared to null,
            // ClearEvent is sent, and only then is reload launched in the view model scope.
            5 -> {
                (first as AudioPlayer).stop()
                val state = (second as ApplicationScreenViewModel)
                state.audioUri.update { null }
                state.sendEvent(ClearEvent)
                state.viewModelScope.launch {
                    state.reload()
                }
            }
            6 -> {
                val ttsPlayer = first as AudioPlayer
                val isGreetingFinished = second as MutableState<Boolean>
                // Pauses only while the greeting flag is false; once it is true this branch does
                // nothing.
                if (!isGreetingFinished.value) {
                    ttsPlayer.pause()
                }
            }
            7 -> {
                val characterId = second as String
                val viewModel = first as AlarmTtsViewModel
                // The load for the captured character id runs inside the view model's
                // launchLoading call, with true as its first argument.
                viewModel.launchLoading(true) {
                    viewModel.loadTts(characterId)
                }
            }
            8 -> {
                // The screen state is read when the action is invoked, not when it was built, so
                // the current modelId is used.
                val view = (second as State<DalvoVikScreenState>).value
                val url = first as String
                JniBridgeJava.nativeStartActionMotion(view.modelId, url)
            }
            // The flag is set to true synchronously, before start is launched, so the change is
            // visible even while start is still running.
            9 -> {
                (second as MutableState<Boolean>).value = true
                val viewModel = first as AlarmTtsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.start()
                }
            }
            10 -> {
                val onClick = first as (Any?) -> Unit
                val item = second as ProfileSummaryItemState
                // Only the post id is forwarded, not the whole item.
                onClick.invoke(item.postId)
            }
            11 -> {
                val details = (second as State<EditDetailUpdateScreenState>).value
                val detailType = details.detailType
                val viewModel = first as ProfileEditViewModel
                // The preset type is applied directly without a coroutine; every other detail type
                // launches save in the view model scope.
                if (detailType == EditDetailType.PRESET) {
                    viewModel.applyPreset()
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.save()
                    }
                }
            }
            12 -> {
                val bottomSheetState = first as BottomSheetState
                val onClickMenu = second as (Any) -> Unit
                // This toggles the sheet: a sheet that is not expanded receives ExpandSheet, and
                // an expanded one receives CollapseSheet.
                if (!bottomSheetState.isExpanded) {
                    onClickMenu(ExpandSheet)
                } else {
                    onClickMenu(CollapseSheet)
                }
            }
            13 -> {
                val onClickMenu = first as (Any) -> Unit
                val opened = (second as MutableState<Boolean>).value
                // SheetOpened is sent only when the flag is true; false sends nothing.
                if (opened) {
                    onClickMenu(SheetOpened)
                }
            }
            14 -> {
                // Sources whose header matches an animation header are wrapped before decoding.
                val isSampled = second as Ref.BooleanRef
                // The header listener receives this ref, and whatever decoder it stores there is
                // closed in the finally block, even when decodeDrawable throws.
                val imageDecoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = first as AnimatedImageDecoder
                var source: ImageSourceData = decoder.source
                // Headers are inspected only when checkAnimation is set; otherwise the original
                // source is decoded unchanged.
                if (decoder.checkAnimation) {
                    val header = source.source()
                    // Both header variants are compared at offset 0, and a match on either one
                    // triggers the rewrap.
                    if (header.rangeEquals(0L, ImageHeaders.animationHeader) || header.rangeEquals(0L, ImageHeaders.altAnimationHeader)) {
                        val buffered = FrameDelaySource(source.source()).buffer()
                        val context = decoder.options.context
                        // The replacement source reads the buffered stream and obtains the
                        // context's cache directory lazily through a lambda.
                        source = BufferedImageSource(buffered, { context.cacheDir }, null)
                    }
                }
                try {
                    // The drawable is returned directly from this branch, so the Unit return at
                    // the end is skipped.
                    return ImageDecoder.decodeDrawable(decoder.toDecoderSource(source), HeaderDecodedListener(imageDecoderRef, decoder, isSampled))
                } finally {
                    val imageDecoder = imageDecoderRef.element
                    imageDecoder?.close()
                    // The source is closed after the decoder; when it was rewrapped, this closes
                    // the buffered replacement held in source.
                    source.close()
                }
            }
            15 -> {
                val onDefaultClick = first
                as (Any) -> Unit
                val onPushAnswerPlayer = second
                as (Any) -> Unit
                // DismissSheet is sent before ResetState.
                onDefaultClick.invoke(DismissSheet)
                onPushAnswerPlayer.invoke(ResetState)
            }
            16 -> {
                val scope = first as CoroutineScope
                val sheetState = second as ModalSheetState

                // hide runs in a coroutine launched in the captured scope, so invoke returns
                // without waiting for it.
                scope.launch {
                    sheetState.hide()
                }
            }
            17 -> {
                val onPurchaseGacha = first as (Gacha) -> Unit
                onPurchaseGacha(second as Gacha)
            }
            18 -> {
                val onBlockedChange = first as (Boolean) -> Unit
                val blocked = second as MutableState<Boolean>

                // The stored value is flipped first and the new value is then reported; for
                // example, false becomes true and the callback receives true.
                blocked.value = !blocked.value
                onBlockedChange(blocked.value)
            }
            19 -> {
                val onLocaleClick = first as (CharacterLocale) -> Unit
                onLocaleClick.invoke(second as CharacterLocale)
            }
            20 -> {
                val navigator = first as (NavigateDeepLink) -> Unit

                // Uri.parse does not validate its input, so any string becomes a deep-link Uri.
                val url = (second as DefaultBannerState).linkUrl

                navigator.invoke(NavigateDeepLink(Uri.parse(url)))
            }
            // The flag is cleared to false synchronously, before signOut is launched.
            21 -> {
                (second as MutableState<Boolean>).value = false
                val viewModel = first as AccountViewModel
                viewModel.viewModelScope.launch {
                    viewModel.signOut()
                }
            }
            22 -> {
                val onCheckedChanged = first as (ToggleItem, Boolean) -> Unit
                val item = second as ToggleItem
                // The callback receives the opposite of the item's current checked value; the item
                // itself is not changed here.
                onCheckedChanged(item, !item.isChecked())
            }
            23 -> {
                val onCheckedChange = first as (Boolean) -> Unit
                val checked = second as MutableState<Boolean>

                // This uses the same flip-then-report order as kind 18.
                checked.value = !checked.value
                onCheckedChange(checked.value)
            }
            24 -> {
                val settingsItem = first as (SettingsItem) -> Unit
                settingsItem.invoke((second as SettingsItem))
            }
            25 -> {
                val onNavResult = first as (Any) -> Unit
                val onBaseIntent = second as (Any) -> Unit

                // NavigateBack is sent before ClearIntent.
                onNavResult(NavigateBack)
                onBaseIntent(ClearIntent)
            }
            26 -> {
                val item = first as CharacterLocale
                val selectedLocale = second as MutableState<CharacterLocale>
                // This only writes the state; no callback runs.
                selectedLocale.value = item
            }
            27 -> {
                val onLocaleSelected = first as (CharacterLocale) -> Unit
                val selectedLocale = second as MutableState<CharacterLocale>
                // The state is read when invoked, so the callback receives whatever locale it
                // holds at that moment.
                onLocaleSelected(selectedLocale.value)
            }
            28 -> {
                val multipleEventsCutterToChatRoom = first as MultipleEventsCutter
                multipleEventsCutterToChatRoom.processEvent(second as NavigationAction)
            }
            else -> {
                val multipleEventsCutterToHome = first as MultipleEventsCutter
                multipleEventsCutterToHome.processEvent(second as NavigationAction)
            }
        }
        // Every branch reaches this return except kind 14, which returns earlier.
        return Unit
    }

}
