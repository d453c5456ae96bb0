package app.product.ui

import app.alarm.AlarmPresetItem

// Passes the received value to the argument of [onSelect] that [mode] selects.
class ItemSelectionHandler(
    val onSelect: (AlarmPresetItem?, Int?, Int?) -> Unit,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // A null or non-Int value makes this cast throw; the other modes expect an
            // AlarmPresetItem instead.
            1, 3 -> onSelect(null, value as Int, null)
            2, 4 -> onSelect(null, null, value as Int)
            else -> onSelect(value as AlarmPresetItem, null, null)
        }
    }
}
