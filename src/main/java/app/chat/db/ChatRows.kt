/*
 * Turns query cursors of the chat table into ChatEntity values. readAll and readFirst each look up
 * the column positions once through Columns, then Columns.read builds one entity per row. A null
 * text column becomes an empty string for the ids and the message, and stays null for contents and
 * emotion. Integer flags read as true when non-zero. The post, episode and imageChat JSON goes
 * through the shared Gson, and a malformed value throws out of the read.
 */
package app.chat.db

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import app.entity.ChatEntity
import com.google.gson.Gson
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.MediaPost

/**
 * Reads rows of the chat table into ChatEntity: the enum columns hold the constant names that
 * the insert adapter writes, the post, episode and imageChat columns hold JSON.
 */
internal object ChatRows {

    private val gson = Gson()

    /**
     * Every row of the cursor, in cursor order.
     */
    @JvmStatic
    fun readAll(cursor: Cursor): List<ChatEntity> {
        // Capacity is the cursor's row count, so a cursor of 3 rows fills the list without growing
        // it.
        val rows = ArrayList<ChatEntity>(cursor.count)
        val columns = Columns(cursor)
        // moveToNext reads on from the cursor's current position, so a fresh cursor yields every
        // row, while one already moved past some rows yields only the rest.
        while (cursor.moveToNext()) {
            rows.add(columns.read(cursor))
        }
        return rows
    }

    /**
     * The first row of the cursor, or null when it has none.
     */
    @JvmStatic
    fun readFirst(cursor: Cursor): ChatEntity? {
        // Columns throws before any row is read if the cursor lacks one of the named columns, even
        // when the cursor has no rows.
        val columns = Columns(cursor)
        return if (cursor.moveToFirst()) columns.read(cursor) else null
    }

    /**
     * Column positions, looked up by name once per query.
     */
    private class Columns(cursor: Cursor) {
        val id = getColumnIndexOrThrow(cursor, "id")
        val remoteId = getColumnIndexOrThrow(cursor, "remoteId")
        val senderId = getColumnIndexOrThrow(cursor, "senderId")
        val relatedChatRoomId = getColumnIndexOrThrow(cursor, "relatedChatRoomId")
        val createdAt = getColumnIndexOrThrow(cursor, "createdAt")
        /**
         * The updatedAt and message fields are read from the chat_updated_at and chat_message
         * columns, not from columns of their own names.
         */
        val updatedAt = getColumnIndexOrThrow(cursor, "chat_updated_at")
        val message = getColumnIndexOrThrow(cursor, "chat_message")
        val messageType = getColumnIndexOrThrow(cursor, "messageType")
        val senderType = getColumnIndexOrThrow(cursor, "senderType")
        val chatType = getColumnIndexOrThrow(cursor, "chatType")
        val contents = getColumnIndexOrThrow(cursor, "contents")
        val chatStatus = getColumnIndexOrThrow(cursor, "chatStatus")
        val emotion = getColumnIndexOrThrow(cursor, "emotion")
        val post = getColumnIndexOrThrow(cursor, "post")
        val episode = getColumnIndexOrThrow(cursor, "episode")
        val originType = getColumnIndexOrThrow(cursor, "originType")
        val ttsEnabled = getColumnIndexOrThrow(cursor, "ttsEnabled")
        val ttsPlayable = getColumnIndexOrThrow(cursor, "ttsPlayable")
        val violatedChat = getColumnIndexOrThrow(cursor, "violatedChat")
        val imageChat = getColumnIndexOrThrow(cursor, "imageChat")

        /**
         * Arguments follow ChatEntity's constructor order; the enum columns hand ChatDaoImpl's
         * readers the raw string, which is null for a NULL column.
         */
        fun read(cursor: Cursor): ChatEntity = ChatEntity(
            cursor.getInt(id),
            text(cursor, remoteId) ?: "",
            text(cursor, senderId) ?: "",
            text(cursor, relatedChatRoomId) ?: "",
            cursor.getDouble(createdAt),
            cursor.getDouble(updatedAt),
            text(cursor, message) ?: "",
            ChatDaoImpl.stringToMessageType(cursor.getString(messageType)),
            ChatDaoImpl.stringToSenderType(cursor.getString(senderType)),
            ChatDaoImpl.stringToContentKind(cursor.getString(chatType)),
            text(cursor, contents),
            ChatDaoImpl.stringToStatus(cursor.getString(chatStatus)),
            text(cursor, emotion),
            text(cursor, post)?.let { gson.fromJson(it, MediaPost::class.java) },
            text(cursor, episode)?.let { gson.fromJson(it, Episode::class.java) },
            ChatDaoImpl.stringToOriginType(cursor.getString(originType)),
            cursor.getInt(ttsEnabled) != 0,
            cursor.getInt(ttsPlayable) != 0,
            cursor.getInt(violatedChat) != 0,
            text(cursor, imageChat)?.let { gson.fromJson(it, ImageChat::class.java) },
        )

        /**
         * Checks isNull first, so a SQL NULL stays null instead of depending on what getString
         * returns for it.
         */
        private fun text(cursor: Cursor, index: Int): String? =
            if (cursor.isNull(index)) null else cursor.getString(index)
    }
}
