package app.cache.delegate

import com.prinovio.loki.domain.monetize.model.Product

/**
 * The gem store's product calls under the name that their suspend frames (app/flow
 * LoadContinuation, SaveContinuation) give their owner; the store's product repository implements it.
 */
interface DelegatingHandler {
    suspend fun fetchProductById(id: String): Product

    suspend fun fetchProducts(): List<Product>
}
