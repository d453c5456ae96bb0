package overlay

import androidx.compose.runtime.Composable
import app.comments2.CommentsViewModel
import app.detail.DetailSheetData
import app.navigation5.ToCharacterProfile
import app.ui.common.DetailSheet
import comment.CommentIdPair

/**
 * The comments of the post [target] on the post screen: the comments sheet (DetailSheet). A
 * character's picture in it opens the character's profile through [onNavigate] (its route);
 * [onSend] hears each comment that the server stored. [focus] is the comment that the screen was
 * opened on.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CommentsSheet(
    target: DetailSheetData,
    onDismiss: () -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: CommentsViewModel?,
    focus: CommentIdPair?,
    onSend: (DetailSheetData) -> Unit,
    onTranslateClick: (() -> Unit)?,
) {
    DetailSheet(
        target,
        onDismiss,
        { action -> if (action is ToCharacterProfile) onNavigate("detail_route/" + action.characterId) },
        viewModel,
        null,
        { onSend(target) },
        onTranslateClick,
    )
}
