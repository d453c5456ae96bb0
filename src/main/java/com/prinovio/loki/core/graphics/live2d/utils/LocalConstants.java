/*
 * Keeps one shared instance that exposes a constant list of four emotion names through a getter.
 */
package com.prinovio.loki.core.graphics.live2d.utils;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class LocalConstants {
    public static final LocalConstants INSTANCE = new LocalConstants();
    /**
     * The getter returns this same list object on every call, so all callers share it.
     */
    private static final List<String> ignoredEmotionsOnCharacterTab = CollectionsKt.listOf(new String[]{"discharge", "discharge_idle", "recharge", "calm"});
    public static final int $stable = 8;

    private LocalConstants() {
    }

    public final List<String> getIgnoredEmotionsOnCharacterTab() {
        return ignoredEmotionsOnCharacterTab;
    }
}
