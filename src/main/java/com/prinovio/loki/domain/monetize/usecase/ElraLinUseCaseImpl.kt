/*
 * Turns repository product lookups into ServiceResult values so this layer throws no errors. Each
 * method makes one repository fetch and returns Success with its value, or turns any Throwable
 * into a Failure through the shared ErrorHandler.
 */
package com.prinovio.loki.domain.monetize.usecase

import com.prinovio.loki.domain.monetize.repository.ElraLinRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.Product

class ElraLinUseCaseImpl(
    private val productRepository: ElraLinRepository,
    private val errorHandler: ErrorHandler
) : ElraLinUseCase {

    override suspend fun getProductById(id: String): ServiceResult<Product> {
        return try {
            val result = productRepository.fetchProductById(id)
            ServiceResult.Success(result)
        } catch (e: Throwable) {
            // Catching Throwable rather than Exception also turns Errors into a Failure.
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun getProducts(): ServiceResult<List<Product>> {
        return try {
            val result = productRepository.fetchProducts()
            ServiceResult.Success(result)
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
