package com.prinovio.loki.core.graphics.live2d.utils;

import Fe.n_2;

import java.util.List;

public final class LocalConstants {
    public static final LocalConstants INSTANCE = new LocalConstants();
    /**
     * Emotion names that are skipped on the character tab. Every caller of the getter receives
     * this same list instance.
     */
    private static final List<String> ignoredEmotionsOnCharacterTab = n_2.W(new String[]{"discharge", "discharge_idle", "recharge", "calm"});
    public static final int $stable = 8;

    private LocalConstants() {
    }

    public final List<String> getIgnoredEmotionsOnCharacterTab() {
        return ignoredEmotionsOnCharacterTab;
    }
}
