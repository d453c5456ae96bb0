package com.prinovio.loki.domain.contents.repository;

/**
 * Declares no methods, so code holding only this type can call nothing on it.
 */
public interface BottomModalsRepository {
}
