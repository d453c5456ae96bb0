/*
 * Draws a dimmed full-screen backdrop and slides the consent content up from the bottom once the
 * screen resumes. The visibility flag starts false and turns true on ON_RESUME, which makes
 * AnimatedVisibility play its enter animation.
 */
package app.notice.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

@Composable
fun showMarketingConsentSheet(
    state: MarketingConsentOfferBottomSheetState,
    onAgree: (Boolean) -> Unit
) {
    // Kept with rememberSaveable, so a recreated screen restores the flag as true and shows the
    // content without replaying the slide-in.
    val visible = rememberSaveable { mutableStateOf(false) }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { visible.value = true }

    // Dimmed full-screen backdrop; the sheet itself sits at the bottom.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f))
    ) {
        AnimatedVisibility(
            visible = visible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            // onAgree is handed straight through; this function never calls it.
            MarketingConsentContent(state = state, onAgree = onAgree)
        }
    }
}
