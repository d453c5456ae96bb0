package comments

import model.CommentEntry

/** What the comment input asks for: send a comment, stop replying, and each edit of the text. */
interface CommentInputActions {
    /** Sends [text]; as a reply to [replyTo] when set, naming [mention] when set. */
    fun onSubmit(text: String, replyTo: CommentEntry?, mention: CommentEntry?)

    fun onCancelReply()

    fun onTextChanged(text: String)
}
