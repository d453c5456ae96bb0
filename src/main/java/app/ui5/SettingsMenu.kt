package app.ui5

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.app.ui.components.HorizontalSpace
import app.settings.Group
import app.settings.SettingsItem
import app.theme.AppColors
import app.theme.AppTypography
import settings.SettingsContent
import settings.SettingsTopBar
import settings.SettingsViewModel
import settings.settingsGraph

/*
 * The settings role of the R8-merged AppUiHelpers (out of the build): the settings screen, its
 * sections and rows, its nested NavHost and the version line, as a file of their own.
 */

/** The settings home: [SettingsTopBar] and the sections of [viewModel]; row taps go to [accountHandler]. */
@Composable
fun SettingsScreen(
    navigator: (Any?) -> Unit,
    accountHandler: (Any?) -> Any?,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Throws ClassCastException if the current activity is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val context = LocalContext.current
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { SettingsTopBar(navigator) },
        containerColor = Color(0xFF2E2E2E)
    ) { padding ->
        SettingsContent(viewModel, context, activity, accountHandler, padding)
    }
}

/** The settings' own NavHost, from "setting_home_route"; the graph's results go to [navigator]. */
@Composable
fun SettingsNavHost(navController: NavHostController, navigator: (Any?) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The start route must match a route registered by settingsGraph.
    NavHost(navController, "setting_home_route", modifier) {
        settingsGraph(navigator, navController, context)
    }
}

/** One section: its title and its rows on a rounded card, divided by lines. */
@Composable
fun SettingsSectionView(section: Group, onItemClick: (SettingsItem) -> Unit, modifier: Modifier = Modifier) {
    // Ordinal 3 is the developer section, which has a fixed title.
    val title = when (section.type.ordinal) {
        0 -> stringResource(2131952238)
        1 -> stringResource(2131952237)
        2 -> stringResource(2131952211)
        3 -> "DEV MENU"
        else -> throw NoWhenBranchMatchedException()
    }
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 12.dp),
            style = AppTypography.title.copy(color = Color.White)
        )
        Column(modifier = Modifier.background(Color(0xFF393939), RoundedCornerShape(12.dp))) {
            section.items.filterIsInstance<SettingsItem>().forEachIndexed { index, item ->
                if (index != 0) {
                    HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, AppColors.divider)
                }
                SettingsRow(item, onItemClick, Modifier.fillMaxWidth().height(52.dp))
            }
        }
    }
}

/** One row: the item's icon (its action), its title and a chevron; a tap goes to [onItemClick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsRow(item: SettingsItem, onItemClick: (SettingsItem) -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.clickable { onItemClick(item) }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = item.action as (@Composable () -> Unit)?
        if (icon != null) {
            icon()
            HorizontalSpace(8.dp)
        }
        Text(
            text = stringResource(item.titleRes),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypography.bodyMedium
        )
        Icon(painterResource(2131231066), contentDescription = null, tint = AppColors.iconTint)
    }
}

/** The app's version, shown as "v<versionName> (<versionCode>)". */
@Composable
fun AppVersionText() {
    val context: Context = LocalContext.current
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    Text(
        text = "v" + info.versionName + " (" + info.longVersionCode + ")",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp).fillMaxSize(),
        textAlign = TextAlign.Center,
        style = AppTypography.caption.copy(color = AppColors.textSecondary)
    )
}
