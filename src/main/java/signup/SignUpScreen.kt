package signup

import U.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.loader.SignUpLambda
import components.ActionButtons
import signup.ui.showStateContent
import state.SignUpState

/**
 * The sign-up screen's parts under the names and compiled form that app.player.ComposeLambda2Tagged's
 * restarts call, run with an explicit composer; each hands on to the part the screen shows.
 */
object SignUpScreenKt {

    /** The step's form (signup.ui.showStateContent) in [color]; a pick goes to [signUpLambda]. */
    @Suppress("UNUSED_PARAMETER")
    fun SignUpForm(
        screenState: SignUpState, color: Long, signUpLambda: SignUpLambda?, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        Box(modifier ?: Modifier) { showStateContent(Color(color.toULong()), screenState, signUpLambda!!) }
    }

    /** The two ways out of sign-up (components.ActionButtons): the chat room ([first]) and the feed ([second]). */
    @Suppress("UNUSED_PARAMETER")
    fun SignUpActions(
        color: Long, first: (() -> Unit)?, second: (() -> Unit)?, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        ActionButtons(Color(color.toULong()), { first?.invoke() }, { second?.invoke() }, modifier ?: Modifier)
    }
}
