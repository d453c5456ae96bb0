package openhelper

import androidx.room.util.TableInfo

/**
 * The tables of LokiDatabase as its DAOs read and write them: the assets downloaded to the
 * device, the chat messages and the chat rooms. The open-helper callback creates them from here,
 * checks the file against them, and the migrations add what an older file lacks.
 */
object LokiSchema {

    /**
     * One column: its SQL type, whether it may hold NULL, and for NOT NULL columns the value that
     * rows of an older file get when the column is added to them.
     */
    class Column(
        val name: String,
        val type: String,
        val notNull: Boolean,
        val primaryKeyPosition: Int = 0,
        val fillValue: Any? = null,
        val autoIncrement: Boolean = false,
    ) {
        /**
         * The column as it stands in CREATE TABLE.
         */
        fun definition(): String {
            val sb = StringBuilder("`").append(name).append("` ").append(type)
            if (primaryKeyPosition > 0 && autoIncrement) sb.append(" PRIMARY KEY AUTOINCREMENT")
            if (notNull) sb.append(" NOT NULL")
            return sb.toString()
        }
    }

    class Table(val name: String, val columns: List<Column>) {

        /**
         * CREATE TABLE IF NOT EXISTS with every column; a key that is not an autoincrement id is
         * declared as a table constraint.
         */
        fun createStatement(): String {
            val sb = StringBuilder("CREATE TABLE IF NOT EXISTS `").append(name).append("` (")
            sb.append(columns.joinToString(", ") { it.definition() })
            val keys = columns.filter { it.primaryKeyPosition > 0 && !it.autoIncrement }
                .sortedBy { it.primaryKeyPosition }
            if (keys.isNotEmpty()) {
                sb.append(", PRIMARY KEY(").append(keys.joinToString(", ") { "`${it.name}`" }).append(")")
            }
            return sb.append(")").toString()
        }

        /**
         * The TableInfo that Room compares with the table found in the file.
         */
        fun expectedInfo(): TableInfo {
            val map = LinkedHashMap<String, TableInfo.Column>()
            for (column in columns) {
                map[column.name] = TableInfo.Column(
                    column.name,
                    column.type,
                    column.notNull,
                    column.primaryKeyPosition,
                    null,
                    TableInfo.CREATED_FROM_ENTITY,
                )
            }
            return TableInfo(name, map, HashSet(), HashSet())
        }
    }

    val assets = Table(
        "assets",
        listOf(
            Column("id", "TEXT", true, primaryKeyPosition = 1),
            Column("mediumUrl", "TEXT", true, fillValue = ""),
            Column("filename", "TEXT", true, fillValue = ""),
            Column("byteSize", "INTEGER", true, fillValue = 0),
            Column("contentType", "TEXT", true, fillValue = "IMAGE"),
            Column("width", "INTEGER", true, fillValue = 0),
            Column("height", "INTEGER", true, fillValue = 0),
            Column("audioDurationMillis", "INTEGER", false),
            Column("previewUrl", "TEXT", false),
        ),
    )

    /**
     * The id is written through nullif(?, 0), so a new message with id 0 gets the next rowid.
     */
    val chat = Table(
        "chat",
        listOf(
            Column("id", "INTEGER", true, primaryKeyPosition = 1, autoIncrement = true),
            Column("remoteId", "TEXT", false),
            Column("senderId", "TEXT", false),
            Column("relatedChatRoomId", "TEXT", false),
            Column("createdAt", "REAL", true, fillValue = 0.0),
            Column("chat_updated_at", "REAL", true, fillValue = 0.0),
            Column("chat_message", "TEXT", false),
            Column("messageType", "TEXT", true, fillValue = "TEXT"),
            Column("senderType", "TEXT", true, fillValue = "SYSTEM"),
            Column("chatType", "TEXT", true, fillValue = "MESSAGE"),
            Column("contents", "TEXT", false),
            Column("chatStatus", "TEXT", true, fillValue = "SUCCESS"),
            Column("emotion", "TEXT", false),
            Column("post", "TEXT", false),
            Column("episode", "TEXT", false),
            Column("originType", "TEXT", true, fillValue = "NORMAL"),
            Column("ttsEnabled", "INTEGER", true, fillValue = 0),
            Column("ttsPlayable", "INTEGER", true, fillValue = 0),
            Column("violatedChat", "INTEGER", true, fillValue = 0),
            Column("imageChat", "TEXT", false),
        ),
    )

    val chatRoom = Table(
        "chat_room",
        listOf(
            Column("chatRoomId", "TEXT", true, primaryKeyPosition = 1),
            Column("userId", "TEXT", false),
            Column("characterId", "TEXT", false),
            Column("chat_room_character_name", "TEXT", false),
            Column("characterProfileUrl", "TEXT", false),
            Column("characterDescription", "TEXT", false),
            Column("characterFollowed", "INTEGER", true, fillValue = 0),
            Column("characterVerified", "INTEGER", true, fillValue = 0),
            Column("chatBackgroundColor", "TEXT", false),
            Column("chatTextColor", "TEXT", false),
            Column("chat_room_last_updated_at", "INTEGER", true, fillValue = 0),
            Column("chat_room_last_message", "TEXT", false),
            Column("unreadCount", "INTEGER", true, fillValue = 0),
            Column("lastChatId", "INTEGER", true, fillValue = 0),
            Column("backgroundImageUrl", "TEXT", false),
            Column("viewMode", "TEXT", true, fillValue = "FULL"),
            Column("rapportGradeImageUrl", "TEXT", false),
            Column("mode", "TEXT", true, fillValue = "NORMAL"),
        ),
    )

    val tables: List<Table> = listOf(assets, chat, chatRoom)
}
