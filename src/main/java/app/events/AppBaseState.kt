package app.events

import androidx.annotation.StringRes
import gacha.state2.PresetState

/**
 * What a screen shows over its content: the bottom sheet of a preset ([sheetState], none while
 * null) and a pop-up ([popUpState], none while null).
 */
data class AppBaseState(
    val sheetState: PresetState? = null,
    val popUpState: AppPopUpState? = null,
)

/**
 * A pop-up: its [message] (a string resource, formatted with [args]) and, for a question, what its
 * confirm button does ([onConfirm] gets whether the favourite box, shown where [askFavorite], was
 * ticked).
 */
data class AppPopUpState(
    @StringRes val message: Int,
    val args: List<Any> = emptyList(),
    val askFavorite: Boolean = false,
    val onConfirm: ((Boolean) -> Unit)? = null,
)
