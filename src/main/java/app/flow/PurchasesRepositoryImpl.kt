package app.flow

import app.network.unwrap
import com.google.gson.Gson
import com.prinovio.loki.data.core.dtos.CompactOrderDto
import com.prinovio.loki.data.core.dtos.DefaultDto
import com.prinovio.loki.data.core.dtos.OrderDto
import com.prinovio.loki.data.core.network.PurchasesApi
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.CompactOrder
import com.prinovio.loki.domain.monetize.model.Order
import com.prinovio.loki.domain.monetize.repository.PurchasesRepository

class PurchasesRepositoryImpl(
    private val api: PurchasesApi,
    private val errorHandler: ErrorHandler,
) : PurchasesRepository {

    /**
     * A single Gson instance is reused to turn request maps into JSON trees for restore,
     * cancellation, verification and order creation.
     */
    private val gson = Gson()

    /**
     * Sends only the id, with no JSON body.
     */
    override suspend fun getOrder(id: String): ServiceResult<Order> = try {
        val res = api.getOrder(id)
        val dto = res.unwrap<OrderDto>()
        ServiceResult.Success(dto.toDomain())
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }

    suspend fun restorePurchases(paymentKey: String): ServiceResult<Completion> {
        // Produces a body such as {"pay_key": "k1"} for the key k1; it is built before the try, so
        // an error here reaches the caller instead of becoming a Failure.
        val json = gson.toJsonTree(
            mapOf("pay_key" to paymentKey)
        )
        return try {
            val res = api.restore(json.asJsonObject)
            val dto = res.unwrap<DefaultDto>()
            ServiceResult.Success(dto.toDomain())
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }


    override suspend fun notifyOrderWaiting(orderId: String): ServiceResult<Completion> = try {
        val res = api.notifyOrderWaiting(orderId)
        val dto = res.unwrap<DefaultDto>()
        ServiceResult.Success(dto.toDomain())
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }

    suspend fun notifyOrderCancelled(orderId: String, memo: String): ServiceResult<Completion> =
        try {
            // Unlike the other methods that build a body, this one builds it inside the try, so an
            // error here also becomes a Failure.
            val json = gson.toJsonTree(mapOf("memo" to memo)).asJsonObject
            val res = api.notifyOrderCancelled(orderId, json)
            val dto = res.unwrap<DefaultDto>()
            ServiceResult.Success(dto.toDomain())
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }

    suspend fun verifyOrder(orderId: String, paymentKey: String): ServiceResult<Completion> {
        val json = gson.toJsonTree(mapOf("pay_key" to paymentKey))
        return try {
            val res = api.verifyOrder(orderId, json.asJsonObject)
            val dto = res.unwrap<DefaultDto>()
            ServiceResult.Success(dto.toDomain())
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    /**
     * Sends target_type and target_id as string fields and, on success, yields a CompactOrder
     * rather than a Completion.
     */
    suspend fun createOrder(targetType: String, targetId: String): ServiceResult<CompactOrder> {
        val json = gson.toJsonTree(
            mapOf(
                "target_type" to targetType,
                "target_id" to targetId
            )
        )
        return try {
            val res = api.createOrder(json.asJsonObject)
            val dto = res.unwrap<CompactOrderDto>()
            ServiceResult.Success(dto.toDomain())
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }
}
