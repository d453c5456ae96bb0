package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.PasswordToggle
import app.theme.AppColors
import app.theme.AppTypography
import rows.SettingRow

/*
 * The rows of the passcode lock's screen (app.character.ui2.HomeContent).
 */

/**
 * The passcode lock's switch row: [toggle] (a [PasswordToggle]) gives its title and state; a tap
 * on the row or the switch goes to [logout]. [divider] is unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AccountToolbar(toggle: Any?, logout: () -> Unit, modifier: Modifier, divider: Boolean) {
    val row = toggle as PasswordToggle
    Row(
        modifier = modifier.clickable { logout() }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(row.titleRes),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypography.bodyMedium,
        )
        Switch(checked = row.checked, onCheckedChange = { logout() })
    }
}

/** A row with [toggle]'s title and a chevron; a tap goes to [onClick]. */
@Composable
fun ShowTitleRow(toggle: Any, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.clickable { onClick() }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource((toggle as SettingRow).titleRes),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypography.bodyMedium,
        )
        Icon(painterResource(2131231066), contentDescription = null, tint = AppColors.iconTint)
    }
}
