/*
 * Suspend-style product lookups: one Product by id, or the full product list, resolved through the
 * Continuation.
 */
package com.prinovio.loki.domain.monetize.repository;

import com.prinovio.loki.domain.monetize.model.Product;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The store's products.
 */
public interface ElraLinRepository {
    Object fetchProductById(String id, Continuation<? super Product> continuation);

    Object fetchProducts(Continuation<? super List<Product>> continuation);
}
