package app.chat.ui

import U.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.avatar.state.AvatarState
import app.chat.ChatItem
import app.chat.DateDivider
import app.chat.UserMessage
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Rapport
import useraction.PlayTTS

/*
 * The chat list's rows as app/ui2/ChatItemContent calls them with an explicit composer: the
 * character's message, the user's message and the date between days. A row that is not [visible]
 * takes its place without showing; one behind the latest is dimmed.
 */

private fun rowAlpha(visible: Boolean, behindLatest: Boolean) = if (!visible) 0f else if (behindLatest) 0.5f else 1f

/**
 * The character's message [item], in [textColor] on [themeColor]; its tap hands it to [onEvent],
 * and its voice, while [playable] is PLAYABLE, sends [onEvent] PlayTTS; the rapport [grade] and
 * its change [count] show under it while it is the latest ([isLatest]) and [showsScore] says so.
 */
@Suppress("UNUSED_PARAMETER")
fun chatMessages(
    item: ChatItem, visible: Boolean, behindLatest: Boolean, isLatest: Boolean, onEvent: (Any?) -> Unit,
    showsScore: () -> Boolean, themeColor: Color, textColor: Color, annotatedColor: Color, modifier: Modifier?,
    grade: Rapport.Grade?, count: Int?, playable: AvatarState, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    Column((modifier ?: Modifier).fillMaxWidth().alpha(rowAlpha(visible, behindLatest)).padding(horizontal = 16.dp, vertical = 4.dp)) {
        Row(
            Modifier.background(themeColor, RoundedCornerShape(16.dp)).clickable { onEvent(item) }.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(item.message, Modifier.weight(1f, fill = false), color = textColor)
            if (playable == AvatarState.PLAYABLE) {
                TextButton(onClick = { onEvent(PlayTTS(item.id)) }) { Text(stringResource(R.string.chat_voice_play), color = annotatedColor) }
            }
        }
        if (isLatest && showsScore() && grade != null) {
            Text("${grade.name} ${count?.let { if (it >= 0) "+$it" else "$it" }.orEmpty()}", color = annotatedColor)
        }
    }
}

/** The user's message [item], on the right in [color]; its tap hands it to [onEvent]. */
@Suppress("UNUSED_PARAMETER")
fun _menu(
    item: UserMessage, visible: Boolean, behindLatest: Boolean, color: Color, isLatest: Boolean,
    onEvent: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().alpha(rowAlpha(visible, behindLatest)).padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            item.message,
            Modifier.background(color, RoundedCornerShape(16.dp)).clickable { onEvent(item) }.padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.White,
        )
    }
}

/** The date [item] between days, centred; the last one of the list has [caution] (the AI notice) under it. */
@Suppress("UNUSED_PARAMETER")
fun dateDivision(
    item: DateDivider, visible: Boolean, modifier: Modifier?, caution: String, isLastDateItem: Boolean,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().alpha(if (visible) 1f else 0f).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(item.message, color = Color.Gray)
        if (isLastDateItem) Text(caution, color = Color.Gray)
    }
}
