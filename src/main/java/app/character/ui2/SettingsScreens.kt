/*
 * Builds the text-to-speech auto-play settings screen. RemoveChatRoom reads a ProfileViewModel and
 * hands its state to BrowseGachaContent. BrowseGachaContent lays out a top bar, one switch row, an
 * alert and a sheet, and turns every user action into either a TtsAutoPlayIntent for the view
 * model or a result for the navigation callback. RemoveRegistrationCallback is a stateless switch
 * row that holds no value of its own, so the caller must feed the new value back through toggle.
 */
package app.character.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.home2.ProfileViewModel
import app.setting.base.BaseAlert
import app.setting.base.BaseSheet
import app.setting.base.BaseSheetContent
import app.setting.base.BaseTopBar
import app.setting.state.BaseState
import app.theme.Typography2
import ui.colors.ComposeMaterialColors as MaterialColors
import com.prinovio.loki.feature.setting.intent.DismissAlertIntent
import com.prinovio.loki.feature.setting.intent.DismissSheetIntent
import com.prinovio.loki.feature.setting.intent.SetTtsAutoPlayIntent
import com.prinovio.loki.feature.setting.intent.ToggleTtsAutoPlayIntent
import com.prinovio.loki.feature.setting.intent.TtsAutoPlayIntent

@Composable
fun RemoveRegistrationCallback(
  text: String,
  toggle: Boolean,
  onToggle: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) {
  // Tapping anywhere on the row reports the inverse of the current value, which matches what the
  // switch reports. For example, toggle true yields onToggle(false).
  Row(
    modifier = modifier
      .clickable { onToggle(!toggle) }
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = text,
      modifier = Modifier.weight(1f),
      color = MaterialColors.textPrimary,
      style = Typography2.typography.body,
    )
    Switch(
      checked = toggle,
      onCheckedChange = { onToggle(it) },
      modifier = Modifier,
      thumbContent = {},
      enabled = enabled,
      colors = SwitchDefaults.colors(
        checkedThumbColor = MaterialColors.textPrimary,
        checkedTrackColor = MaterialColors.accent,
        uncheckedThumbColor = MaterialColors.textPrimary,
        uncheckedTrackColor = MaterialColors.trackInactive,
        uncheckedBorderColor = n0.x_2.i,
        disabledCheckedThumbColor = MaterialColors.textPrimary,
        disabledCheckedTrackColor = MaterialColors.accent,
        disabledUncheckedThumbColor = MaterialColors.textPrimary,
        disabledUncheckedTrackColor = MaterialColors.trackInactive,
        disabledUncheckedBorderColor = n0.x_2.i,
      )
    )
  }
}

@Composable
fun RemoveChatRoom(
  navController: NavResultHandler,
  viewModel: ProfileViewModel = hiltViewModel(),
) {
  // states is collected with lifecycle awareness, while state is collected for as long as this
  // composable stays in composition.
  val settingsState by viewModel.states.collectAsStateWithLifecycle()
  val viewState by viewModel.state.collectAsState()

  BrowseGachaContent(
    baseState = viewState,
    toggle = settingsState,
    modifier = { viewModel.onBaseIntent(it) },
    modifier4 = navController,
  )
}

@Composable
fun BrowseGachaContent(
  baseState: BaseState,
  toggle: Boolean,
  modifier: (TtsAutoPlayIntent) -> Unit,
  modifier4: (Any?) -> Unit,
) {
  // Status-bar insets become top padding applied around the Scaffold.
  val lifecycleOwner = WindowInsets.statusBars.asPaddingValues()
  // This fires on every resume, including the first, so the view model receives
  // SetTtsAutoPlayIntent each time the screen returns to the foreground.
  LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
    modifier(SetTtsAutoPlayIntent)
  }
  Scaffold(
    modifier = Modifier.padding(top = lifecycleOwner.calculateTopPadding()),
    topBar = { BaseTopBar(onBack = { modifier4(PasswordStep) }) },
    containerColor = MaterialColors.background,
  ) { padding ->
    Column(modifier = Modifier.padding(padding)) {
      RemoveRegistrationCallback(
        text = stringResource(R.string.tts_auto_play),
        toggle = toggle,
        onToggle = { modifier(ToggleTtsAutoPlayIntent(it)) },
      )
    }
  }
  // The alert and the sheet are composed after the Scaffold, outside its layout. Each dismissal is
  // reported as its own intent instead of being handled here.
  BaseAlert(baseState.alertState) { modifier(DismissAlertIntent) }
  BaseSheet(baseState.sheetState, { BaseSheetContent(modifier4, modifier) }) { modifier(DismissSheetIntent) }
}
