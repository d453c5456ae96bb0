/*
 * Shows a sign-up step's marketing consent offer as a padded column of its title, body and button
 * text, and a tap on the button writes the step character's id into roomIdState.
 */
package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home4.SignUpViewModel
import app.navigation.NavResultHandler2
import app.signup2.Page
import app.signup2.ShowMarketingConsentOffer

/**
 * The step's offer: its title, body and button; the button asks for the chat room of the step's
 * character.
 */
@Composable
fun BottomModalContent(
    onOpenChatRoom: NavResultHandler2,
    page: Page,
    viewModel: SignUpViewModel,
    roomIdState: MutableState<String?>,
) {
    // Any page that is not a ShowMarketingConsentOffer returns at once, so nothing is drawn.
    val offer = (page as? ShowMarketingConsentOffer) ?: return
    Column(Modifier.padding(16.dp)) {
        Text(offer.marketingConsentOffer.title)
        Text(offer.marketingConsentOffer.body)
        // The click only sets roomIdState; whatever reads that state decides what follows.
        Button(onClick = { roomIdState.value = offer.character.id }) {
            Text(offer.marketingConsentOffer.buttonText)
        }
    }
}
