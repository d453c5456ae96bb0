/*
 * Interface that declares no methods, so implementers need supply nothing.
 */
package com.prinovio.loki.domain.policy.repository;

public interface AppReviewRepository {
}
