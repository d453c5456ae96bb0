package id

/** The user chose to enter an invitation code. */
data object EventHome : ShareType
