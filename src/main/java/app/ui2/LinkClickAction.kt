/*
 * Handles a click at a character offset by opening the URL stored in a matching annotation. Kind 0
 * checks only the TermsOfService tag; any other kind checks TermsOfService and then PrivacyPolicy.
 */
package app.ui2

import android.content.Context
import app.links.openUrl
import androidx.compose.ui.text.AnnotatedString as AnnotatedText

public class LinkClickAction(
    val annotatedText: AnnotatedText,
    val context: Context,
    val kind: Int,
) : Function1<Int, Unit> {
    override fun invoke(offset: Int): Unit {
        if (kind == 0) {
            // With start and end both at the offset, only annotations whose range covers that
            // character are returned, and only the first one is used.
            val termsRange = annotatedText.getStringAnnotations("TermsOfService", offset, offset).firstOrNull()
            if (termsRange != null) {
                openUrl(context, termsRange.item as String)
            }
        } else {
            val termsRange = annotatedText.getStringAnnotations("TermsOfService", offset, offset).firstOrNull()
            if (termsRange != null) {
                openUrl(context, termsRange.item as String)
            }

            val privacyRange = annotatedText.getStringAnnotations("PrivacyPolicy", offset, offset).firstOrNull()
            if (privacyRange != null) {
                openUrl(context, privacyRange.item as String)
            }
        }
        return Unit
    }
}
