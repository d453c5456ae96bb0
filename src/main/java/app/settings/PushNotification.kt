/*
 * Push notification settings section that is also an immutable list of its six toggles, so it can
 * be iterated like any other section.
 */
package app.settings

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * List order follows the constructor: index 0 is newPostFromProfileIFollow and index 5 is
 * energyStatus. Equality and hashing come from the six constructor fields.
 */
data class PushNotification(
    val newPostFromProfileIFollow: NewPostFromProfileIFollowToggle,
    val directMessages: DirectMessagesToggle,
    val commentsOfMyComment: CommentsOfMyCommentToggle,
    val likesOfMyContent: LikesOfMyContentToggle,
    val productAnnouncements: ProductAnnouncementsToggle,
    val energyStatus: EnergyStatusToggle
) : SettingsSection(
    titleRes = 2131952233,
    1
), PersistentList<SettingsToggle> by persistentListOf(
    newPostFromProfileIFollow,
    directMessages,
    commentsOfMyComment,
    likesOfMyContent,
    productAnnouncements,
    energyStatus
)
