/*
 * A one-argument callback whose meaning depends on kind. Kind 0 casts the argument to ChatPreset
 * and passes it to the view model's presetSelected. Any other kind casts it to InputValue and
 * passes it to a ValueReceiver's onValueChange.
 */
package app.ui2

import app.chat3.ChatRoomViewModel
import app.editing.ValueReceiver
import app.input.InputValue
import com.prinovio.loki.domain.chat.model.ChatPreset

public class PresetFunctionReference(
    private val kind: Int,
    private val receiver: Any,
) : Function1<Any?, Unit> {
    constructor(viewModel: ChatRoomViewModel) : this(0, viewModel)

    override fun invoke(preset: Any?): Unit {
        if (kind == 0) {
            val chatPreset: ChatPreset = preset as ChatPreset
            val viewModel: ChatRoomViewModel = receiver as ChatRoomViewModel
            viewModel.presetSelected(chatPreset)
        } else {
            val value: InputValue = preset as InputValue
            val target: ValueReceiver = receiver as ValueReceiver
            target.onValueChange(value)
        }
        return Unit
    }
}
