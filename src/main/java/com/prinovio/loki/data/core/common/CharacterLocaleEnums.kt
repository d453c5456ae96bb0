package com.prinovio.loki.data.core.common

import com.google.gson.annotations.SerializedName

/**
 * The character language as the API sends it; the codes are the ones the app also passes to the
 * episode player.
 */
enum class CharacterLocaleEnums {
    @SerializedName("en")
    English,

    @SerializedName("ko")
    Korean,

    @SerializedName("jp")
    Japanese,
}
