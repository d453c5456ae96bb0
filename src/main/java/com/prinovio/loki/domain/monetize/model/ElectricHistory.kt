/*
 * One electric history entry with a type, a change amount and a creation time in seconds.
 */
package com.prinovio.loki.domain.monetize.model

import java.text.SimpleDateFormat
import java.util.Locale

data class ElectricHistory(
    val id: String,
    val historyType: String,
    val createdAtSeconds: Long,
    val variantElectric: Int,
) {
    /**
     * Computed once at construction in the default time zone; seconds are multiplied by 1000
     * because SimpleDateFormat takes milliseconds, and the value stays out of equals and copy.
     */
    val createdAtFormatted: String =
        SimpleDateFormat("yyyy-MM-dd, HH:mm", Locale.ROOT).format(createdAtSeconds * 1000)
}
