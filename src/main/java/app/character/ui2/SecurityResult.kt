package app.character.ui2

/**
 * Navigation result of the screen privacy (passcode lock) settings.
 */
sealed interface SecurityResult

/** Leave the security settings. */
data object SecurityBack : SecurityResult

/** No passcode is set yet: open the passcode setup. */
data object OpenPasswordSetup : SecurityResult

/** Open the unlock screen to confirm the passcode. */
data object OpenUnlock : SecurityResult
