/*
 * An effect carrying the clicked scheme string, compared by value.
 */
package effect

data class SchemeClicked(val scheme: String) : UiEffect
