package app.comment

import app.comment.action.CommentAction

/**
 * The comments of one post as app/ui2/ActionLambda hands them an action (a comment sent from the
 * input): each action goes to the comments view model ([app.comments2.CommentsViewModel]) for
 * [postId].
 */
class CommentsViewModel(private val comments: app.comments2.CommentsViewModel, private val postId: String) {
    operator fun invoke(action: CommentAction) = comments.onAction(postId, action)
}
