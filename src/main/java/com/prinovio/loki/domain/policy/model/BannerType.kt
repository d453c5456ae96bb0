package com.prinovio.loki.domain.policy.model

/**
 * Where a banner is shown; key is the name the server uses for the place.
 */
enum class BannerType(val key: String) {
    DEFAULT("default"),
    MEMBERSHIP_STORE("membership_store"),
    GEM_STORE_TOP("gem_store"),
    TRANSACTION_HISTORY("transaction_history"),
    GEM_STORE_BOTTOM("gem_store_bottom"),
    STARTER_PACK("gem_store_starter_pack"),
    MY_PROFILE("my_profile"),
    CHAT_ROOM_LIST("chat_room_list"),
}
