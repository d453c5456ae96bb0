package app.signup2

/**
 * A step shown as a dialog over the profile, which can be hidden.
 */
interface ProfileState : Page {
    val visible: Boolean
}
