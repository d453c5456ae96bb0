package callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home4.NicknameViewModel
import app.home4.SignUpViewModel
import app.home4.validateNickname
import home.ViewModelActionCallback
import kotlinx.coroutines.launch

/**
 * A text handed to a view model by kind: kind 8 checks it as the nickname; on the sign-up view
 * model, the kind is its ViewModelActionCallback action.
 */
class ViewModelCallback(val viewModel: ViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        when (val model = viewModel) {
            is NicknameViewModel -> model.viewModelScope.launch { model.validateNickname(text) }
            is SignUpViewModel -> ViewModelActionCallback(model, kind)()
        }
    }
}
