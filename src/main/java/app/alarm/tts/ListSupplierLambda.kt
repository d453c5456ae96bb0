/*
 * Wraps a TTS product list as a function that returns that list on every call.
 */
package app.alarm.tts

import com.prinovio.loki.domain.contents.model.TtsProduct

internal class ListSupplierLambda(private val items: List<TtsProduct>) : () -> List<TtsProduct> {
    override fun invoke(): List<TtsProduct> {
        return items
    }
}
