package app.review

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Receives the answer to an in-app review request: when the store granted one, the review flow is
 * launched over [activity], and [onFinished] runs once that flow has ended. A refused request
 * launches nothing.
 */
class OnReviewCompleteListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val onFinished: () -> Unit,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener { onFinished() }
        }
    }
}
