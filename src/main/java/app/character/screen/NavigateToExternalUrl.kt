/*
 * Main action that carries an external URL string to open.
 */
package app.character.screen

data class NavigateToExternalUrl(val url: String) : MainAction
