/*
 * Stores the arguments for one of three legacy composables in untyped fields and renders the
 * matching one when invoked. Each public constructor fixes a kind code and puts its arguments into
 * payload, target and extra in a set layout. invoke casts the fields back using that same layout,
 * so a constructor and its branch in invoke must change together. Kind 0 goes to
 * renderChatItemLegacy, 1 to renderFeedbackLegacy and 2 to renderCharacterLegacy.
 */
package app.chat.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.character.renderCharacterLegacy
import app.character.state.CharacterFrameState
import app.chat.NoticeMessage
import app.common.renderFeedbackLegacy
import app.deeplink.ViewModelHolder
import app.navigation2.NavControllerHolder

/**
 * Private, so kind and the field types can only be paired through the public constructors; a
 * mismatched pairing would throw a ClassCastException in invoke.
 */
class ChatActionLambda private constructor(
    private val kind: Int,
    private val payload: Any,
    private val enabled: Boolean,
    private val target: Any,
    private val extra: Any,
    private val highlighted: Boolean,
) {
    constructor(
        message: NoticeMessage,
        enabled: Boolean,
        modifier: Modifier,
        text: String,
        highlighted: Boolean,
    ) : this(0, message, enabled, modifier, text, highlighted)

    constructor(
        modifier: Modifier,
        enabled: Boolean,
        highlighted: Boolean,
        onAction: Function1<*, *>,
        state: CharacterFrameState,
    ) : this(2, onAction, enabled, modifier, state, highlighted)

    constructor(
        enabled: Boolean,
        highlighted: Boolean,
        intent: Intent,
        viewModelHolder: ViewModelHolder,
        navController: NavControllerHolder,
    ) : this(1, intent, enabled, viewModelHolder, navController, highlighted)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 takes the character branch, and only the constructor that
        // sets kind 2 leads there.
        when (kind) {
            0 -> renderChatItemLegacy(
                payload as NoticeMessage,
                enabled,
                target as Modifier,
                extra as String,
                highlighted,
            )
            1 -> renderFeedbackLegacy(
                enabled,
                highlighted,
                payload as Intent,
                target as ViewModelHolder,
                extra as NavControllerHolder,
            )
            else -> renderCharacterLegacy(
                target as Modifier,
                enabled,
                highlighted,
                payload as Function1<*, *>,
                extra as CharacterFrameState,
            )
        }
    }
}
