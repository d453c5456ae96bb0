package app.chat.db

import com.google.gson.Gson
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.MediaPost

/**
 * Reads the JSON columns of the chat table (post, episode, imageChat) back into their models;
 * [target] is the Gson that also writes them. A null column and malformed JSON both read as null.
 */
class ChatJsonConverter(@JvmField val target: Gson) {

    constructor() : this(Gson())

    fun toMediaPost(json: String?): MediaPost? = read(json, MediaPost::class.java)

    fun parseMediaPost(json: String?): MediaPost? = toMediaPost(json)

    fun toEpisode(json: String?): Episode? = read(json, Episode::class.java)

    fun toImageChat(json: String?): ImageChat? = read(json, ImageChat::class.java)

    fun parseImageChat(json: String?): ImageChat? = toImageChat(json)

    private fun <T> read(json: String?, type: Class<T>): T? {
        if (json == null) return null
        return try {
            target.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
