/*
 * Adapts three kinds of two-argument callbacks behind one Function2, chosen by kind: a draw
 * confirmation sent to a dispatcher, a JSON payload parsed into an ActionSelection stored in a
 * MutableState, and a toggle forwarded to a ToggleItemHandler. The target and arguments are cast
 * without checks, so pairing a kind with the wrong target or argument types throws
 * ClassCastException when invoked.
 */
package app.gacha

import app.action.ActionSelection
import app.gacha.confirm.ConfirmMisaTra
import app.gacha.confirm.DrawCancel
import app.settings.ToggleItem
import app.character.ui2.ToggleItemHandler
import androidx.compose.runtime.MutableState
import com.google.gson.JsonParser
import com.prinovio.loki.domain.gacha.model.MisaTraOption

class GachaActionLambda(private val target: Any?, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // A confirmed draw dispatches ConfirmMisaTra with the chosen option; a refusal
                // dispatches DrawCancel instead.
                val isConfirmed = p1 as Boolean
                val drawOption = p2 as MisaTraOption
                val dispatcher = target as (Any?) -> Any?
                if (isConfirmed) {
                    dispatcher.invoke(ConfirmMisaTra(drawOption))
                } else {
                    dispatcher.invoke(DrawCancel)
                }
            }
            1 -> {
                p1 as String
                val param = p2 as String
                @Suppress("UNCHECKED_CAST")
                val lastData = target as MutableState<ActionSelection>
                // Expects an object with action_id and index plus a selections array of strings,
                // e.g. {"action_id":"a","index":"0","selections":["x","y"]} gives
                // ActionSelection("a", "0", ["x", "y"]); a missing key makes get return null and
                // the chained call throws.
                val json = JsonParser.parseString(param).asJsonObject
                val actionId = json.get("action_id").asString
                val index = json.get("index").asString
                val selections = json.get("selections").asJsonArray.map { it.asString }
                lastData.value = ActionSelection(actionId, index, selections)
            }
            // Every kind other than 0 and 1 takes this toggle path.
            2 -> (target as ToggleItemHandler).invoke(p1 as ToggleItem, p2 as Boolean)
            else -> (target as ToggleItemHandler).invoke(p1 as ToggleItem, p2 as Boolean)
        }
    }
}
