/*
 * A marker interface that declares no methods.
 */
package com.prinovio.loki.domain.core;

public interface Domain {
}
