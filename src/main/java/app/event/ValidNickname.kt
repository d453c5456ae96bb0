package app.event

/**
 * Input state of the nickname field once the nickname passed every check.
 */
data object ValidNickname : Marker
