/*
 * Gets the gem store's products from the purchases API, one by id or the whole list, unwrapping
 * each response and mapping it to its domain model.
 */
package repositories

import app.cache.delegate.DelegatingHandler
import app.network.unwrap
import com.prinovio.loki.data.core.network.PurchasesApi
import com.prinovio.loki.domain.monetize.model.Product
import com.prinovio.loki.domain.monetize.repository.ElraLinRepository

/** The gem store's products, read from [PurchasesApi]. */
class ElraLinRepositoryImpl(private val api: PurchasesApi) : ElraLinRepository, DelegatingHandler {

    override suspend fun fetchProductById(id: String): Product = api.getProductById(id).unwrap().toDomain()

    /**
     * Each product in the list is mapped to its domain form on its own.
     */
    override suspend fun fetchProducts(): List<Product> = api.getProducts().unwrap().map { it.toDomain() }
}
