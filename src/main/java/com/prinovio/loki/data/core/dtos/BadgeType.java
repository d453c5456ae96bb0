/*
 * Two badge kinds. Gson reads and writes each one under the lowercase name in its SerializedName
 * annotation, not under the constant's name.
 */
package com.prinovio.loki.data.core.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum BadgeType {
    @SerializedName("notification")
    Notification,
    @SerializedName("chat")
    Chat;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
