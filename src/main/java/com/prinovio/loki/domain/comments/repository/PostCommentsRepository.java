package com.prinovio.loki.domain.comments.repository;

/**
 * Declares no methods, so code holding only this type can call nothing on it.
 */
public interface PostCommentsRepository {
}
