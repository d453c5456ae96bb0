package app.character.ui2

import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import app.popback.PopBackResult
import app.theme.LkTypography

/*
 * The results that the settings screens hand to [NavResultCallback], and the two ways it closes a
 * screen of the settings' NavHost.
 */

/** Back from a settings screen ([NavResultCallback]'s kind 0). */
data object NavigateBack : ScreenState

/** A settings page is closed (kind 2). */
data object PageClosed

/** Open the passcode setup (kind 3). */
data object SetupPasswordRequest

/** A settings screen is closed (kind 4). */
data object ScreenClosed

/** What the passcode setup ([PrivacySettingsScreen]) reports once a passcode is saved: go up. */
typealias PasswordRegistered = PopBackResult

/** Where [PrivacySettingsScreen] hands its result ([PasswordRegistered]). */
typealias PrivacyPasswordNavigator = (Any?) -> Unit

/** Closes the current screen. */
fun NavHostController.t() {
    popBackStack()
}

/** Goes up from the current screen. */
fun NavHostController.s() {
    navigateUp()
}

/** The body text style, by the name the settings screens use. */
val LkTypography.body: TextStyle get() = bodyMedium

/**
 * The passcode lock's switch, tapped: flips the lock as app.loader.SignUpLambda's kind 8 does (on
 * only with a saved passcode, else [onResult] opens the passcode setup).
 */
fun app.home2.SettingsStateViewModel.openLogoutDialog(onResult: NavResultCallback) {
    app.loader.SignUpLambda(8, this, onResult).invoke(!(mutableState.value as Boolean))
}
