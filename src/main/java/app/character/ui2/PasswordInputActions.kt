/*
 * One (Any?) -> Unit object carries two unrelated callbacks, and the constructor used decides
 * which one invoke runs. The arguments are kept in shared Any-typed fields and cast back in
 * invoke. One branch drives a two-step set-password flow from the keyboard's Next action: the
 * first entry moves the view model into confirming, and a matching second entry stores the
 * password and finishes. The other branch adds a composable destination to a navigation graph.
 */
package app.character.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import home.ViewModelActionCallback as SignUpLambda
import app.home2.PrivacyPasswordViewModel
import app.home4.TutorialsCallbacks
import app.image.ProfileImageResources
import app.state2.PasswordConfirming
import app.state2.PasswordEntering
import app.state2.PasswordState
import app.signup.ui.SignUpTutorialsContent
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.flow.update

// Mode 0 handles the password keyboard action, mode 1 registers the profile image presets route.
class PasswordInputActions : (Any?) -> Unit {
    /**
     * Only the constructors set this. invoke runs the password branch for 0 and treats every other
     * value as the route branch.
     */
    private val modeIndex: Int
    private val owner: Any
    private val callback: Any
    private val extra: Any
    /**
     * These are held as State objects, not values, so each invoke reads whatever they hold at that
     * moment.
     */
    private val firstState: State<*>
    private val secondState: State<*>
    private val lastArgument: Any

    constructor(
        character: SignUpTutorialsCharacter,
        signUpLambda: SignUpLambda,
        profileImageResources: ProfileImageResources,
        presets: State<*>,
        profileImageSelection: State<*>,
        tutorialsCallbacks: TutorialsCallbacks
    ) {
        modeIndex = 1
        owner = character
        callback = signUpLambda
        extra = profileImageResources
        firstState = presets
        secondState = profileImageSelection
        lastArgument = tutorialsCallbacks
    }

    constructor(
        vm: PrivacyPasswordViewModel,
        onNavigate: PrivacyPasswordNavigator,
        passwordState: State<PasswordState>,
        passwordInvalid: State<Boolean>,
        password: MutableState<String>,
        wrongPassword: MutableState<Boolean>
    ) {
        modeIndex = 0
        owner = vm
        callback = onNavigate
        firstState = passwordState
        secondState = passwordInvalid
        extra = password
        lastArgument = wrongPassword
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (modeIndex) {
            0 -> {
                val onNavigate = callback as PrivacyPasswordNavigator
                val password = extra as MutableState<String>
                val wrongPassword = lastArgument as MutableState<Boolean>
                val vm = owner as PrivacyPasswordViewModel
                val passwordInvalid = secondState.value as Boolean
                when (val value = firstState.value as PasswordState) {
                    // Blank input does nothing. For example, entering 1234 moves the state to
                    // PasswordConfirming("1234"), and the screen then resets the field for the
                    // second entry.
                    PasswordEntering -> {
                        if (!passwordInvalid) {
                            val newPassword = password.value
                            vm.passwordState.update { PasswordConfirming(newPassword) }
                        }
                    }

                    is PasswordConfirming -> {
                        if (!passwordInvalid) {
                            // Entering 1234 again stores it and navigates with PasswordRegistered.
                            // Entering 1243 only sets wrongPassword, so the state stays in
                            // confirming.
                            if (value.password == password.value) {
                                val confirmedPassword = password.value
                                val settingUseCase = vm.settingUseCase
                                // The password is written under this preference key before screen
                                // privacy is enabled and before navigation. apply() saves in the
                                // background instead of blocking.
                                settingUseCase.getPreferences().edit()
                                    .putString("key-screen-privacy-password", confirmedPassword).apply()
                                settingUseCase.setScreenPrivacyEnabled(true)
                                onNavigate.invoke(PasswordRegistered)
                            } else {
                                wrongPassword.value = true
                            }
                        }
                    }
                }
            }

            else -> {
                val builder = receiver as NavGraphBuilder
                val character = owner as SignUpTutorialsCharacter
                val signUpLambda = callback as SignUpLambda
                val profileImageResources = extra as ProfileImageResources
                val tutorialsCallbacks = lastArgument as TutorialsCallbacks
                // The content receives both State objects themselves, so it reads their current
                // values whenever it composes.
                builder.composable("profile_image_presets_route") {
                    SignUpTutorialsContent(
                        character,
                        signUpLambda,
                        profileImageResources,
                        firstState,
                        secondState,
                        tutorialsCallbacks
                    )
                }
            }
        }
    }
}
