/*
 * Renders the settings home screen as a callable Compose block. The host passes scaffold padding
 * to invoke, which reads two view-model flows and lays out a title, a spacer, an account toolbar
 * and an optional password row. User actions leave by two paths: logout goes to the view model
 * together with the NavResultCallback, and the password row sends OpenPasswordSetup straight to
 * that callback.
 */
package app.character.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.home2.SettingsStateViewModel
import app.settings.ui.AccountToolbar
import app.settings.ui.ShowTitleRow
import app.theme.Typography2
import ui.colors.ComposeMaterialColors as MaterialColors
import app.ui3.SettingsUiHelpers as UiHelpers

class HomeContent(
  private val state: SettingsStateViewModel,
  private val onResult: NavResultCallback,
) {
  @Composable operator fun invoke(it: PaddingValues) {
    // Both flows are collected only while the lifecycle is at least STARTED, and highlightState
    // drives the toolbar toggle.
    val settingsState by state.highlightState.collectAsStateWithLifecycle()
    val fallbackState by state.fallbackState.collectAsStateWithLifecycle()
    Column(
      modifier = Modifier
        .padding(it)
        .fillMaxWidth(1f),
    ) {
      Text(
        text = stringResource(R.string.text_settings),
        modifier = Modifier
          .fillMaxWidth(1f)
          .padding(16.dp),
        color = MaterialColors.textTitle,
        style = Typography2.typography.body,
      )
      UiHelpers.HorizontalSpace(24f)
      AccountToolbar(
        toggle = settingsState,
        logout = { state.openLogoutDialog(onResult) },
        modifier = Modifier
          .fillMaxWidth(1f)
          .height(52.dp),
        false,
      )
      // The password row appears only while fallbackState is non-null, so a null value drops the
      // row entirely.
      fallbackState?.let { settings ->
        ShowTitleRow(
          toggle = settings,
          onClick = { onResult(OpenPasswordSetup) },
          modifier = Modifier
            .fillMaxWidth(1f)
            .height(52.dp),
        )
      }
    }
  }
}
