/*
 * Renders chat rows in Jetpack Compose: incoming items with an avatar and a type-specific body,
 * outgoing user messages with send-state controls, centered notice chips, and a row of regenerate
 * and rating buttons. renderChatItem draws the avatar header, delegates the text bubble to
 * renderChatBody, then adds media, episode, scenario or typing content by item type, and finally
 * the feedback row. Both bubble renderers color every *starred* span of the text with the emphasis
 * color. Each row fades to its target alpha over 200 ms. User actions are not handled here; they
 * go to ChatViewModel methods or to the onChatAction and onRate callbacks.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.avatar.state.AvatarState
import app.chat.ChatItem
import chatitem.EpisodeChatItem
import app.chat.ImageChatItem
import chatitem.MediaPostChatItem
import chatitem.NoticeChatItem
import chatitem.OpponentPendingChatItem
import chatitem.ScenarioTriggerChatItem
import chatitem.SendState
import chatitem.TextChatItem
import chatitem.UserChatItem
import chatscreen.ChatAction
import chatscreen.ChatViewModel
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Rapport
import common.ChatMediaImage
import common.HorizontalSpace
import common.VerticalSpace
import components.AvatarHeader
import episode.DisplayEpisodeCard
import image.ChatImage
import media.MediaFrame
import palette.ChipBackground
import scenario.ScenarioTriggerBar
import app.ui.theme.AppFontFamily
import theme.AppTypography

/**
 * Draws one incoming item: the avatar header on top, then the bubble (except for scenario triggers
 * and typing placeholders), then content chosen by the item's type, then feedback buttons when
 * allowed. The fade is applied in graphicsLayer at draw time, so a hidden row keeps its layout
 * space and only becomes transparent.
 */
