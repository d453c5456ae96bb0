package app.login2

import app.login.nav.LoginBusy

/**
 * Reports to the login screen's host whether a request is running and whether back navigation
 * is allowed, so the host can hold back presses while the sign-in runs.
 */
fun LoginEffect(showLoading: Boolean, enableBack: Boolean, navController: (Any?) -> Unit) {
    navController(LoginBusy(showLoading, enableBack))
}
