/*
 * Holds no members; its private constructor means it is never instantiated.
 */
package com.prinovio.loki.domain.comments;

public final class AppResources {
    private AppResources() {
    }
}
