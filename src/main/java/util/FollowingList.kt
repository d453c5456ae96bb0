package util

import com.prinovio.loki.domain.user.model.CharacterFollowing

/**
 * Returns the followings [list] with the entry of [old]'s character replaced by [new]; the other
 * entries keep their order.
 */
fun withFollowingToggled(list: Any?, old: CharacterFollowing, new: CharacterFollowing): List<Any?> =
    (list as List<*>).map { if (it is CharacterFollowing && it.id == old.id) new else it }
