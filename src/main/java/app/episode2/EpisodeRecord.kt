/*
 * Holds one record's values as mutable properties that callers fill in and read directly, with no
 * logic of its own. Every property starts as null except eventType, which has no default, and the
 * class is open, so subclasses can add more fields.
 */
package app.episode2

import app.services.CharactersServices
import app.ui.common.ActionListener

open class EpisodeRecord {
    var title: String? = null
    var subtitle: String? = null
    var thumbnailUrl: String? = null
    var author: ActionListener? = null
    var episodeInfo: CharactersServices? = null
    var price: Double? = null
    var rating: Double? = null
    var position: Int? = null
    var description: String? = null
    var seriesId: String? = null
    var episodeId: String? = null
    var velocity: String? = null
    /**
     * lateinit, so reading eventType before any assignment throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var eventType: String
    /**
     * LinkedHashMap keeps insertion order, so iterating these maps returns entries in the order
     * they were put.
     */
    var extras: LinkedHashMap<String, Any?>? = null
    var attributes: LinkedHashMap<String, Any?>? = null
    var tags: LinkedHashMap<String, Any?>? = null
    var metadata: LinkedHashMap<String, Any?>? = null
    var screenName: String? = null
    var previousScreen: String? = null
    var timestamp: Long? = null
    var duration: Long? = null
    var itemCount: Long? = null
    var sessionId: String? = null
    var amount: Double? = null
    var balance: Double? = null
    var characterId: String? = null
    var characterName: String? = null
    var chatRoomId: String? = null
    var messageId: String? = null
    var category: String? = null
    var genre: String? = null
    var source: String? = null
    var referrer: String? = null
    var tabName: String? = null
    var sectionName: String? = null
    var keyword: String? = null
    var platform: String? = null
    var locale: String? = null
    var contentType: String? = null
    var contentId: String? = null
    var status: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
}
