/*
 * Re-runs one of nine composables with the arguments captured when it was built, so the composer
 * can call it again as a plain (Composer, Int) function. Each typed constructor stores its
 * arguments in the slots first to fifth and callback, and fixes kind. invoke reads the slots back
 * with the same mapping, so a constructor and its branch must change together. Kinds 0 and 3 have
 * no typed constructor and are built only with the generic one. Every branch ignores the changed
 * argument and uses changedBit0 with bit 0 set.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.alarm.AlarmSoundPlayer
import app.alarm.sheet.BottomSheetState
import app.alarm.sheet.SheetContent
import app.alarm.sheet.ui.TtsBottomSheet
import app.alarm.ui.AlarmDetail
import app.alarm.ui.TtsSelection
import app.base.BaseState
import app.components.GachaPager
import app.components.stickerLayer
import app.core.ValidationResult
import app.dialog.ConfirmDialog
import app.home.model.GemsState
import app.monetize.ui.GemsButton
import app.navigation.NavResultHandler
import app.preset.PresetScreenState
import gacha.state2.PresetState
import app.preset.ui.PresetScreen
import app.profile.ActionDispatcher
import app.profile.ItemCallback
import app.signup.NavigationHolder
import app.signup2.Page
import app.signup.callback.SignUpCallback
import app.signup.input.SignUpInput
import app.signup.ui.SignUpScreen
import app.text.LinkText
import app.voice.VoiceOption
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.feature.core.preference.AlarmData

/**
 * Restart block that calls one of several composables, selected by [kind],
 * again with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ComposeBlockWrapper : Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 7 select a specific composable. Any other value, including 8 from the sign-up
     * constructor, reaches SignUpScreen.
     */
    @JvmField val kind: Int
    /**
     * Holds the one function-typed argument of each constructor, whatever its parameter position;
     * the other slots are untyped and cast back in invoke.
     */
    @JvmField val callback: Function<*>?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val first: Any?
    @JvmField val changedBit0: Int

    /**
     * Kind 6: the purchase callback goes to first and the page offset lambda to callback, which is
     * not their parameter order; invoke reads them back the same way.
     */
    constructor(
        pageOffsetFraction: () -> Any?,
        modifier: Modifier,
        currentGacha: Gacha,
        previousGacha: Gacha?,
        nextGacha: Gacha?,
        onPurchaseGacha: (Any?) -> Any?,
        changedBit0: Int,
    ) {
        kind = 6
        callback = pageOffsetFraction
        second = modifier
        third = currentGacha
        fourth = previousGacha
        fifth = nextGacha
        first = onPurchaseGacha
        this.changedBit0 = changedBit0
    }

    /**
     * Kind 2: slots follow parameter order, except that the sticker state lambda takes callback
     * and the base state moves to third.
     */
    constructor(
        screenState: PresetScreenState,
        presetState: PresetState,
        stickerState: () -> Any?,
        baseState: BaseState,
        dispatcher: ActionDispatcher?,
        navResultHandler: NavResultHandler?,
        changedBit0: Int,
    ) {
        kind = 2
        first = screenState
        second = presetState
        callback = stickerState
        third = baseState
        fourth = dispatcher
        fifth = navResultHandler
        this.changedBit0 = changedBit0
    }

    /**
     * Kind 5: the modifier is stored in second and the sheet content in third; invoke passes the
     * modifier last.
     */
    constructor(
        bottomSheetState: BottomSheetState,
        sheetContent: SheetContent?,
        ttsSelection: TtsSelection?,
        selectedTts: () -> Any?,
        voiceOption: VoiceOption?,
        modifier: Modifier?,
        changedBit0: Int,
    ) {
        kind = 5
        first = bottomSheetState
        third = sheetContent
        fourth = ttsSelection
        callback = selectedTts
        fifth = voiceOption
        second = modifier
        this.changedBit0 = changedBit0
    }

    /**
     * Kind 1: the modifier goes to second, the selected-sticker lambda to callback, the edit
     * callbacks to third and fourth, the action callback to first and the change callback to
     * fifth.
     */
    constructor(
        modifier: Modifier?,
        selectedStickerId: () -> Any?,
        onEditStart: (() -> Any?)?,
        onEditEnd: (() -> Any?)?,
        onStickerAction: (Any?) -> Any?,
        onStickerChanged: (Any?) -> Any?,
        changedBit0: Int,
    ) {
        kind = 1
        second = modifier
        callback = selectedStickerId
        third = onEditStart
        fourth = onEditEnd
        first = onStickerAction
        fifth = onStickerChanged
        this.changedBit0 = changedBit0
    }

    /**
     * Generic form: kind comes last, after changedBit0. Callers must put each value in the slot
     * that the chosen branch of invoke casts it from.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        callback: Function<*>?,
        changedBit0: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.callback = callback
        this.changedBit0 = changedBit0
    }

    /**
     * Kind 4: the text moves to third, so first holds the click callback and callback holds the
     * long-click one.
     */
    constructor(
        text: String,
        modifier: Modifier?,
        textOptions: Z0.i_2?,
        style: O0.L_2?,
        onClick: (Any?) -> Any?,
        onLongClick: (Any?) -> Any?,
        changedBit0: Int,
    ) {
        kind = 4
        third = text
        second = modifier
        fourth = textOptions
        fifth = style
        first = onClick
        callback = onLongClick
        this.changedBit0 = changedBit0
    }

    /**
     * Kind 7: the four strings keep their order in first to fourth; the close callback takes
     * callback and the confirm callback takes fifth.
     */
    constructor(
        title: String,
        description: String,
        cancelText: String,
        confirmText: String,
        onCloseDialog: () -> Any?,
        onConfirm: () -> Any?,
        changedBit0: Int,
    ) {
        kind = 7
        first = title
        second = description
        third = cancelText
        fourth = confirmText
        callback = onCloseDialog
        fifth = onConfirm
        this.changedBit0 = changedBit0
    }

    /**
     * Kind 8 has no branch of its own in invoke and reaches SignUpScreen through the fallback; the
     * sign-up callback is stored as callback.
     */
    constructor(
        screenState: NavigationHolder,
        validateResult: ValidationResult,
        signUpStep: Page,
        input: SignUpInput?,
        signUpCallback: SignUpCallback?,
        modifier: Modifier?,
        changedBit0: Int,
    ) {
        kind = 8
        first = screenState
        third = validateResult
        fourth = signUpStep
        fifth = input
        callback = signUpCallback
        second = modifier
        this.changedBit0 = changedBit0
    }

    /**
     * The composer's changed value is not read. Each branch builds its flags from the stored
     * changedBit0 with bit 0 set, so a stored 6 becomes 7 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val onGemsClicked = first as (Int) -> Unit
                // Kind 0 expects first as (Int) -> Unit, second a Modifier, third an Int, fourth a
                // GemsState, fifth a composable content lambda and callback a click lambda.
                val flags = updateChangedFlags(changedBit0 or 1)
                val content = fifth as (Composer, Int) -> Unit
                val onClick = callback as () -> Unit
                GemsButton(onGemsClicked, second as Modifier, third as Int, fourth as GemsState, content, onClick, composer, flags)
            }

            1 -> {
                val selectedStickerId = callback as () -> Any?
                val onEditStart = third as (() -> Any?)?
                val onStickerAction = first as (Any?) -> Any?
                val onStickerChanged = fifth as (Any?) -> Any?
                val flags = updateChangedFlags(changedBit0 or 1)
                // Arguments follow the kind 1 constructor's parameter order, which undoes the slot
                // shuffling done there.
                stickerLayer(
                    second as Modifier,
                    selectedStickerId,
                    onEditStart,
                    fourth as (() -> Any?)?,
                    onStickerAction,
                    onStickerChanged,
                    composer,
                    flags,
                )
            }

            // The screen and preset states are cast as non-null, while the dispatcher and result
            // handler may be null.
            2 -> PresetScreen(
                first as PresetScreenState,
                second as PresetState,
                callback as () -> Any?,
                third as BaseState,
                fourth as ActionDispatcher?,
                fifth as NavResultHandler?,
                composer,
                updateChangedFlags(changedBit0 or 1),
            )

            3 -> {
                val alarmData = first as AlarmData
                // Kind 3 expects alarm data in first, optional strings in second and third, a list
                // in fourth, an optional player in fifth and an optional ItemCallback as callback.
                val alarmId = second as String?
                val selectedTtsToPlay = fourth as List<*>
                val itemCallback = callback as ItemCallback?
                val flags = updateChangedFlags(changedBit0 or 1)
                val player = fifth as AlarmSoundPlayer?
                AlarmDetail(alarmData, alarmId, third as String?, selectedTtsToPlay, player, itemCallback, composer, flags)
            }

            4 -> {
                val text = third as String
                val flags = updateChangedFlags(changedBit0 or 1)
                val onClick = first as (Any?) -> Any?
                val onLongClick = callback as (Any?) -> Any?
                LinkText(text, second as Modifier, fourth as Z0.i_2?, fifth as O0.L_2?, onClick, onLongClick, composer, flags)
            }

            5 -> {
                val bottomSheetState = first as BottomSheetState
                val ttsSelection = fourth as TtsSelection?
                val selectedTts = callback as () -> Any?
                val voiceOption = fifth as VoiceOption?
                val flags = updateChangedFlags(changedBit0 or 1)
                // Argument order matches the kind 5 constructor's parameter order, not the slot
                // order.
                TtsBottomSheet(bottomSheetState, third as SheetContent?, ttsSelection, selectedTts, voiceOption, second as Modifier, composer, flags)
            }

            6 -> {
                val pageOffsetFraction = callback as () -> Any?
                val modifier = second as Modifier
                val currentGacha = third as Gacha
                val onPurchaseGacha = first as (Any?) -> Any?
                val flags = updateChangedFlags(changedBit0 or 1)
                // Only the current gacha is required; the previous and next gachas may be null and
                // are passed on as null.
                GachaPager(pageOffsetFraction, modifier, currentGacha, fourth as Gacha?, fifth as Gacha?, onPurchaseGacha, composer, flags)
            }

            // The strings are passed in first-to-fourth order, so swapping two constructor
            // arguments swaps the texts shown.
            7 -> ConfirmDialog(
                first as String,
                second as String,
                third as String,
                fourth as String,
                callback as () -> Any?,
                fifth as () -> Any?,
                composer,
                updateChangedFlags(changedBit0 or 1),
            )

            else -> {
                // Reached by kind 8 and by any kind not listed above; the slots must then hold the
                // sign-up types.
                val screenState = first as NavigationHolder
                val validateResult = third as ValidationResult
                val signUpStep = fourth as Page
                val input = fifth as SignUpInput?
                val signUpCallback = callback as SignUpCallback?
                val flags = updateChangedFlags(changedBit0 or 1)
                // The modifier stored in second is passed last, after the optional input and
                // callback.
                SignUpScreen(screenState, validateResult, signUpStep, input, signUpCallback, second as Modifier, composer, flags)
            }
        }
    }
}
