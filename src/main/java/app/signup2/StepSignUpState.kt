package app.signup2

import app.dialog.Dialog

/** A sign-up step that shows its own panel; the name the character screens use for [InvitationStep]. */
typealias StepSignUpState = InvitationStep

/** The profile image step, whose panel asks to go on or back; the name the character screens use. */
typealias ProfileConfirmState = SayProfileImageInstructions

/** A sign-up step that shows the character's action panel. */
interface ActionStep : InvitationStep

/** The last sign-up step, with its own panel. */
interface FinishStep : InvitationStep

/** A sign-up step that shows a dialog; a null [dialog] shows [DefaultDialog]. */
interface DialogShownState : NamedSignUpState {
    val dialog: Dialog?
}

/** The dialog a sign-up step shows when it names none. */
data object DefaultDialog : Dialog
