package app.chat.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.event.EditDetailUpdateScreenState
import app.event.IdValidationResult
import app.event.ProfileImagePresetState
import app.flow2.ChatFlowCollector
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.DefaultProfile
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * The kinds of the app's switching collector that [MappedFlow] (its indices from 10 on),
 * app.chat3.FlowTransformB and app.chat3.ChatMappedFlow hand their values through, in a class of their own:
 * app/ui/common/SwitchingCollector.kt, which holds them with WorkManager's and Coil's internals, is
 * out of the build. [kind] selects how a value is passed on.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : ChatFlowCollector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only states whose input is valid
            1 -> {
                val fireEv = value as EditDetailUpdateScreenState
                if (fireEv.inputState == IdValidationResult.VALID) {
                    downstream.emit(fireEv)
                }
            }
            // Only successful results
            2 -> if ((value as ServiceResult<*>).isSuccess()) downstream.emit(value)
            // Drops nulls
            8 -> if (value != null) downstream.emit(value)
            // Emits the negated flag.
            9 -> downstream.emit(!(value as Boolean))
            // A missing session key throws IOException, which fails the flow instead of emitting.
            11 -> downstream.emit(Session((value as Preferences)[sessionKey] ?: throw IOException("No session key exists")))
            // Unlike the branch above, a missing key emits an empty string.
            12 -> downstream.emit((value as Preferences)[sessionKey] ?: "")
            // Only the key set is emitted, not the values.
            16 -> downstream.emit((value as Preferences).asMap().keys)
            // An unset flag reads as false.
            17 -> downstream.emit((value as Preferences)[booleanPreferencesKey("gem_tutorial_shown_once")] ?: false)
            // An unset flag reads as true.
            18 -> downstream.emit((value as Preferences)[booleanPreferencesKey("should_show_moderation_dialog")] ?: true)
            // Default profiles of a successful result as preset states; a failed result or a null
            // list becomes empty and null entries are dropped, so this branch always emits a list.
            else -> downstream.emit(
                (value as ServiceResult<List<DefaultProfile?>?>).dataOrNull().orEmpty()
                    .filterNotNull()
                    .map { ProfileImagePresetState(it.id, it.thumbnailUrl) }
                    .toPersistentList()
            )
        }
    }

    private companion object {
        /** The key the session repository keeps the session token under. */
        val sessionKey = stringPreferencesKey("session_token")
    }
}
