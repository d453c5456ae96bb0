/*
 * Models a chat list entry and derives display time and bubble grouping from updatedAt, in seconds
 * since the epoch, by comparing clock text and sender type with neighbouring entries.
 */
package app.chat

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.icu.util.TimeZone
import com.prinovio.loki.domain.chat.model.Chat
import java.util.Locale

abstract class ChatMessage {
    /**
     * Created per instance from the device locale and zone; it is no constructor property, so
     * data-class equality ignores it.
     */
    @SuppressLint("SimpleDateFormat")
    val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    abstract val id: String
    abstract val updatedAt: Double
    abstract val message: String
    abstract val previousMessageInfo: MessageInfo?
    abstract val nextMessageInfo: MessageInfo?

    // updatedAt is in seconds
    fun formatTime(): String = timeFormat.format(updatedAt * 1000)

    fun getMessageTime(): UpdatedDate {
        val calendar = Calendar.getInstance().apply {
            // Truncates to whole milliseconds, so 12.3456 gives 12345.
            timeInMillis = (updatedAt * 1000).toLong()
        }
        return UpdatedDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE),
            calendar.get(Calendar.JULIAN_DAY),
            updatedAt
        )
    }

    /**
     * True only when the previous entry shows the same minute text, on any day, and has this
     * kind's sender type.
     */
    fun isGroupedWithPrevious(): Boolean =
        formatTime() == previousMessageInfo?.updatedAt?.let { timeFormat.format(it * 1000) } && previousMessageInfo?.senderType == if (this is ChatItem) Chat.SenderType.CHARACTER else if (this is UserMessage) Chat.SenderType.USER else null

    /**
     * This is the negation of the same test against the next entry, so it is true when next info
     * is absent.
     */
    fun isSeparatedFromNext(): Boolean =
        formatTime() != nextMessageInfo?.updatedAt?.let { timeFormat.format(it * 1000) } || nextMessageInfo?.senderType != if (this is ChatItem) Chat.SenderType.CHARACTER else if (this is UserMessage) Chat.SenderType.USER else null
}
