package app.event

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prinovio.loki.R

/**
 * Which of the character profile's counts a dialog explains, in the order of the profile's
 * counts; its image, title and message (whose arguments the profile screen gives by ordinal).
 */
enum class AlertDialogType(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    /** The followers: the message takes the character's name, then the count. */
    Followers(R.drawable.ic_character, R.string.character_profile_followers_title, R.string.character_profile_followers_message),

    /** The likes: the message takes the count, then the character's name. */
    Likes(R.drawable.ic_star, R.string.character_profile_likes_title, R.string.character_profile_likes_message),

    /** The gacha pulls: the message takes the character's name, then the count. */
    GachaPulls(R.drawable.ic_star_gacha, R.string.character_profile_pulls_title, R.string.character_profile_pulls_message),
}
