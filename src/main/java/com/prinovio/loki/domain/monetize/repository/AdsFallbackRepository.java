/*
 * Marker interface whose only member is an empty nested DefaultImpls class.
 */
package com.prinovio.loki.domain.monetize.repository;

public interface AdsFallbackRepository {

    public static final class DefaultImpls {
    }
}
