/*
 * An abstract class with no members, so it cannot be instantiated and binds nothing itself.
 */
package com.prinovio.loki.domain.core.error.di;

public abstract class ErrorModule {
}
