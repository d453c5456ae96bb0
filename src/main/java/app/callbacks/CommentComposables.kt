/*
 * Renders the comment section of a post in Compose: a lazy list of top-level comments, rows for
 * single comments or replies, the swipe-revealed toggle panels and the bottom input bar.
 * CommentList turns a ServiceResult into a spinner, an empty-state message or one CommentItem per
 * comment, and passes each the user, the callbacks and whether its replies are expanded.
 * CommentItem wraps its content in RevealSwipe and adds a reply-count row that calls
 * ReplyVisibilityHandler. CommenterRow and CommentInput send every user action out through
 * CommentCallbacks or CommentInputActions, keeping only local UI state such as text, line count
 * and reveal offsets. Highlight flags and translation toggles live on the comment objects as
 * mutable state, so these composables both read and reset them.
 */
package app.callbacks

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import avatar.AvatarSize
import colors.AppColors
import colors.BrandColors
import comments.CommentInputActions
import comments.ReplyVisibilityHandler
import components.CommentTextField
import components.HorizontalSpace
import design.AppTypography
import design.Dimens
import app.theme.Spacing
import format.formatCount
import images.AvatarImage
import model.CommentEntry
import app.comments.ReportTarget as PostComment
import placeholders.AvatarPlaceholder
import textfield.FieldColors
import textfield.FieldDecoration
import textfield.FieldStyle
import app.download.RelativeTimeFormatter
import widgets.RevealSwipe
import widgets.keyboardPadding

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Fills its given modifier with the primary swipe colour and puts an 80dp-wide, full-height tap
 * target at the end edge, so the tap area stays at the trailing side however wide the revealed
 * panel is; a tap calls actions.onCollapse.
 */
@Composable
fun CollapseToggle(
        actions: ToggleActions,
        modifier: Modifier,
) {
    Row(
            modifier = modifier.background(AppColors.swipeActionPrimary),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
                modifier =
                        Modifier
                                .width(80.dp)
                                .fillMaxHeight()
                                .clickable { actions.onCollapse() },
                contentAlignment = Alignment.Center,
        ) {
            Icon(
                    painter = painterResource(2131231178),
                    contentDescription = null,
                    tint = Color.White,
            )
        }
    }
}

/**
 * Heart button for liking; the filled or outlined icon comes only from isSelected, so the caller
 * must pass the new liked state back in after onClick before the icon changes.
 */
@Composable
fun ReactionChip(
        isSelected: Boolean,
        onClick: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Haptic feedback fires before onClick, so the user feels the tap even if the callback's work
    // is slow or fails.
    IconButton(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
            modifier =
                    Modifier
                            .padding(horizontal = Dimens.spacingSmall)
                            .clip(RoundedCornerShape(12.dp))
                            .size(40.dp),
    ) {
        Icon(
                imageVector = if (isSelected) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = null,
        )
    }
}

/**
 * Draws one top-level comment inside RevealSwipe, with an optional reply toggle row underneath;
 * repliesExpanded only picks the toggle's label, and the replies themselves are not drawn here.
 */
