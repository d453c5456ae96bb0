package id

/**
 * A sign-up step request: the value a sign-up screen shares with its view model.
 */
interface ShareType
