package id

/** The user moves on from the current sign-up step. */
data object EventNext : ShareType