@Composable
fun CommentItem(
        postComment: PostComment,
        user: User?,
        revealState: RevealState,
        repliesExpanded: Boolean,
        callbacks: CommentCallbacks,
        replyVisibility: ReplyVisibilityHandler,
        modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Remembered without keys, so the formatter is built once per composition of this item and
    // keeps the first context it saw.
    val dateFormatter = remember { RelativeTimeFormatter(context) }
    val isHighlighted = postComment.isHighlighted
    // The State object itself, not its value, goes to PostCommentContent, so colour frames are
    // read further down the tree.
    val containerColor =
            animateColorAsState(
                    targetValue =
                            if (isHighlighted.value) {
                                AppColors.highlightedBackground
                            } else {
                                AppColors.background
                            },
                    label = "containerColor",
            )
    // Handed to PostCommentActions together with revealState; the scope is cancelled when this
    // item leaves composition.
    val scope = rememberCoroutineScope()

    LaunchedEffect(isHighlighted.value) {
        // Clearing the flag lets the container colour fade back
        isHighlighted.value = false
    }

    Column(modifier = modifier) {
        // RevealSwipe gets the remembered revealState and two lambdas: one draws the comment
        // through PostCommentContent, the other draws PostCommentActions, which gets the same
        // revealState and the scope.
        RevealSwipe(
                revealState,
                {
                    PostCommentContent(
                            containerColor,
                            user,
                            postComment,
                            callbacks,
                            postComment.comment,
                            dateFormatter,
                            postComment.showTranslation,
                    )
                },
                { PostCommentActions(user, postComment, callbacks, scope, revealState) },
                null,
                true,
        )

        // ===== Reply Indicator and Expand/Collapse Button =====
        val replyCount = postComment.replyCount
        // The toggle row is shown only for a positive count; with zero replies nothing is drawn
        // below the comment.
        if (replyCount > 0) {
            Row(
                    modifier =
                            Modifier
                                    .padding(
                                            start = Dimens.commentIndent,
                                            top = Dimens.spacingSmall,
                                            end = Dimens.spacingSmall,
                                            bottom = Dimens.spacingSmall,
                                    )
                                    .clickable { replyVisibility.onToggleReplies(postComment) },
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                HorizontalDivider(modifier = Modifier.width(24.dp))
                HorizontalSpace(Dimens.spacingSmall)
                Text(
                        text =
                                if (repliesExpanded) {
                                    stringResource(2131952249)
                                } else {
                                    stringResource(2131952254, replyCount)
                                },
                        color = AppColors.accent,
                        style = AppTypography.body,
                )
            }
        }
    }
}

/**
 * Bottom composer: a reply banner that slides up behind the field, a row of quick emoji, and the
 * text field with the avatar and a send button. The text lives in local state, and every edit is
 * also sent to actions.onTextChanged.
 */
