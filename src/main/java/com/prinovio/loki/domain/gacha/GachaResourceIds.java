/*
 * Cannot be instantiated: its only constructor is private and no members are declared.
 */
package com.prinovio.loki.domain.gacha;

public final class GachaResourceIds {
    private GachaResourceIds() {
    }
}
