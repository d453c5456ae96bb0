package app.home3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import color.AppColors
import designsystem.RedDot
import app.ui.style.Dimens

/** Snackbar shown by the home snackbar host. */
internal val homeSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        modifier = Modifier.padding(
            start = Dimens.horizontalPadding,
            end = Dimens.horizontalPadding,
            bottom = Dimens.bottomPadding,
        ),
        action = {
            data.visuals.actionLabel?.let { label ->
                TextButton(onClick = { data.performAction() }) {
                    // The action button appears only when the snackbar has an action label.
                    // Tapping it resolves the snackbar as action performed.
                    Text(label)
                }
            }
        },
        containerColor = AppColors.snackbarBackground,
    ) {
        // The message text is shown as given, with no trimming or line limit set here.
        Text(text = data.visuals.message)
    }
}

/** Badge content of a tab icon: a red dot. */
internal val tabBadge: @Composable RowScope.() -> Unit = {
    RedDot()
}

/**
 * The two lambdas under the names that TransitionKeys wraps in its composable lambdas: the body
 * (the home snackbar) and the badge (the tab badge).
 */
object IndexedComposableLambda {
    @JvmField
    val COMPOSABLE_BODY: Any = homeSnackbar

    @JvmField
    val COMPOSABLE_BADGE: Any = tabBadge
}
