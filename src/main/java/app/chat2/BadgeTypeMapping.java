/*
 * Builds a lookup from BadgeType ordinals to switch case numbers. Notification maps to 1 and Chat
 * to 2, and any other constant stays 0. A constant that is absent at runtime is skipped rather
 * than failing the class load.
 */
package app.chat2;

import com.prinovio.loki.data.core.dtos.BadgeType;

public abstract class BadgeTypeMapping {
    public static final int[] $SwitchMap$com$prinovio$loki$data$core$dtos$BadgeType;

    static {
        int[] ordinals = new int[BadgeType.values().length];
        try {
            ordinals[BadgeType.Notification.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BadgeType.Chat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$prinovio$loki$data$core$dtos$BadgeType = ordinals;
    }
}
