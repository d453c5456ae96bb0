/*
 * Cannot be instantiated: the only constructor is private and nothing else is declared.
 */
package com.prinovio.loki.domain.monetize;

public final class MonetizeResourceIds {
    private MonetizeResourceIds() {
    }
}
