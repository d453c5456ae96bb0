/*
 * Use-case access to the ElraLin products, one by id or all of them, each wrapped in a
 * ServiceResult.
 */
package com.prinovio.loki.domain.monetize.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.monetize.model.Product;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The ElraLin store.
 */
public interface ElraLinUseCase {

    Object getProductById(String id, Continuation<? super ServiceResult<Product>> $completion);

    Object getProducts(Continuation<? super ServiceResult<List<Product>>> $completion);
}
