/*
 * Holds no members; its private constructor means it is never instantiated.
 */
package com.prinovio.loki.domain.core;

public final class AppResources {
    private AppResources() {
    }
}
