/*
 * Calendar fields of one alarm. getRequestId returns the data-class hashCode, so equal times share
 * an id.
 */
package com.prinovio.loki.feature.core.preference

import androidx.annotation.Keep

@Keep
data class AlarmTime(
    val year: Int,
    val month: Int,
    val dayOfWeek: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
) {
    companion object {
        fun AlarmTime.getRequestId(): Int {
            return hashCode()
        }
    }
}
