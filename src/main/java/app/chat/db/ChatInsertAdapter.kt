/*
 * Writes one app.entity.ChatEntity into the chat table. b supplies an INSERT OR REPLACE statement
 * with twenty placeholders, and k fills them from the entity's fields. Enums are stored by name,
 * booleans as 1 or 0, and post, episode and imageChat as JSON from Gson instances held by the
 * converters object. The column list in b and the indexes in k are matched only by position, so
 * any change to one must be mirrored in the other.
 */
package app.chat.db

import com.prinovio.loki.domain.chat.model.Chat

class ChatInsertAdapter(
    val converters:ChatDaoImpl,
    database: com.prinovio.loki.data.core.database.LokiDatabase_Impl): y3.j<app.entity.ChatEntity>(database)
{
    /**
     * Indexes run from 1 to 20 in the column order of b, so index 6 is chat_updated_at and index 7
     * is chat_message even though the entity fields are named updatedAt and message.
     */
    override fun k(statement:E3.j,`entity`:app.entity.ChatEntity)
    {
        // The id goes in as a Long, and with nullif(?, 0) in the statement an id of 0 reaches
        // SQLite as NULL rather than 0.
        statement.f(1,entity.id.toLong())
        val
                _tmpRemoteId:kotlin.String?=entity.remoteId
        // Each nullable text field takes the one-argument call at its index when null and the
        // two-argument call with the string otherwise; the same pattern repeats for columns 3, 4,
        // 7, 11, 13 and 20.
        if(_tmpRemoteId==null)
        {
            statement.l(2)
        }
        else
        {
            statement.c(2,_tmpRemoteId)
        }
        val
                _tmpSenderId:kotlin.String?=entity.senderId
        if(_tmpSenderId==null)
        {
            statement.l(3)
        }
        else
        {
            statement.c(3,_tmpSenderId)
        }
        val
                _tmpRelatedChatRoomId:kotlin.String?=entity.relatedChatRoomId
        if(_tmpRelatedChatRoomId==null)
        {
            statement.l(4)
        }
        else
        {
            statement.c(4,_tmpRelatedChatRoomId)
        }
        statement.e(5,entity.createdAt)
        statement.e(6,entity.updatedAt)
        val
                _tmpMessage:kotlin.String?=entity.message
        if(_tmpMessage==null)
        {
            statement.l(7)
        }
        else
        {
            statement.c(7,_tmpMessage)
        }
        val
                _tmp:kotlin.String
        // Enum values are written as their exact names; for example, Chat.MessageType.IMAGE_CHAT
        // becomes "IMAGE_CHAT" at index 8, so renaming a branch string changes the stored text.
        _tmp=when(entity.messageType)
        {
            Chat.MessageType.TEXT->
            {
                "TEXT"
            }
            Chat.MessageType.POST->
            {
                "POST"
            }
            Chat.MessageType.EPISODE->
            {
                "EPISODE"
            }
            Chat.MessageType.SCENARIO_TRIGGER->
            {
                "SCENARIO_TRIGGER"
            }
            Chat.MessageType.IMAGE_CHAT->
            {
                "IMAGE_CHAT"
            }
            else->
            {
                // Any value not listed in the branches aborts the whole insert with
                // IllegalArgumentException naming that value.
                throw IllegalArgumentException("Can't convert enum to string, unknown enum value: "+entity.messageType)
            }
        }
        statement.c(8,_tmp)
        val
                _tmp_1:kotlin.String
        _tmp_1=when(entity.senderType)
        {
            app.entity.SenderType.CHARACTER->
            {
                "CHARACTER"
            }
            app.entity.SenderType.USER->
            {
                "USER"
            }
            app.entity.SenderType.SYSTEM->
            {
                "SYSTEM"
            }
            else->
            {
                throw IllegalArgumentException("Can't convert enum to string, unknown enum value: "+entity.senderType)
            }
        }
        statement.c(9,_tmp_1)
        val
                _tmp_2:kotlin.String
        _tmp_2=when(entity.chatType)
        {
            app.entity.ChatContentType.MESSAGE->
            {
                "MESSAGE"
            }
            app.entity.ChatContentType.CONTENT->
            {
                "CONTENT"
            }
            else->
            {
                throw IllegalArgumentException("Can't convert enum to string, unknown enum value: "+entity.chatType)
            }
        }
        statement.c(10,_tmp_2)
        val
                _tmpContents:kotlin.String?=entity.contents
        if(_tmpContents==null)
        {
            statement.l(11)
        }
        else
        {
            statement.c(11,_tmpContents)
        }
        val
                _tmp_3:kotlin.String
        _tmp_3=ChatDaoImpl.statusToString(entity.chatStatus)
        statement.c(12,_tmp_3)
        val
                _tmpEmotion:kotlin.String?=entity.emotion
        if(_tmpEmotion==null)
        {
            statement.l(13)
        }
        else
        {
            statement.c(13,_tmpEmotion)
        }
        val
                _tmp_4:kotlin.String
        // The cast throws ClassCastException if chatConverter.target holds anything but a Gson;
        // post is serialized with no null check, so column 14 always gets a string.
        _tmp_4=(converters.chatConverter.target as com.google.gson.Gson).toJson(entity.post)
        statement.c(14,_tmp_4)
        val
                _tmp_5:kotlin.String
        _tmp_5=(converters.chatConverter.target as com.google.gson.Gson).toJson(entity.episode)
        statement.c(15,_tmp_5)
        val
                _tmp_6:kotlin.String
        _tmp_6=when(entity.originType)
        {
            Chat.OriginType.NORMAL->
            {
                "NORMAL"
            }
            Chat.OriginType.WELCOME->
            {
                "WELCOME"
            }
            Chat.OriginType.IDLE->
            {
                "IDLE"
            }
            Chat.OriginType.SCENARIO->
            {
                "SCENARIO"
            }
            Chat.OriginType.OTHERS->
            {
                "OTHERS"
            }
            Chat.OriginType.POST_CAPTION->
            {
                "POST_CAPTION"
            }
            Chat.OriginType.BLUR->
            {
                "BLUR"
            }
            else->
            {
                throw IllegalArgumentException("Can't convert enum to string, unknown enum value: "+entity.originType)
            }
        }
        statement.c(16,_tmp_6)
        val
                _tmp_7:kotlin.Int
        // ttsEnabled = true gives 1, passed on as 1L at index 17; false gives 0L.
        _tmp_7=if(entity.ttsEnabled)
        {
            1
        }
        else
        {
            0
        }
        statement.f(17,_tmp_7.toLong())
        val
                _tmp_8:kotlin.Int
        _tmp_8=if(entity.ttsPlayable)
        {
            1
        }
        else
        {
            0
        }
        statement.f(18,_tmp_8.toLong())
        val
                _tmp_9:kotlin.Int
        _tmp_9=if(entity.violatedChat)
        {
            1
        }
        else
        {
            0
        }
        statement.f(19,_tmp_9.toLong())
        val
                _tmpTimeConverter=converters.timeConverter
        val
                _tmp_10:kotlin.String?
        if(entity.imageChat!=null)
        {
            // imageChat uses the Gson held by timeConverter and, unlike post and episode, is
            // checked for null first, so a null imageChat goes to the null path at index 20.
            _tmp_10=(_tmpTimeConverter.target as com.google.gson.Gson).toJson(entity.imageChat)
        }
        else
        {
            _tmp_10=null
        }
        if(_tmp_10==null)
        {
            statement.l(20)
        }
        else
        {
            statement.c(20,_tmp_10)
        }
    }

    override fun b():kotlin.String
    {
        // INSERT OR REPLACE makes a row that conflicts on a unique or primary key replace the
        // existing row instead of failing.
        return "INSERT OR REPLACE INTO `chat` (`id`,`remoteId`,`senderId`,`relatedChatRoomId`,`createdAt`,`chat_updated_at`,`chat_message`,`messageType`,`senderType`,`chatType`,`contents`,`chatStatus`,`emotion`,`post`,`episode`,`originType`,`ttsEnabled`,`ttsPlayable`,`violatedChat`,`imageChat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
