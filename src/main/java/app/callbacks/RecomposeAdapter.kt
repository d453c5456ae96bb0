/*
 * Calls one of four composables, chosen by kind, with the stored flag and argument and the
 * composer it is invoked with. It passes the stored changedFlags, with bit 1 set, through
 * U.d_2.e0.
 */
package app.callbacks

import alarm.preview.AlarmPreviewScreenState
import androidx.compose.runtime.Composer
import app.alarm.ui.ComposeUiHelpers
import app.music.MusicSyncButton
import app.character.MusicSyncAction
import app.chat.ui.EventDispatcher as ActionHandler

class RecomposeAdapter(private val flag: Boolean, private val arg: Any, private val changedFlags: Int, private val kind: Int) : (Composer, Int) -> Unit {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. arg must match the parameter type of the chosen
        // composable or the cast fails, and any kind other than 0, 1 or 2 goes to MusicSyncButton.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                CommentComposables.ReactionChip(flag, arg as () -> Any?, composer, U.d_2.e0(changedFlags or 1))
            }
            1 -> {
                ComposeUiHelpers.AlarmDetailsContent(flag, arg as AlarmPreviewScreenState, composer, U.d_2.e0(changedFlags or 1))
            }
            2 -> {
                VisibleActionLayer(flag, arg as ActionHandler, composer, U.d_2.e0(changedFlags or 1))
            }
            else -> {
                MusicSyncButton(flag, arg as MusicSyncAction, composer, U.d_2.e0(changedFlags or 1))
            }
        }
    }
}
