package app.ui2

import app.comments.ReportTarget
import app.content.UnfollowAction
import app.feed2.SendEventAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/* The actions that app/ui2/ActionLambda launches as coroutine blocks. */

/** Launches the unfollow of [block] in this scope. */
internal fun CoroutineScope.launch(block: UnfollowAction): Job = launch { block.run() }

/** Launches the feed event of [block] in this scope. */
internal fun CoroutineScope.launch(block: SendEventAction): Job = launch { block() }

/** The id of the comment that a reply goes to: the target's own id. */
internal val ReportTarget.commentId: String?
    get() = id
