/*
 * Lays out a list screen as an optional title box followed by a lazy column. Both are emitted into
 * whatever layout calls invoke, which does not stack them itself. The column is always drawn,
 * scrolled by the given LazyListState and spaced 16dp between items. Its rows come from a
 * ScreenItems built from the text states, formatter, click handler, focus manager, shared state
 * and the footerId flag.
 */
package app.ui2

import com.prinovio.loki.R
import A.f_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import app.navigation.NavResultHandler2
import app.theme.AppTypography
import app.download.RelativeTimeFormatter
import g0.b_2

class ScreenContent2(
    private val headerId: Boolean,
    private val bodyId: Boolean,
    private val footerId: Boolean,
    private val showLoadingIndicator: LazyListState,
    private val headerText: State<String?>,
    private val footerText: State<String?>,
    private val listContent: RelativeTimeFormatter,
    private val onItemClick: NavResultHandler2,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModelState: MutableState<Any?>
) {
    @Composable
    operator fun invoke(p: PaddingValues) {
        // The title appears only when all three flags are true; if any is false the column is
        // still shown without it.
        if (headerId && bodyId && footerId) {
            Box(
                modifier = f_2.i(
                    c_2.d(
                        Modifier.padding(top = p.calculateTopPadding()),
                        1.0f
                    )
                )
            ) {
                // stringResource is read during composition, so the title follows the current
                // locale.
                val label = stringResource(R.string.settings__licenses_title)
                Text(
                    text = label,
                    modifier = Modifier.align(b_2.e),
                    style = AppTypography.Default.body.copy(color = AppColors.textColor)
                )
            }
        }
        // Padding stacks: with a top inset of 24dp the column's content starts 40dp down, and its
        // sides get the inset plus 16dp while the bottom gets only the inset.
        LazyColumn(
            modifier = c_2.c(
                c_2.f(
                    Modifier
                        .padding(p)
                        .padding(
                            16.dp,
                            16.dp,
                            16.dp,
                            0.dp
                        ),
                    1.0f
                ),
                1.0f
            ),
            state = showLoadingIndicator,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = ScreenItems(
                errorMessage = headerText,
                lastScrollPosition = footerId,
                hasCachedData = footerText,
                collectAsState = listContent,
                setLastScrollPosition = onItemClick,
                screenContent = focusManager,
                isLoadingMore = viewModelState
            )
        )
    }
}
