/*
 * Holds the fields read from one push message, with payloadData keeping every raw key and value.
 */
package app.notification

data class NotificationData(
    val title: String?, val message: String?, val thumbnailUrl: String?,
    val scheme: String?, val channelId: String, val chatRoomId: String?,
    val pushType: String?, val payloadData: HashMap<String, String?>
)
