/*
 * Holds a TextGenerator and declares no other members.
 */
package app.text

class TextSource(
    private val textGenerator: TextGenerator
)