@Composable
fun CommentInput(
        avatarUrl: String?,
        replyTo: CommentEntry?,
        mentionTarget: CommentEntry?,
        actions: CommentInputActions,
        focusRequester: FocusRequester,
        isSubmitting: Boolean,
        modifier: Modifier,
) {
    var inputValue by remember { mutableStateOf(TextFieldValue()) }
    // 0dp with no reply target and 40dp with one, the same as fieldHeight, so the banner slides up
    // by exactly one bar height above the input.
    val replyBarOffset by
            animateDpAsState(targetValue = if (replyTo == null) 0.dp else 40.dp, label = "")
    var replyingToName by remember { mutableStateOf(replyTo?.commenter?.name) }
    // Keyed on mentionTarget, so the name is read again only when a different target object comes
    // in.
    val mentionName by remember(mentionTarget) { mutableStateOf(mentionTarget?.commenter?.name) }

    // A zero-width space in front of the text holds the place of the mention
    if (mentionName != null) {
        val text = inputValue.text
        val prefixedText = if (!text.startsWith("\u200b")) "\u200b" + text else text
        // A caret at index 0 would sit before the placeholder; moving it to (1,1) keeps typing
        // after it. Example: text "hi" with caret 0 becomes the placeholder followed by "hi" with
        // caret 1, while a caret at 2 stays at 2.
        val selection =
                if (inputValue.selection.start == 0) TextRange(1, 1) else inputValue.selection
        // Assigned during composition, but the startsWith check means a second pass leaves the
        // text as it is, so the text is never prefixed twice.
        inputValue = inputValue.copy(text = prefixedText, selection = selection)
    }

    LaunchedEffect(replyTo) {
        // The name is kept while the reply bar slides away
        if (replyTo != null) {
            replyingToName = replyTo.commenter?.name
        }
    }

    Box(modifier = modifier.background(AppColors.background)) {
        val fieldHeight = 40.dp
        // Drawn first in the Box, so the input column below covers it until replyBarOffset pushes
        // it up out from behind.
        Row(
                modifier =
                        Modifier
                                .fillMaxWidth()
                                .height(fieldHeight)
                                .offset { IntOffset(0, -replyBarOffset.roundToPx()) }
                                .background(AppColors.background)
                                .padding(horizontal = Dimens.spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // replyingToName can outlive replyTo, so the label stays readable while the banner
            // slides away; with no name it shows an empty string.
            Text(
                    text = replyingToName?.let { stringResource(2131952250, it) }.orEmpty(),
                    modifier = Modifier.weight(1f).alpha(0.6f),
                    color = AppColors.textPrimary,
                    style = AppTypography.input,
            )
            val iconSize = 24.dp
            // Cancel only notifies actions; the banner hides when the caller passes replyTo back
            // as null.
            IconButton(
                    onClick = { actions.onCancelReply() },
                    modifier = Modifier.size(iconSize),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        Column(modifier = Modifier.keyboardPadding()) {
            Row(
                    modifier =
                            Modifier
                                    .fillMaxWidth()
                                    .background(AppColors.background)
                                    .padding(
                                            horizontal = Dimens.spacingMedium,
                                            vertical = Dimens.spacingSmall,
                                    ),
                    horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // One tappable emoji per entry in reactionEmojis, spread evenly across the row.
                reactionEmojis.forEach { emojiEntry ->
                    Text(
                            text = emojiEntry,
                            modifier =
                                    Modifier.clickable {
                                        val text = inputValue.text + emojiEntry
                                        // The caret goes to the end using text.length in UTF-16
                                        // units, so it lands after the whole emoji; "❤️" adds two
                                        // units, for example. Any earlier selection is dropped.
                                        inputValue = TextFieldValue(text, TextRange(text.length))
                                    },
                            fontSize = 24.sp,
                    )
                }
            }

            Row(
                    modifier =
                            Modifier
                                    .fillMaxWidth()
                                    .keyboardPadding()
                                    .padding(
                                            horizontal = Dimens.spacingMedium,
                                            vertical = Dimens.spacingSmall,
                                    ),
                    verticalAlignment = Alignment.Bottom,
            ) {
                val inputStyle = AppTypography.input
                // Updated from the field's layout callback; it starts at 0, so the first frame is
                // treated as one line.
                var lineCount by remember { mutableIntStateOf(0) }
                AvatarImage(
                        avatarUrl,
                        24.dp,
                        AvatarPlaceholder.Default,
                        Modifier.size(AvatarSize.Small.size),
                )
                HorizontalSpace(Dimens.spacingSmall)

                val textColor = AppColors.textPrimary
                // Colours are passed by position to FieldColors.Default.copy: the input
                // background, then the text colour three times, the third at 60% alpha.
                val colors =
                        FieldColors.Default.copy(
                                AppColors.inputBackground,
                                textColor,
                                textColor.copy(alpha = 0.6f),
                                textColor,
                        )
                val decoration =
                        FieldDecoration(
                                FieldStyle(colors),
                                {
                                    // Submits the raw text, including any zero-width placeholder,
                                    // with the current reply and mention targets; the field is not
                                    // cleared here. The button is disabled while isSubmitting is
                                    // true, which blocks double sends.
                                    IconButton(
                                            onClick = {
                                                actions.onSubmit(inputValue.text, replyTo, mentionTarget)
                                            },
                                            enabled = !isSubmitting,
                                    ) {
                                        Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                                    }
                                },
                                stringResource(2131952251),
                        )

                // weight(1f) lets the field take the width left after the avatar and spacer.
                var fieldModifier = Modifier.weight(1f)
                // A single line keeps the field at the bar's height
                if (lineCount <= 1) {
                    fieldModifier = fieldModifier.height(fieldHeight)
                }
                // Centres one text line in the 40dp bar: a line height of 20dp, for example, gives
                // (40 - 20) / 2 = 10dp above and below.
                val verticalPadding =
                        (fieldHeight - with(LocalDensity.current) { inputStyle.lineHeight.toDp() }) / 2

                CommentTextField(
                        decoration,
                        inputValue,
                        {
                            // Local state is updated first so the field shows the edit right away;
                            // the plain text then goes to actions.
                            inputValue = it
                            actions.onTextChanged(it.text)
                        },
                        fieldModifier.focusRequester(focusRequester),
                        false,
                        inputStyle,
                        null,
                        null,
                        false,
                        5,
                        MentionVisualTransformation(mentionName),
                        { lineCount = it.lineCount },
                        null,
                        RoundedCornerShape(20.dp),
                        PaddingValues(
                                Dimens.spacingMedium,
                                verticalPadding,
                                Dimens.spacingMedium,
                                verticalPadding,
                        ),
                )
            }
        }
    }
}

/**
 * Turns the comments result into a spinner, a list or an empty-state message. The list state is
 * created outside and handed out once through callbacks.onListStateReady.
 */
@Composable
fun CommentList(
        result: ServiceResult<ImmutableList<PostComment>>,
        user: User?,
        expandedParentIds: ImmutableList<String>,
        lazyListState: LazyListState,
        callbacks: CommentCallbacks,
        replyVisibility: ReplyVisibilityHandler,
        modifier: Modifier,
) {
    // Keyed on the state object, so the callback runs again only if a different LazyListState is
    // passed in.
    LaunchedEffect(lazyListState) {
        callbacks.onListStateReady(lazyListState)
    }

    when (result) {
        ServiceResult.Loading -> {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        is ServiceResult.Success -> {
            val comments = result.data
            // An empty Success shows a centred message instead of an empty list.
            if (comments.isNotEmpty()) {
                LazyColumn(
                        modifier = modifier.verticalScrollbar(lazyListState),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 12.dp),
                ) {
                    // Items have no key, so each remembered RevealState belongs to a list position
                    // rather than a comment id, and an open reveal stays at its position if the
                    // list shifts. repliesExpanded checks the comment id against
                    // expandedParentIds.
                    items(comments) { postComment ->
                        CommentItem(
                                postComment = postComment,
                                user = user,
                                revealState = remember { RevealState(0f) },
                                repliesExpanded = postComment.id in expandedParentIds,
                                callbacks = callbacks,
                                replyVisibility = replyVisibility,
                        )
                    }
                }
            } else {
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    Text(
                            text = stringResource(2131952248),
                            color = AppColors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = AppTypography.emptyState,
                    )
                }
            }
        }
        is ServiceResult.Failure -> {}
    }
}

/**
 * Draws one comment row with avatar, name, time, body, text actions and a like chip. Long-press
 * goes to callbacks.onCommentLongPress along with whether the comment is the user's own.
 */
@Composable
fun CommenterRow(
        comment: CommentEntry,
        isOwnComment: Boolean,
        callbacks: CommentCallbacks,
        modifier: Modifier = Modifier,
) {
    val commenter = comment.commenter
    val context = LocalContext.current
    val dateFormatter = remember { RelativeTimeFormatter(context) }
    val isHighlighted = comment.isHighlighted
    // Unlike CommentItem this reads the animated value with by, so the row's background recomposes
    // with every colour frame.
    val containerColor by
            animateColorAsState(
                    targetValue =
                            if (isHighlighted.value) {
                                AppColors.highlightedBackground
                            } else {
                                AppColors.background
                            },
                    label = "containerColor",
            )

    // Runs whenever the flag changes; setting it to false runs the effect once more with false,
    // which changes nothing, so it stops there.
    LaunchedEffect(isHighlighted.value) {
        isHighlighted.value = false
    }

    // Only the user's own comments get an 80dp reveal width, converted to pixels with the current
    // density; other comments get 0, so nothing is revealed.
    val revealWidth = if (isOwnComment) with(LocalDensity.current) { 80.dp.toPx() } else 0f
    // Keyed on comment, so a new comment object gets a fresh state, while a density change alone
    // keeps the old width.
    val revealState = remember(comment) { RevealState(revealWidth) }

    // combinedClickable requires onClick, so an empty one is given; only the long-press does
    // anything here.
    Row(
            modifier =
                    modifier
                            .background(containerColor)
                            .combinedClickable(
                                    onLongClick = {
                                        callbacks.onCommentLongPress(comment, isOwnComment)
                                    },
                                    onClick = {},
                            )
                            .padding(
                                    start = Dimens.commentIndent,
                                    top = Dimens.spacingSmall,
                                    end = Dimens.spacingSmall,
                                    bottom = Dimens.spacingSmall,
                            ),
    ) {
        // Tapping the avatar sends both the commenter and the comment, so the callback knows which
        // row was tapped.
        AvatarImage(
                commenter.avatarUrl,
                24.dp,
                AvatarPlaceholder.Default,
                Modifier
                        .size(AvatarSize.XSmall.size)
                        .clickable { callbacks.onAvatarClick(commenter, comment) },
        )
        HorizontalSpace(Dimens.spacingSmall)

        Column(modifier = Modifier.weight(1f)) {
            // ===== Header: Username, Date =====
            Row {
                Text(
                        text = commenter.name,
                        color = AppColors.textPrimary,
                        style = AppTypography.username,
                )
                HorizontalSpace(Spacing.xSmall)
                Text(
                        text = dateFormatter.format(comment.createdAt * 1000),
                        color = AppColors.textSecondary,
                        style = AppTypography.caption,
                )
            }

            // ===== Comment Body =====
            val showTranslation = comment.showTranslation
            // Rebuilt on each recomposition and reads showTranslation.value inside, so toggling
            // the translation redraws the body.
            val bodyText = buildAnnotatedString {
                val replyToName = comment.replyTo?.name
                // A reply target's name comes first as a bold mention-coloured "@name", with no
                // space before the body text.
                if (replyToName != null) {
                    withStyle(SpanStyle(color = BrandColors.mention, fontWeight = FontWeight.Bold)) {
                        append("@$replyToName")
                    }
                }
                if (showTranslation.value) {
                    // The fallback text shows only if showTranslation is true while translatedText
                    // is null; the toggle below appears only when a translation exists.
                    append(comment.translatedText ?: "No Translated Text")
                } else {
                    append(comment.text)
                }
            }
            Text(
                    text = bodyText,
                    color = AppColors.textPrimary,
                    style = AppTypography.body,
            )

            // ===== Actions =====
            val actionSpacing = 12.dp
            Row {
                Text(
                        text = stringResource(2131952253),
                        modifier = Modifier.clickable { callbacks.onReplyClick(comment) },
                        color = AppColors.textSecondary,
                        style = AppTypography.body,
                )
                Spacer(modifier = Modifier.width(actionSpacing))
                Text(
                        text = formatCount(comment.likeCount) + " " + stringResource(2131951948),
                        modifier = Modifier.clickable { callbacks.onLikesClick(comment) },
                        color = AppColors.textSecondary,
                        style = AppTypography.body,
                )
                Spacer(modifier = Modifier.width(actionSpacing))
                // Report is offered only on other people's comments.
                if (!isOwnComment) {
                    Text(
                            text = stringResource(2131952072),
                            modifier = Modifier.clickable { callbacks.onReportClick(comment) },
                            color = AppColors.textSecondary,
                            style = AppTypography.body,
                    )
                }
                // The spacer sits inside this branch, so no extra gap is added when there is no
                // translation.
                if (comment.translatedText != null) {
                    Spacer(modifier = Modifier.width(actionSpacing))
                    Text(
                            text = stringResource(2131951900),
                            modifier =
                                    Modifier.clickable {
                                        // Flips the mutable state held on the comment, so the
                                        // choice stays with that comment object rather than this
                                        // row's composition.
                                        showTranslation.value = !showTranslation.value
                                    },
                            color = AppColors.textSecondary,
                            style = AppTypography.body,
                    )
                }
            }
        }

        // The liked state comes from comment.isLiked, so the heart changes only after the caller
        // updates the comment.
        ReactionChip(
                isSelected = comment.isLiked,
                onClick = { callbacks.onLikeClick(comment) },
        )
    }
}

/**
 * Mirror of CollapseToggle with the secondary swipe colour; here the tap target is an 80dp square
 * rather than full height, and a tap calls actions.onExpand.
 */
@Composable
fun ExpandToggle(
        actions: ToggleActions,
        modifier: Modifier,
) {
    Row(
            modifier = modifier.background(AppColors.swipeActionSecondary),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
                modifier =
                        Modifier
                                .size(80.dp)
                                .clickable { actions.onExpand() },
                contentAlignment = Alignment.Center,
        ) {
            Icon(
                    painter = painterResource(2131231109),
                    contentDescription = null,
                    tint = Color.White,
            )
        }
    }
}

/**
 * Seven quick-insert emoji, shown in this order by CommentInput; each tap appends one entry to the
 * end of the input.
 */
val reactionEmojis: ImmutableList<String> = persistentListOf(
    "❤️",
    "🙋",
    "👍",
    "😃",
    "😍",
    "😮",
    "😂"
)
