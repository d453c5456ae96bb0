/*
 * Packs the arguments of one of six screen composables into a single (Composer, Int) lambda. Each
 * public constructor stores a kind tag, up to three arguments in untyped slots, a modifier, one
 * boolean and the caller's changed bits. Invoke casts the slots back and calls the composable for
 * that kind. Because the primary constructor is private, each kind is built only by its matching
 * constructor, which keeps those casts consistent.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.avatar.state.ElectricsState
import app.sticker.Sticker
import app.sticker.ui.StickerLayerView
import app.ui.asset.AssetView
import app.ui.compose.CallbackDispatcher
import app.ui.compose.ComposableContent
import app.ui.compose.MultiLambda
import app.alarm.tts.ViewModelFunctionRef
import app.ui.electric.ElectricCard
import app.ui.modal.BottomModalContent
import app.ui.modal.ModalAction
import app.ui.screen.ScreenScaffold
import app.ui.screen.ScreenState
import app.ui.sheet.ModalSheetController
import app.ui.title.TitleBar
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.monetize.model.Electric

/**
 * Slot order differs per kind, so the constructor that picks the kind also decides what first,
 * second and third hold.
 */
internal class ScreenContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Function<*>?,
    private val modifier: Modifier,
    private val flag: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {

    constructor(state: ScreenState, header: ComposableContent?, body: ComposableContent?, modifier: Modifier, flag: Boolean, changed: Int) :
        this(1, state, header, body, modifier, flag, changed)

    /**
     * Kind 0 keeps the electric in first, puts showConfirmDialog into flag and puts the click
     * handler in third.
     */
    constructor(modifier: Modifier, electric: Electric?, electricsState: ElectricsState, showConfirmDialog: Boolean, onElectricClicked: MultiLambda?, changed: Int) :
        this(0, electric, electricsState, onElectricClicked, modifier, showConfirmDialog, changed)

    constructor(modifier: Modifier, enabled: Boolean, titleText: String, text: String?, onClick: CallbackDispatcher?, changed: Int) :
        this(2, titleText, text, onClick, modifier, enabled, changed)

    constructor(id: String?, type: Asset.ContentType, enabled: Boolean, modifier: Modifier, onAction: ViewModelFunctionRef?, changed: Int) :
        this(3, id, type, onAction, modifier, enabled, changed)

    /**
     * Kind 5 places the action handler in second and the layer state provider in third, the
     * reverse of their order in invoke's casts being read from first onward.
     */
    constructor(sticker: Sticker?, modifier: Modifier, enabled: Boolean, onStickerAction: (Any?) -> Any?, stickerLayerState: () -> Any?, changed: Int) :
        this(5, sticker, onStickerAction, stickerLayerState, modifier, enabled, changed)

    /**
     * Kind 4 keeps the modal in first and stores show in flag.
     */
    constructor(show: Boolean, bottomModal: BottomModal?, controller: ModalSheetController?, onAction: ModalAction?, modifier: Modifier, changed: Int) :
        this(4, bottomModal, controller, onAction, modifier, show, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                val electricsState = second as ElectricsState
                val onElectricClicked = third as MultiLambda?
                val flags = updateChangedFlags(changed or 1)
                ElectricCard(modifier, first as Electric?, electricsState, flag, onElectricClicked, composer, flags)
            }
            1 -> {
                val state = first as ScreenState
                val header = second as ComposableContent?
                val body = third as ComposableContent?
                val flags = updateChangedFlags(changed or 1)
                ScreenScaffold(state, header, body, modifier, flag, composer, flags)
            }
            2 -> {
                val titleText = first as String
                val text = second as String?
                val onClick = third as CallbackDispatcher?
                val flags = updateChangedFlags(changed or 1)
                TitleBar(modifier, flag, titleText, text, onClick, composer, flags)
            }
            3 -> {
                val type = second as Asset.ContentType
                val onAction = third as ViewModelFunctionRef?
                val flags = updateChangedFlags(changed or 1)
                // The id may be null and is passed on unchanged.
                AssetView(first as String?, type, flag, modifier, onAction, composer, flags)
            }
            4 -> {
                val controller = second as ModalSheetController?
                val onAction = third as ModalAction?
                val flags = updateChangedFlags(changed or 1)
                BottomModalContent(flag, first as BottomModal?, controller, onAction, modifier, composer, flags)
            }
            else -> {
                val sticker = first as Sticker?
                val onStickerAction = second as (Any?) -> Any?
                val stickerLayerState = third as () -> Any?
                val flags = updateChangedFlags(changed or 1)
                StickerLayerView(sticker, modifier, flag, onStickerAction, stickerLayerState, composer, flags)
            }
        }
    }
}
