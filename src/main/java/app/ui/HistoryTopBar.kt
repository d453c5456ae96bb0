@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** What the energy history screen hands to its navigation when back is tapped: close the screen. */
data object EnergyHistoryBack

/**
 * The title bar of the energy history screen: back and the screen's title, white on the screen's
 * dark background.
 */
@Composable
fun HistoryTopBar(onNavigate: (Any?) -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.energy_history_title)) },
        navigationIcon = {
            IconButton(onClick = { onNavigate(EnergyHistoryBack) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White,
        ),
    )
}
