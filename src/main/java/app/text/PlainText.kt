/*
 * Data class wrapping a string, printed as Plain(text=...).
 */
package app.text

data class PlainText(
    private val text: String
) {
    override fun toString(): String {
        return "Plain(text=$text)"
    }
}
