/*
 * A PurchaseEvent data class carrying one TtsProduct, compared by value.
 */
package purchase2

import com.prinovio.loki.domain.contents.model.TtsProduct

data class PurchaseComplete(val ttsProduct: TtsProduct) : PurchaseEvent
