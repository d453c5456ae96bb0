/*
 * Holds no members; its private constructor means it is never instantiated.
 */
package com.prinovio.loki.domain.contents;

public final class AppResources {
    private AppResources() {
    }
}
