/*
 * A final class with no members, so it exposes no behavior.
 */
package com.prinovio.loki.domain.core.error.handler;

public final class ErrorHandlerImplKt {
}
