package app.character.ui2

import androidx.lifecycle.viewModelScope
import app.events.ActionState
import app.events.FetchState
import app.events.Idle
import app.home2.LoadUserJob
import app.home2.ProfileViewModel
import app.home2.SetEnabledJob
import app.setting.state.BaseState
import com.prinovio.loki.feature.setting.intent.DismissAlertIntent
import com.prinovio.loki.feature.setting.intent.DismissSheetIntent
import com.prinovio.loki.feature.setting.intent.SetTtsAutoPlayIntent
import com.prinovio.loki.feature.setting.intent.ToggleTtsAutoPlayIntent
import com.prinovio.loki.feature.setting.intent.TtsAutoPlayIntent
import kotlinx.coroutines.launch

/**
 * The voice auto-play screen's intents: the setting read from the server ([LoadUserJob]) or saved
 * there ([SetEnabledJob]); a dismissed alert or sheet puts its state back to rest.
 */
fun ProfileViewModel.onBaseIntent(intent: TtsAutoPlayIntent) {
    when (intent) {
        SetTtsAutoPlayIntent -> viewModelScope.launch { LoadUserJob(this@onBaseIntent).run() }
        is ToggleTtsAutoPlayIntent -> viewModelScope.launch { SetEnabledJob(this@onBaseIntent, intent.enabled).run() }
        DismissAlertIntent -> setState(Idle)
        DismissSheetIntent -> setContent(Idle)
    }
}

/** The alert of a settings screen's [BaseState]: a failed action's error (app.setting.base.BaseAlert). */
val BaseState.alertState: ActionState get() = actionState

/** The sheet of a settings screen's [BaseState]: a failed load (app.setting.base.BaseSheet). */
val BaseState.sheetState: FetchState get() = fetchState
