package app.home2

/** The view model of the passcode registration screen, by the name that screen uses. */
typealias PrivacyPasswordViewModel = SettingViewModel