@Composable
fun renderChatItem(
    message: ChatItem,
    isVisible: Boolean,
    isFaded: Boolean,
    isLastInGroup: Boolean,
    viewModel: ChatViewModel,
    canShowRegeneration: () -> Boolean,
    bubbleColor: Color,
    textColor: Color,
    emphasisColor: Color,
    modifier: Modifier = Modifier,
    grade: Rapport.Grade?,
    rapportDelta: Int?,
    avatarState: AvatarState
) {
    // Target opacity is 0 when hidden, 0.5 when visible but faded, and 1 otherwise;
    // animateFloatAsState eases toward whichever value is current.
    val targetAlpha = when (isVisible) {
        true -> if (isFaded) 0.5f else 1f
        false -> 0f
    }
    val contentAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = 200),
        label = ""
    )
    // Keyed on message, so tail and timestamp flags are re-read only when a different item is
    // passed in.
    val hasTail = remember(message) { message.hasTail }
    val showTime = remember(message) { message.showsTime }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = contentAlpha }
    ) {
        // Works out to 12 dp when the time is shown or the item ends its group, and 4 dp
        // otherwise, so items inside a group sit closer together.
        val bottomPadding = if (showTime && !isLastInGroup) 12.dp else if (isLastInGroup) 12.dp else 4.dp
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp, bottom = bottomPadding)
        ) {
            // The avatar header is drawn for every item type; the click sends both the avatar
            // state and the item to the view model.
            AvatarHeader(
                avatarState,
                Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .zIndex(1f)
            ) { viewModel.onAvatarClick(avatarState, message) }

            // These two types have no text bubble; the when block below gives them their whole
            // body.
            if (message !is ScenarioTriggerChatItem && message !is OpponentPendingChatItem) {
                renderChatBody(
                    message = message,
                    isVisible = isVisible,
                    hasTail = hasTail,
                    showTime = showTime,
                    onLongPress = { viewModel.onMessageLongPress(it) },
                    bubbleColor = bubbleColor,
                    textColor = textColor,
                    emphasisColor = emphasisColor,
                    grade = grade,
                    rapportDelta = rapportDelta
                )
            }

            when (message) {
                is MediaPostChatItem -> {
                    // Any ClassCastException raised while reading the first media entry is printed
                    // and treated as no asset, so the row still renders without media.
                    val asset = try {
                        message.mediaPost?.media?.firstOrNull()
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    }
                    if (asset != null) {
                        val contentType = asset.contentType
                        VerticalSpace(height = 8f)
                        // Images show the medium-size URL and open through onMediaClick; videos
                        // show their preview URL and open through onVideoClick. Both use a fixed
                        // 164×228 dp frame.
                        when (contentType) {
                            Asset.ContentType.IMAGE -> {
                                ChatMediaImage(
                                    asset.mediumUrl,
                                    12.dp,
                                    MediaFrame(0, 12.dp, Color.Transparent),
                                    { viewModel.onMediaClick(message) },
                                    Modifier
                                        .width(164.dp)
                                        .height(228.dp)
                                )
                            }
                            Asset.ContentType.VIDEO -> {
                                ChatMediaImage(
                                    asset.previewUrl,
                                    12.dp,
                                    MediaFrame(0, 12.dp, Color.Transparent),
                                    { viewModel.onVideoClick(message) },
                                    Modifier
                                        .width(164.dp)
                                        .height(228.dp)
                                )
                            }
                            else -> {}
                        }
                    }
                }
                is EpisodeChatItem -> {
                    // Copied into a local val so the null check smart-casts it, and the click
                    // lambda captures the checked value.
                    val episode = message.episode
                    if (episode != null) {
                        VerticalSpace(height = 8f)
                        DisplayEpisodeCard(
                            episode,
                            Modifier
                                .width(164.dp)
                                .clickable { viewModel.onEpisodeClick(episode) }
                        )
                    }
                }
                is ScenarioTriggerChatItem -> {
                    // The bar reports the chosen scenario straight to the view model and fills the
                    // width minus a 16 dp end gap.
                    ScenarioTriggerBar(
                        message,
                        { viewModel.onScenarioSelected(it) },
                        Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(end = 16.dp)
                    )
                }
                is OpponentPendingChatItem -> {
                    // A pending reply is drawn only as a typing indicator in the bubble color.
                    TypingIndicator(bubbleColor)
                }
                is TextChatItem -> {
                    // no specialized media
                }
                is ImageChatItem -> {
                    // Tapping the image passes the asset itself, not the chat item, to
                    // onImageClick.
                    val asset = message.imageChat?.asset
                    if (asset != null) {
                        val previewUrl = asset.previewUrl
                        ChatImage(
                            previewUrl ?: "",
                            Modifier
                                .padding(top = 10.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .width(172.dp)
                                .height(230.dp)
                                .clickable { viewModel.onImageClick(asset) }
                        )
                    }
                }
            }

            // canShowRegeneration is called on every recomposition, so its result can change
            // without new parameters; only items whose origin type is NORMAL get feedback buttons.
            if (canShowRegeneration() && message.originType == Chat.OriginType.NORMAL) {
                VerticalSpace(height = 10f)
                renderFeedbackButtons(
                    onRegenerate = { viewModel.onRegenerate(message) },
                    onRate = { rating -> viewModel.onRate(message, rating) },
                    modifier = Modifier.height(28.dp)
                )
            }
        }
    }
}

/**
 * Draws the incoming text bubble followed by a slot holding the rapport badge and the timestamp,
 * both aligned to the bubble's bottom edge. Long presses report the item, but only while it is
 * visible.
 */
