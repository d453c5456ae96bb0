package app.chat2

import com.prinovio.loki.data.core.dtos.BadgeType
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.google.gson.o_2

suspend fun badgeUpdateHandler(handler: ChatSocketHandler, json: o_2){
    // A null type adds no badge. Each known type sets only its own flag.
    when (handler.gson2.b(json.a["type"], BadgeType::class.java)) {
        null -> {}
        BadgeType.NEW_NOTIFICATION -> handler.meRepository.addBadge(BadgeInfo(newNotification = true))
        BadgeType.NEW_CHATS -> handler.meRepository.addBadge(BadgeInfo(newChats = true))
    }
}
