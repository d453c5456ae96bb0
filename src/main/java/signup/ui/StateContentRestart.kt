package signup.ui

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.loader.SignUpLambda
import app.signup2.Page
import app.signup2.SignUpState

/**
 * [showStateContent] as app/ui/text/SwitchableLambda restarts it, with an explicit composer: the
 * colour as its packed long and the step as a [SignUpState] (every such step is a [Page]).
 */
@Suppress("UNUSED_PARAMETER")
fun showStateContent(selectedColor: Long, state: SignUpState, onItemSelected: SignUpLambda, composer: Composer, changed: Int) =
    callComposable(composer) { showStateContent(Color(selectedColor.toULong()), state as Page, onItemSelected) }