@Composable
fun renderChatBody(
    message: ChatItem,
    isVisible: Boolean,
    hasTail: Boolean,
    showTime: Boolean,
    onLongPress: (ChatItem) -> Unit,
    bubbleColor: Color,
    textColor: Color,
    emphasisColor: Color,
    modifier: Modifier = Modifier,
    grade: Rapport.Grade?,
    rapportDelta: Int?
) {
    // Matches an asterisk, one or more non-asterisk characters, and a closing asterisk. Lone or
    // empty pairs such as "*a" or "**" do not match and keep the base color.
    val pattern = remember { "\\*[^*]+\\*".toRegex() }
    val text = message.text

    // Whole text in the base color, *starred* parts recolored
    val annotatedString = remember(textColor, text, emphasisColor) {
        // The whole text is first added in the base color, then each match is recolored. For "hi
        // *waves* ok" the match range is 3..9, so the style covers 3 until 10 (the end index is
        // exclusive), asterisks included.
        buildAnnotatedString {
            withStyle(SpanStyle(color = textColor)) {
                append(message.text)
            }
            pattern.findAll(message.text).forEach { matchResult ->
                val range = matchResult.range
                addStyle(SpanStyle(color = emphasisColor), range.first, range.last + 1)
            }
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        // Starts false in each new composition, so the badge fades in only once the effect below
        // has run.
        var showRapport by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 10.dp))
                .widthIn(max = 240.dp)
                .pointerInput(isVisible) {
                    // The key restarts the detector when visibility changes, and the check inside
                    // ignores long presses while the item is hidden.
                    detectTapGestures(onLongPress = { if (isVisible) onLongPress(message) })
                }
                .drawBehind { drawRect(bubbleColor) }
        ) {
            val textStyle = AppTypography.body.copy(lineHeight = 18.2.sp)
            // Items whose origin type is SECRET get a 4 dp blur; the Rectangle treatment keeps the
            // blur inside the text bounds.
            val textModifier = when (message.originType) {
                Chat.OriginType.SECRET -> Modifier.blur(4.dp, BlurredEdgeTreatment.Rectangle)
                else -> Modifier
            }
            // The start padding is 8 dp with a tail and 10 dp without one.
            Text(
                text = annotatedString,
                modifier = textModifier
                    .padding(vertical = 8.dp)
                    .padding(end = 8.dp)
                    .padding(start = if (hasTail) 8.dp else 10.dp),
                style = textStyle
            )
        }

        val hasRapport = rapportDelta != null
        // Runs on first composition and again whenever hasRapport flips, and each run sets
        // showRapport to true.
        LaunchedEffect(hasRapport) {
            showRapport = true
        }
        HorizontalSpace(width = 4f)
        // The badge and the timestamp share this box and are both pinned to its bottom-start
        // corner, so they overlap rather than stack.
        Box(modifier = Modifier.wrapContentSize()) {
            androidx.compose.animation.AnimatedVisibility(
                visible = showRapport,
                modifier = Modifier.align(Alignment.BottomStart),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                RapportChangeBadge(rapportDelta, grade)
            }
            if (showTime) {
                Text(
                    text = message.timeText,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.BottomStart),
                    color = Color(0xFF707070),
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Draws a centered notice chip, with an optional label chip below it, fading in or out over 200
 * ms.
 */
@Composable
fun renderHeaderCard(
    message: NoticeChatItem,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    label: String,
    showLabel: Boolean
) {
    val contentAlpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = ""
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = contentAlpha },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 20 dp bottom gap sits on the notice only when there is no label; otherwise the label
        // carries it, so the card ends with the same spacing either way.
        Text(
            text = message.text,
            modifier = Modifier
                .padding(top = 4.dp, bottom = if (showLabel) 0.dp else 20.dp)
                .background(ChipBackground.copy(alpha = 0.4f), CircleShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            style = AppTypography.caption
        )
        // The label is inset 40 dp on each side and centered, so long labels wrap inside the chip.
        if (showLabel) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 40.dp, end = 40.dp, bottom = 20.dp)
                    .background(ChipBackground.copy(alpha = 0.4f), CircleShape)
                    .padding(horizontal = 14.5.dp, vertical = 6.dp),
                color = Color.White,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.42.sp
                )
            )
        }
    }
}

/**
 * Draws a circular regenerate button followed by four rating buttons. Only callbacks are invoked;
 * any state change happens in the caller.
 */
