package update

/**
 * Asks the user to update the app: shown when the installed build is older than the oldest build
 * the server still accepts, with the server's [message].
 */
data class UpdateNotice(val message: String)
