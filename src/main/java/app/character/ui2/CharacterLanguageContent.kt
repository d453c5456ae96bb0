/*
 * Builds the character language screen: a title bar, a list of languages with radio marks, and a
 * closer for after a save. Taps on a row or its radio both go to HomeViewModel.onLocaleSelected.
 * The list is then drawn again from the new screenState, so the marked row and whether Save is
 * enabled both follow the view model. Save and Cancel only call the callbacks they are given.
 * CoinContent closes the screen when it enters composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.character.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.events.DefaultState
import app.events.Loading
import app.home2.HomeViewModel
import app.navigation.AppNavigator
import app.state2.CharacterLanguageScreenState
import com.prinovio.loki.R

/** The character language screen's title bar: back hands [PageClosed] to [navHandler]. */
@Composable
fun TopAppBar(navHandler: AppNavigator) {
    // The full name is needed because this package declares its own TopAppBar functions, and
    // Material's TopAppBar is not imported.
    androidx.compose.material3.TopAppBar(
        title = { Text(stringResource(R.string.settings_character_language)) },
        navigationIcon = {
            IconButton(onClick = { navHandler(PageClosed) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White,
        ),
    )
}

/**
 * The character languages of [screenState], the chosen one marked; a tap chooses one
 * ([HomeViewModel.onLocaleSelected]), Save runs [onAction] and Cancel [actionHandler]. While
 * [baseState] is loading, nothing is shown.
 */
@Composable
fun ScreenRenderer(
    screenState: CharacterLanguageScreenState,
    baseState: DefaultState,
    onAction: () -> Unit,
    actionHandler: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // While the fetch is loading, nothing is laid out, not even the buttons; the list appears on
    // the recomposition after the state leaves Loading.
    if (baseState.fetchState == Loading) return
    // The content is laid out below the title bar (the Scaffold's padding is not handed on).
    Column(modifier = Modifier.fillMaxSize().padding(top = 64.dp, start = 16.dp, end = 16.dp)) {
        // Rows follow localeList's order; an empty list leaves only the Cancel and Save row.
        screenState.localeList.forEach { locale ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { viewModel.onLocaleSelected(locale) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name takes the row's remaining width, which pushes the radio button to the
                // end.
                Text(locale.name, modifier = Modifier.weight(1f), color = Color.White)
                // A row is marked when its locale equals selectedLocale; a null selection marks
                // none.
                RadioButton(selected = locale == screenState.selectedLocale, onClick = { viewModel.onLocaleSelected(locale) })
            }
        }
        // Right-aligned, so Save sits last, at the trailing edge.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = actionHandler) { Text(stringResource(R.string.common_cancel), color = Color.White) }
            // Save stays disabled while no locale is selected, so onAction never runs without a
            // choice.
            Button(onClick = onAction, enabled = screenState.selectedLocale != null) { Text(stringResource(R.string.common_save)) }
        }
    }
}

/** A saved character language: the screen closes ([PageClosed] to [navHandler]). */
@Composable
fun CoinContent(navHandler: AppNavigator) {
    // The Unit key runs the effect once each time this enters composition; recompositions do not
    // close the screen again.
    LaunchedEffect(Unit) { navHandler(PageClosed) }
}
