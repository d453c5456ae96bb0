package app.feed

/**
 * What a feed promotion leads to, as the feed shows it.
 */
enum class PromotionType {
    DEFAULT,
    DISCORD_EVENT,
    CHARACTER,
    COIN_PRODUCT,
    MEMBERSHIP,
}
