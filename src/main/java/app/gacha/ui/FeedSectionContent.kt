/*
 * Forwards every captured field to SignUpContent, together with the composer it receives.
 */
package app.gacha.ui

import app.components.SignUpContent
import app.navigation.NavResultHandler2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class FeedSectionContent(
    val collections: List<*>,
    val firstIndex: Int,
    val lastIndex: Int,
    val titleUrl: String,
    val onEvent: NavResultHandler2,
    val enabled: Boolean,
    val visible: Boolean,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument passed to invoke is not read. Instead, the stored changedFlags get
        // their lowest bit set and go through updateChangedFlags to become SignUpContent's changed
        // value.
        SignUpContent(
            collections = collections,
            firstIndex = firstIndex,
            lastIndex = lastIndex,
            titleUrl = titleUrl,
            onEvent = onEvent,
            enabled = enabled,
            visible = visible,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0b1)
        )
    }
}
