/*
 * Renders one row of a lazy chat list. It takes the item at the given index, uses the scroll flags
 * and the three boolean suppliers to decide whether the row is visible and whether it sits behind
 * the latest item, then calls chatMessages, _menu or dateDivision according to the item's type. It
 * does its own change tracking in the Compose item-content shape. It opens one outer replace group
 * per call and one per branch, and closes each before returning.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.PlayableState
import app.chat.ChatItem
import app.chat.ChatMessage
import app.chat.DateDivider
import app.chat.UserMessage
import app.chat.ui._menu
import app.chat.ui.chatMessages
import app.chat.ui.dateDivision
import app.util.Errors2
import com.prinovio.loki.domain.chat.model.Chat

class ChatItemContent(
    private val items: List<ChatItem>,
    private val isStreaming: Boolean,
    private val canReply: () -> Boolean,
    private val isBusy: () -> Boolean,
    private val isRetryAllowed: () -> Boolean,
    private val chatState: ChatRoomScreenState,
    private val callbacks: ChatRoomCharacterState,
    private val caution: String,
    private val isAtLatestItem: MutableState<Boolean>,
    private val isLatestItemScrollOffsetZero: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Bits 1 and 2 (mask 6) carry the change state of lazyItemScope. When the caller left them
        // empty, the composer is asked and 4 (changed) or 2 (unchanged) is ORed in. Index does the
        // same in bits 4 and 5, using 32 or 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        val dirtyWithIndex = if ((changed and 48) == 0) {
            dirty or if (composer.changed(index)) 32 else 16
        } else {
            dirty
        }
        // Skipping needs bit 0 clear, bits 1, 4 and 7 set (masked value 146), and a skipping
        // composer. For example, changed = 0 with both arguments unchanged gives 18, and 18 and
        // 147 is 18, so the row still composes.
        if ((dirtyWithIndex and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index]
        composer.startReplaceGroup(-1606471707)
        // When not streaming, the row is hidden only if canReply() is false, index is at least 3,
        // and either isBusy() is true or both scroll flags are true. For example, index 5 with
        // isBusy false and both flags true is hidden, while index 2 is always shown.
        val visible = if (!isStreaming) {
            val forced = canReply()
            val scheduled = isBusy()
            val atLatest = isAtLatestItem.value
            val offsetZero = isLatestItemScrollOffsetZero.value
            !(!forced && index >= 3 && (scheduled || atLatest && (!atLatest || offsetZero)))
        } else {
            true
        }
        // True only when not streaming, index is above 0, canReply() is false and isAtLatestItem
        // is true, so index 0 is never behind the latest.
        val behindLatest = !(isStreaming || index <= 0 || canReply() || !isAtLatestItem.value)
        val isLatestAndIdle = index == 0 && !isRetryAllowed()
        //Dividerを取得
        val dateDividers = chatState.chatMessages.items.filterIsInstance<DateDivider>()

        // The whole message list is rescanned for every row. Equality decides the match, so only
        // the final DateDivider gets true, and lastOrNull gives false when the list has none.
        val isLastDateItem = dateDividers.lastOrNull() == item

        if(item is ChatMessage){
            composer.startReplaceGroup(-1605501687)
            val gradePoint = item.grade
            val stageCounter = item.count
            val isFirst = index == 0
            val themeColor = chatState.theme.primaryColor
            val textColor = chatState.character?.chatTextColor ?: Color.White
            val annotatedColor = chatState.character?.annotatedTextColor ?: Color.White
            val playable = if (item.originType == Chat.OriginType.BLUR) {
                PlayableState.NOT_PLAYABLE
            } else {
                item.extra ?: PlayableState.NOT_PLAYABLE
            }
            composer.startReplaceGroup(-2129988189)
            // The RememberedFlag is rebuilt only when isLatestAndIdle differs from the value the
            // composer last saw, or when nothing is stored yet. Otherwise chatMessages keeps
            // receiving the same instance.
            val flagChanged = composer.changed(isLatestAndIdle)
            var latestFlag = composer.rememberedValue()
            if (flagChanged || latestFlag == Composer.Empty) {
                latestFlag = RememberedFlag(isLatestAndIdle)
                composer.updateRememberedValue(latestFlag)
            }
            composer.endReplaceGroup()
            chatMessages(
                item,
                visible,
                behindLatest,
                isFirst,
                callbacks,
                latestFlag as () -> Boolean,
                themeColor,
                textColor,
                annotatedColor,
                null,
                gradePoint,
                stageCounter,
                playable,
                composer,
                0,
                0
            )
            composer.endReplaceGroup()
        } else if (item is UserMessage) {
            composer.startReplaceGroup(-1604401001)
            composer.startReplaceGroup(-2129958663)
            // The first callbacks stored at this slot is reused on every later recomposition. A
            // different callbacks passed in later is not picked up by this branch.
            val remembered = composer.rememberedValue()
            val handler: Any? = if (remembered == Composer.Empty) {
                composer.updateRememberedValue(callbacks)
                callbacks
            } else {
                remembered
            }
            composer.endReplaceGroup()
            _menu(
                item,
                visible,
                behindLatest,
                Color(0xFF8B8B8B),
                index == 0,
                handler as (Any?) -> Unit,
                null,
                composer,
                199680
            )
            composer.endReplaceGroup()
        } else {
            // Any item that is not a ChatMessage, UserMessage or DateDivider ends this row by
            // throwing what Errors2.noBranchMatched returns.
            if (item !is DateDivider) {
                throw Errors2.noBranchMatched(-2130001983, composer, false)
            }
            composer.startReplaceGroup(-1603927414)
            dateDivision(
                item, visible, null, caution, isLastDateItem, composer, 0
            )
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    }
}
