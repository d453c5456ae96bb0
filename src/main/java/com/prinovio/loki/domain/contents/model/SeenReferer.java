/*
 * Two places a post can be seen from, also exposed as a Kotlin EnumEntries list.
 */
package com.prinovio.loki.domain.contents.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SeenReferer {
    SEEN_FEED,
    SEEN_DETAIL;

    /**
     * Built once during class initialisation from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
