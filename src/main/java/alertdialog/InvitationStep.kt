package alertdialog

/** The kind of an entry of a dropdown menu ([LkDropdownMenuItem.type]). */
interface InvitationStep
