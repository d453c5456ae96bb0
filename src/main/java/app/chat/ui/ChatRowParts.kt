package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.ChatMessage
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Rapport

/** A chat's text, as the chat room's rows read it. */
val ChatMessage.text: String get() = message

/** The bubble has its tail: the chat opens a group (it is not grouped with the one before). */
val ChatMessage.hasTail: Boolean get() = !isGroupedWithPrevious()

/** The chat shows its time: it closes its group (the next one is of another minute or side). */
val ChatMessage.showsTime: Boolean get() = isSeparatedFromNext()

/** The chat's time, as the rows show it ("h:mm a"). */
val ChatMessage.timeText: String get() = formatTime()

/** A user's message's delivery state. */
val app.chat.UserMessage.sendState: app.chat.MessageState get() = messageState

/** A user's message's id, as the row's click lambdas read it. */
val app.chat.UserMessage.messageId: String get() = id

/** The image that a character's chat carries. */
val ImageChat.asset: Asset get() = image

/** Three dots that pulse in a bubble of [bubbleColor] while the character writes its reply. */
@Composable
fun TypingIndicator(bubbleColor: Color) {
    val transition = rememberInfiniteTransition(label = "")
    val alpha by transition.animateFloat(0.3f, 1f, infiniteRepeatable(tween(600), RepeatMode.Reverse), label = "")
    Row(
        modifier = Modifier.padding(top = 4.dp).background(bubbleColor, RoundedCornerShape(10.dp)).padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        repeat(3) { Box(Modifier.size(6.dp).alpha(alpha).background(Color.Gray, CircleShape)) }
    }
}

/** The rapport's change beside a reply ([GradeBadge]: the points on the grade's background). */
@Composable
fun AnimatedVisibilityScope.RapportChangeBadge(rapportDelta: Int?, grade: Rapport.Grade?) =
    GradeBadge(rapportDelta, grade).invoke(this, currentComposer, 0)
