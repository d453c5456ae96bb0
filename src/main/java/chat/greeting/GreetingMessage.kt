/*
 * Pairs a greeting's text-to-speech audio Uri with its emotion label.
 */
package chat.greeting

import android.net.Uri

internal data class GreetingMessage(
    val ttsUri: Uri,
    val emotion: String
)