@Composable
fun renderFeedbackButtons(
    onRegenerate: () -> Unit,
    onRate: (Int) -> Unit,
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Loaded once and reused by all four rating buttons.
        val ratingIcon = painterResource(2131231174)
        // The clip after the background keeps the click ripple inside the 28 dp circle.
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(Color.White.copy(alpha = 0.6f), CircleShape)
                .clip(CircleShape)
                .clickable { onRegenerate() },
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(2131231134),
                    contentDescription = null,
                    tint = Color.Black.copy(alpha = 0.6f)
                )
            }
        }
        HorizontalSpace(width = 20f)
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Ratings are zero-based: the buttons send 0, 1, 2 and 3 to onRate.
            repeat(4) { index ->
                IconButton(
                    onClick = { onRate(index) },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(painter = ratingIcon, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Draws an outgoing user message aligned to the end edge in a white bubble. A sent message may
 * show its time; any other send state shows resend and delete buttons instead.
 */
@Composable
fun renderStatusMessage(
    message: UserChatItem,
    isVisible: Boolean,
    isFaded: Boolean,
    emphasisColor: Color,
    isLastInGroup: Boolean,
    onChatAction: (ChatAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Same emphasis rule as renderChatBody, but no base color is set, so unstarred text uses the
    // style's default color.
    val pattern = remember { "\\*[^*]+\\*".toRegex() }
    val text = message.text

    // Whole text as is, *starred* parts recolored
    val annotatedString = remember(text, emphasisColor) {
        buildAnnotatedString {
            append(text)
            pattern.findAll(text).forEach { matchResult ->
                val range = matchResult.range
                addStyle(SpanStyle(color = emphasisColor), range.first, range.last + 1)
            }
        }
    }

    val targetAlpha = when (isVisible) {
        // Fully visible user messages reach only 0.9 opacity, not 1.
        true -> if (isFaded) 0.5f else 0.9f
        false -> 0f
    }
    val contentAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = 200),
        label = ""
    )
    val hasTail = remember(message) { message.hasTail }
    val showTime = remember(message) { message.showsTime }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = contentAlpha }
    ) {
        // Zero when the time is shown and the item is not last in its group, 12 dp when it is
        // last, and 4 dp otherwise.
        val bottomPadding = if (showTime && !isLastInGroup) 0.dp else if (isLastInGroup) 12.dp else 4.dp
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp, bottom = bottomPadding),
            verticalAlignment = Alignment.Bottom
        ) {
            // Any state other than SUCCESS counts as unsent and gets the action buttons in place
            // of the timestamp.
            if (message.sendState == SendState.SUCCESS) {
                if (message.showsTime) {
                    Text(
                        text = message.timeText,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = Color(0xFF707070),
                        style = AppTypography.caption
                    )
                    HorizontalSpace(width = 4f)
                }
            } else {
                // The resend and delete buttons wrap the whole UserChatItem in a ChatAction for
                // the caller to handle.
                IconButton(
                    onClick = { onChatAction(ChatAction.Resend(message)) },
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.6f), CircleShape)
                        .padding(4.dp)
                        .size(20.dp)
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
                HorizontalSpace(width = 8f)
                IconButton(
                    onClick = { onChatAction(ChatAction.Delete(message)) },
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.6f), CircleShape)
                        .padding(4.dp)
                        .size(20.dp)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                HorizontalSpace(width = 4f)
            }

            // The bubble's square corner is top-end, mirroring the incoming bubble's square
            // top-start corner.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp))
                    .widthIn(max = 240.dp)
                    .drawBehind { drawRect(Color.White) }
            ) {
                val textStyle = AppTypography.body.copy(lineHeight = 18.2.sp)
                // Here the tail flag changes the end padding (8 dp with a tail, 10 dp without),
                // the side nearest the tail.
                Text(
                    text = annotatedString,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = if (hasTail) 8.dp else 10.dp,
                        bottom = 8.dp
                    ),
                    style = textStyle
                )
            }
        }
    }
}
