package elralin

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import effect.ProceedPurchase

/**
 * Opens the purchase of the product that the store was opened for (the productIdArg and
 * storeKeyArg navigation arguments), as a tap on a time-limited product does: the product is
 * fetched by id, so its name, price and discount come from the server.
 */
internal suspend fun LoadSelectedProduct(viewModel: StoreViewModel) {
    val result = viewModel.elraLinUseCase.getProductById(viewModel.productId)

    if (result.isSuccess()) {
        val product = result.data
        viewModel.setSuccess(
            ProceedPurchase(
                targetId = viewModel.productId,
                productKey = viewModel.storeKey,
                itemName = product.name,
                currency = "USD",
                price = product.price,
                disCountRate = "${product.discountRate}%",
                discountPrice = product.discountedPrice ?: 0f,
                isMembership = false,
            )
        )
    }
    if (result is ServiceResult.Failure) {
        viewModel.setFailure(result)
    }
}
