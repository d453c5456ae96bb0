/*
 * Composable body of the main screen. It reads visibility and readiness from the activity's view
 * model, starts the in-app review request once the checked flag is true, and draws the login
 * content. It also shows a review dialog whenever reviewState holds a prompt.
 */
package app.main

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.review.OnReviewCompleteListener
import app.review.ReviewPrompt
import app.review.ReviewRequestFlow
import app.ui6.showTitleDescription
import com.google.android.play.core.review.ReviewManagerFactory
import com.prinovio.loki.MainActivity
import com.prinovio.loki.R
import kotlinx.coroutines.launch

class MainContent(
    private val activity: MainActivity,
    private val intent: Intent,
    private val reviewState: MutableState<ReviewPrompt?>
) {
    @Composable
    operator fun invoke() {
        val isVisible by activity.viewModel.isVisible.collectAsStateWithLifecycle()
        val ready by activity.viewModel.ready.collectAsStateWithLifecycle()
        // While checked is true, the review request is launched once, not on every recomposition.
        if (activity.viewModel.checked.collectAsState().value) LaunchedEffect(Unit) {
            val reviewHolder = activity.viewModel.appReviewHolder
            val reviewCallback: () -> Unit = {}
            with(reviewHolder) {
                // The custom review flow is launched in the activity's lifecycleScope, not in the
                // effect's scope, so it is not cancelled when this composition leaves and ends
                // only with the activity. The Play review request below starts alongside it
                // without waiting.
                activity.lifecycleScope.launch {
                    ReviewRequestFlow(reviewHolder).run()
                }
                val reviewManager = ReviewManagerFactory.create(activity)
                val request = reviewManager.requestReviewFlow()
                // The completion listener receives an empty lambda as its callback.
                request.addOnCompleteListener(OnReviewCompleteListener(reviewManager, activity, reviewCallback))
            }
        }
        // The spinner shows exactly while ready is false, so loading is true until the view model
        // reports ready.
        LoginContent(
            visible = isVisible,
            loading = ready.not(),
            paramIntent = intent
        )
        // Nothing is shown while reviewState is null. Confirming the dialog calls startReviewNow
        // on the activity.
        reviewState.value?.let { reviewPrompt ->
            val applicationName = stringResource(R.string.application_name)
            showTitleDescription(applicationName, reviewPrompt.description, callback = { activity.startReviewNow() })
        }
    }
}
