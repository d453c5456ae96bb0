package app.gacha

import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import gacha.state.CardPreviewEffect

/**
 * The ten-card preview's model-loaded callback (app.profile.ActionHandler kind 9, an R8-merged
 * class that stays out): once the model whose name it is handed is loaded, it sets one card
 * parameter per drawn card (its star count) and starts the "Result" motion.
 */
internal class TenCardMotion(private val preview: CardPreviewEffect, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(modelName: Any?) {
        val name = modelName as String
        JniBridgeJava.nativeSetTenCardParameters(name, preview.gachaList.map { it.grade.starCount.toFloat() })
        JniBridgeJava.nativeStartActionMotion(name, "Result")
    }
}
