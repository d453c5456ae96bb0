package id

/** The user goes back one sign-up step. */
data object EventBack : ShareType
