/*
 * Builds the foreground content of a chat entry inside a RowScope: an avatar, the name with an
 * optional badge, the time of the last message, and a two-line preview of that message. A tap on
 * the row sends ChatClick and a tap on the avatar sends ProfileClick, both through onAction. The
 * caller supplies the colors, and a blinking overlay runs while isBlinking is true.
 */
package app.character.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import badge.NameBadge
import base.BlinkAnimation
import blink.animateBlinking
import colors.AvatarBackground
import image.NetworkImage
import typography.AppTypography

/**
 * Returns a lambda instead of drawing the UI directly, and it captures all arguments when created.
 * In the row's modifier chain, clip comes before background so the fill gets rounded corners, and
 * clickable comes before padding so the padded edge also responds to taps.
 */
fun SwipeRevealContent(
    modifier: Modifier,
    backgroundColor: Color,
    isBlinking: Boolean,
    onAction: (ChatItemAction) -> Unit,
    profileImageUrl: String,
    lastChat: String,
    textColor: Color,
    lastChatTime: String,
    characterName: String,
    badge: String?,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor, RectangleShape)
            .animateBlinking(isBlinking, Color.White, BlinkAnimation, Color.Black.copy(alpha = 0.5f), 500, 500)
            .clickable { onAction(ChatClick) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This 64 dp avatar has its own clickable nested inside the row's, so a tap on the image
        // sends ProfileClick instead of ChatClick; it has no content description.
        NetworkImage(
            profileImageUrl,
            null,
            Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(26.dp))
                .background(AvatarBackground, RectangleShape)
                .clickable { onAction(ProfileClick) },
            contentScale = ContentScale.Crop,
        )
        // This text column sits right of the avatar, with 4 dp between the header line and the
        // message preview.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // SpaceBetween pushes the name group to the start and the time to the end of the
            // full-width header.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        characterName,
                        style = AppTypography.title.copy(
                            color = textColor,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.8.sp,
                            lineHeightStyle = LineHeightStyle(
                                LineHeightStyle.Alignment.Center,
                                LineHeightStyle.Trim.None,
                            ),
                        ),
                    )
                    // A badge is drawn 4 dp after the name, but only when a badge string is given.
                    if (badge != null) {
                        NameBadge(badge, Modifier.padding(start = 4.dp))
                    }
                }
                // The time is a 12 sp caption, and its 12 dp start padding keeps it apart from a
                // long name.
                Text(
                    lastChatTime,
                    Modifier.padding(start = 12.dp),
                    style = AppTypography.caption.copy(color = textColor, fontSize = 12.sp),
                )
            }
            // A message starting with the blur marker is shown blurred, without the marker.
            val (isBlurred, message) = if (lastChat.startsWith("\$[blur]")) {
                // For example, "$[blur]hi" gives isBlurred true and the message "hi".
                Pair(true, lastChat.removePrefix("\$[blur]"))
            } else {
                // A message without the marker is shown unchanged and unblurred.
                Pair(false, lastChat)
            }
            // Blurred text gets a 4 dp blur with rounded-edge treatment plus 2 dp of padding; in
            // both cases the preview stops at two lines and ends with an ellipsis.
            Text(
                message,
                (if (isBlurred) Modifier.blur(4.dp, BlurredEdgeTreatment(RoundedCornerShape(4.dp))) else Modifier)
                    .padding(if (isBlurred) 2.dp else 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.body.copy(color = textColor, fontWeight = FontWeight.Normal),
            )
        }
    }
}
