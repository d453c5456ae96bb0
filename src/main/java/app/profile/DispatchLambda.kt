/*
 * Maps a numeric variant to a fixed action or event value and hands that value to a stored
 * callback, so one function-object class can stand in for many no-argument callbacks. The variant
 * and callback are set once at construction. Each invoke() call reads only the variant and passes
 * the matching constant, keeping no other state.
 */
package app.profile

import alertdialog.DialogAction
import chat.ChatAction
import chat.ChatDialogAction
import character.CharacterEvent
import comment.CommentAction
import content.ContentEvent
import episode.EpisodeAction
import app.feed.ActionKind
import intent.BaseIntent
import item.ActionType
import navigation.NavEvent
import notification.NotificationEvent
import posts.PostsEvent
import state.StateChange

/** Shared no-argument callback; [variant] picks the fixed value handed to [callback]. */
class DispatchLambda(
    @JvmField val variant: Int,
    @JvmField val callback: ((Any?) -> Unit)?
) : () -> Unit {
    /**
     * Each call passes exactly one value, chosen only by variant, and discards whatever the
     * callback returns.
     */
    override operator fun invoke() {
        // Variants outside 0 to 28, negatives included, fall to the else branch and pass
        // StateChange.Resumed.
        when (variant) {
            // Because of !!, a null callback throws NullPointerException here and in every branch
            // except 17. Several variants share a value: 0 and 1 both pass NavResult.Done, and 7
            // and 8 both pass CommentAction.Default.
            0 -> callback!!(NavResult.Done)
            1 -> callback!!(NavResult.Done)
            2 -> callback!!(ChatAction.Send)
            3 -> callback!!(ChatDialogAction.Cancel)
            4 -> callback!!(DialogAction.CLOSE)
            5 -> callback!!(DialogAction.MOVE_TO_ELRALIN)
            6 -> callback!!(DialogAction.CLOSE)
            7 -> callback!!(CommentAction.Default)
            8 -> callback!!(CommentAction.Default)
            9 -> callback!!(ActionKind.CAPTION_CLICKED)
            10 -> callback!!(ActionKind.NICKNAME_CLICKED)
            11 -> callback!!(ActionKind.COMMENT_CLICKED)
            12 -> callback!!(ActionKind.TTS_CLICKED)
            13 -> callback!!(ActionKind.HIDE_DESC_CLICKED)
            14 -> callback!!(ActionKind.DIALOG_CLOSE_CLICKED)
            15 -> callback!!(ActionType.IMAGE_CLICKED)
            16 -> callback!!(ActionType.ICON_CLICKED)
            // Only this branch uses a safe call, so a null callback is skipped instead of
            // throwing.
            17 -> callback?.invoke(NotificationEvent.Empty)
            18 -> callback!!(EpisodeAction.Open)
            19 -> callback!!(EpisodeAction.Open)
            20 -> callback!!(PostsEvent.Refresh)
            21 -> callback!!(PostsEvent.Refresh)
            22 -> callback!!(ContentEvent.Refresh)
            23 -> callback!!(CharacterEvent.Refresh)
            24 -> callback!!(BaseIntent.Close)
            25 -> callback!!(BaseIntent.Back)
            26 -> callback!!(BaseIntent.Home)
            27 -> callback!!(NavEvent.Up)
            28 -> callback!!(BaseIntent.Home)
            else -> callback!!(StateChange.Resumed)
        }
    }
}
