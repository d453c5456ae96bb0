package app.signup2

/**
 * A sign-up step that the back action can leave for an earlier one.
 */
interface InvitationStep : Page {

    /** The step that the back action leads to. */
    fun previous(): Page
}
