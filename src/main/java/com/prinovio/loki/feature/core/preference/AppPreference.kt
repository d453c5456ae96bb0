package com.prinovio.loki.feature.core.preference

import android.content.Context
import e5.e_2

class AppPreference(context: Context) : e_2(context) {
    var loginAuthToken: String? by nullableStringPref()
    var isDialogShown: Boolean by booleanPref(defaultValue = false)
    /**
     * Reads true until a value has been written.
     */
    var isFirstAlarm: Boolean by booleanPref(defaultValue = true)
    var theme: String by stringPref(defaultValue = "0")

    /**
     * Removes every value of this file (on logout and withdrawal), so each property reads its
     * default again.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
