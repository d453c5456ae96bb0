package app.membership.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.membership.UiState
import result.NavResultValue
import U.callComposable

/*
 * The membership screen's parts as its restart lambda (NavResultAdapter) calls them with an explicit composer.
 */

/**
 * The screen's close button for [state]: a tap reports [NavResultValue] to [onNavResult] once the
 * screen's content has been loaded ([NavResultCallback]).
 */
@Suppress("UNUSED_PARAMETER")
fun ResultContainer(state: UiState, onNavResult: (NavResultValue) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        IconButton(onClick = NavResultCallback(state, onNavResult, 0), modifier = Modifier.statusBarsPadding()) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }

/** The screen's back button for [state], which reports as [ResultContainer]'s close does. */
@Suppress("UNUSED_PARAMETER")
fun BaseStateHost(state: UiState, onNavResult: (NavResultValue) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        IconButton(onClick = NavResultCallback(state, onNavResult, 1), modifier = Modifier.statusBarsPadding()) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
