/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.prinovio.loki.domain.contents.model;

public final class BottomModalKt {
}
