/*
 * An empty final class with no fields or methods declared.
 */
package com.prinovio.loki.domain.core;

public final class ResultExtensionsKt {
}
