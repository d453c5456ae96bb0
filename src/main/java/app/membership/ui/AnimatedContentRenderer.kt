/*
 * Supplies the AnimatedContent body for the membership route: for each target state it picks what
 * to draw, and routes user actions from the content to the view model.
 */
package app.membership.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.membership.MembershipContentState
import app.membership.UiState

internal fun AnimatedContentRenderer(viewModel: MembershipViewModel): @Composable AnimatedContentScope.(UiState) -> Unit = { targetState ->
    when (targetState) {
        // The idle state draws nothing, so the container stays empty until a content state
        // arrives.
        UiState.Idle -> Unit
        is MembershipContentState -> {
            renderContent(
                state = targetState,
                onAction = MembershipActionHandler(viewModel),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
