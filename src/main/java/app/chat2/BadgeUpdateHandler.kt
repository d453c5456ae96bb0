/*
 * Reads the badge type from a socket message and saves a BadgeInfo that has only the matching
 * notification or chat flag set.
 */
package app.chat2

import com.prinovio.loki.data.core.dtos.BadgeType
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.google.gson.JsonObject

suspend fun badgeUpdateHandler(handler: ChatSocketHandler, json: JsonObject){
    when (handler.gson.fromJson(json.get("type"), BadgeType::class.java)) {
        // A missing or unmatched type does nothing.
        null -> {}
        BadgeType.Notification -> handler.meRepository.saveBadgeInfo(BadgeInfo(newNotification = true))
        BadgeType.Chat -> handler.meRepository.saveBadgeInfo(BadgeInfo(newChats = true))
    }
}
