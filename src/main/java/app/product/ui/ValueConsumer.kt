/*
 * A one-argument callback whose mode picks how the value is cast and applied to target. Mode 0
 * writes a string into a Compose mutable state. Mode 1 turns a reward result into a state on the
 * reward screen view model. Any other mode, which the no-argument constructor selects, stores a
 * Boolean into the c field of a t_2 holder when one is present. The value and target types must
 * fit the mode, otherwise the casts throw.
 */
package app.product.ui

import androidx.compose.runtime.MutableState
import app.events.ActionDone
import app.events.ActionNone
import app.rewards.RewardFailure
import app.rewards.RewardPending
import app.rewards.RewardResult
import app.rewards.RewardSuccess
import app.rewardscreen.RewardScreenViewModel
import app.state2.FailureEvent
import app.state2.SuccessEvent
import app.viewmodel.ScreenViewModel
import app.input.t_2

class ValueConsumer(
    var target: Any?,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * With a null target this form only casts the value to Boolean and changes nothing.
     */
    constructor() : this(null, 2)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val ttsName = value as String
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String?>).value = ttsName
            }

            1 -> {
                val result = value as RewardResult
                val downloadProgress: ScreenViewModel = target as RewardScreenViewModel
                // Maps the reward result to the screen state
                if (result == RewardPending) {
                    // A pending result resets to ActionNone, and a result that matches no branch
                    // leaves the state untouched.
                    downloadProgress.setState(ActionNone)
                } else if (result is RewardSuccess) {
                    downloadProgress.setState(
                        ActionDone(
                            SuccessEvent
                        )
                    )
                } else if (result == RewardFailure) {
                    downloadProgress.setState(
                        ActionDone(
                            FailureEvent
                        )
                    )
                } else if (result == RewardFailure) {
                    downloadProgress.setState(
                        ActionDone(
                            FailureEvent
                        )
                    )
                }
            }

            else -> {
                val enabled = value as Boolean
                // Casting to the nullable type lets a null target through, and the Boolean is then
                // dropped.
                val holder = target as t_2?
                if (holder != null) {
                    holder.c = enabled
                }
            }
        }
    }
}
