/*
 * Carries one text-to-speech product from the response and converts it field by field into the
 * domain TtsProduct.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.TtsProduct

data class TtsProductDto(
    val id: String,
    val fileName: String,
    val title: String,
    val emotion: String,
    val coin: Int,
    val isOwned: Boolean,
): DomainConvertible<TtsProduct> {
    /**
     * The lambda passes every value through as it is, with no checks or defaults on coin or
     * isOwned.
     */
    override val transform: (() -> TtsProduct)
        get() = {
            TtsProduct(
                id = this.id,
                title = this.title,
                fileName = this.fileName,
                emotion = this.emotion,
                coin = this.coin,
                isOwned = this.isOwned,
            )
        }
}
