package com.prinovio.loki.data.core.dtos;

import Te.a_2;

import b8.b_2;

public enum BadgeType {
    @b_2("notification")
    Notification,
    @b_2("chat")
    Chat;

    /**
     * Built once, when the enum class loads, from values() in declaration order.
     */
    private static final Le.a_2 $ENTRIES = a_2.B(values());

    public static Le.a_2 getEntries() {
        return $ENTRIES;
    }
}
