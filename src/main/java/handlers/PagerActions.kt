package handlers

import android.app.Activity
import androidx.compose.runtime.State
import app.home4.SignUpViewModel
import app.navigation.NavResultHandler2
import app.signup2.Page
import app.signup2.SignUpScreenState
import kotlin.jvm.internal.Ref

/** Back on the pager screen's page: the sign-up goes back one step. */
class BackAction(
    val page: Page,
    val onResult: NavResultHandler2,
    val viewModel: SignUpViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = viewModel.navigateBack()
}

/** The pager page's activity action; the page names none, so it does nothing. */
class ActivityAction(
    val viewModel: SignUpViewModel,
    val activity: Activity?,
    val uiState: State<SignUpScreenState>,
    val result: Ref.ObjectRef<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
