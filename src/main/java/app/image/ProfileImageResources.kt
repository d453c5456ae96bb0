package app.image

/**
 * The profile image step's confirm handler, by the name the passcode file's preset route
 * (app.character.ui2.PasswordInputActions, mode 1) gives it.
 */
typealias ProfileImageResources = navigation2.ActionHandler
