package app.home

import com.prinovio.loki.domain.user.model.BadgeInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * What the my-profile home shows: the user, the followed characters and saved posts loaded so
 * far, the red badges, the coin balance, a pending action and the last error.
 */
data class HomeUiState(
    val user: String? = null,
    val characters: ImmutableList<Any?> = persistentListOf(),
    val savedPosts: ImmutableList<Any?> = persistentListOf(),
    val badge: BadgeInfo = BadgeInfo(),
    val coins: Int = 0,
    val pending: Any? = null,
    val error: Any? = null,
)
