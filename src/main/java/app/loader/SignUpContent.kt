package app.loader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.home4.NicknameViewModel
import app.home4.SignUpViewModel
import app.home4.TutorialsCallbacks
import app.navigation.NavigationHandler
import app.signup.ui.SignUpRoute

/** What a sign-up route lambda captures for its screen: the sign-up view model. */
typealias SignUpArgs = SignUpViewModel

/**
 * The sign-up screen as compiled route lambdas call it, with an explicit [composer]:
 * [SignUpRoute] over [args], its results to [onResult]; a null nickname or image view model is
 * the route's own.
 */
fun SignUpLambda(
    onResult: NavigationHandler,
    args: SignUpArgs,
    nicknameViewModel: NicknameViewModel?,
    profileImages: TutorialsCallbacks?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        SignUpRoute(onResult, Modifier, args, nicknameViewModel ?: hiltViewModel(), profileImages ?: hiltViewModel())
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
