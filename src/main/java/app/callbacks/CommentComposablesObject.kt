package app.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.comment.action.CancelReply
import app.comment.action.Send
import app.comment.action.SubmitComment
import app.comments.ReportTarget

/**
 * The comment composables' class (CommentComposables.kt) as ToggleTranslatedAction names it: its
 * read of defaultOptions only loads the class (the value is discarded), so it holds nothing. The
 * comments sheet (ModalSheetContent) calls its input through it.
 */
object CommentComposables {
    val defaultOptions: Any? = null

    /**
     * The comments sheet's input, under the name of the user who writes ([replyName], its
     * placeholder): the comment replied to ([selectedComment]) shows over the field with a cancel
     * (CancelReply); a send, while [isSending] allows it, hands [onSend] the comment (Send, under
     * the replied comment's thread, mentioning [editingComment]) and then SubmitComment.
     * [snackbarHostState] is taken as the sheet hands it.
     */
    @Composable
    fun CommentInput(
        replyName: String,
        selectedComment: ReportTarget?,
        editingComment: ReportTarget?,
        onSend: (Any?) -> Any?,
        snackbarHostState: Any?,
        isSending: Boolean,
        modifier: Modifier,
    ) {
        var text by remember { mutableStateOf("") }
        Column(modifier) {
            if (selectedComment != null) {
                Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = selectedComment.text,
                        color = Color.Gray,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    IconButton(onClick = { onSend(CancelReply) }) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(replyName) },
                )
                IconButton(
                    enabled = isSending && text.isNotBlank(),
                    onClick = {
                        onSend(Send(text, selectedComment?.let { it.parentId ?: it.id }, editingComment))
                        onSend(SubmitComment)
                        text = ""
                    },
                ) {
                    Icon(Icons.Filled.Send, contentDescription = null)
                }
            }
        }
    }

    /** A reaction's heart: filled and pink while [reacted], an outline otherwise; a tap calls [onClick]. */
    @Composable
    fun ReactionChipContent(reacted: Boolean, onClick: () -> Any?) {
        Icon(
            if (reacted) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = null,
            tint = if (reacted) Color(0xFFFF5C8A) else Color.Gray,
            modifier = Modifier.clickable { onClick() },
        )
    }

    /** [ReactionChipContent] as its restart lambda (RecomposeAdapter) calls it, with an explicit composer. */
    fun ReactionChip(reacted: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        U.callComposable(composer) { ReactionChipContent(reacted, onClick) }
}
