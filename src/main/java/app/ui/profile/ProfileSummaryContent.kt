/*
 * Acts as the summary screen's body, taking padding, composer and changed flags as a plain
 * function. Its invoke passes the object itself and the padding to one composable lambda shared by
 * all instances, and that lambda calls Content. Content reads the user from state, which must hold
 * an EditSummaryScreenState. The image's tap goes through ProfileCallbackRunnable, and each row's
 * tap goes to navGraph. The one exception is LOGOUT, which launches a reload on viewModel instead.
 */
package app.ui.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.event.EditSummaryScreenState
import app.profile2.MeStateLoadCoroutine
import app.profile2.ProfileViewModel
import app.theme.AppColors
import app.theme.AppTypography
import coil.compose.AsyncImage
import kotlinx.collections.immutable.PersistentList
import ui.colors.ComposeMaterialColors

/**
 * The profile edit summary's body (the app role of the R8-merged app.profile.ScreenContentLambda's
 * kind 5, which stays out of the build): below the top padding, scrolled by [scrollState], the
 * user's image with an edit badge, whose tap opens the image's detail, and the summary [items],
 * each with its title and current value; a row's tap goes to [navGraph] as [OnItemClick], but
 * LOGOUT, which reloads [viewModel]'s state instead. The user is [state]'s.
 */
class ProfileSummaryContent(
    private val scrollState: ScrollState,
    private val navGraph: ProfileNavGraph,
    private val items: PersistentList<*>,
    private val state: State<*>,
    private val viewModel: ProfileViewModel,
) : (PaddingValues, Composer, Int) -> Unit {
    // The summary and its padding are both the lambda's parameters, so a new summary (a new user)
    // is drawn anew rather than skipped.
    private companion object {
        /**
         * invoke casts this value to ComposableLambda, so it has to stay a composable lambda
         * literal.
         */
        val content: @Composable (ProfileSummaryContent, PaddingValues) -> Unit = { summary, padding -> summary.Content(padding) }
    }

    /**
     * The caller's changed flags are not passed on. The lambda always gets 0, so nothing is
     * treated as known unchanged.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(this, padding, composer, 0)
    }

    @Composable
    private fun Content(padding: PaddingValues) {
        // The cast throws if state holds any other type. userInfo may be null, and then the image
        // model is null, leaving only the light grey circle.
        val user = (state.value as EditSummaryScreenState).userInfo
        // Only the top padding is used; the bottom and side values are ignored. The caller owns
        // scrollState, so the scroll position lives outside this call.
        Column(Modifier.padding(top = padding.calculateTopPadding()).verticalScroll(scrollState)) {
            // The whole image and badge area is the tap target, centred, with 32 dp below it
            // before the first row.
            Box(
                Modifier.clickable { ProfileCallbackRunnable(navGraph, 1).invoke() }
                    .padding(bottom = 32.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                AsyncImage(
                    model = user?.profileImageUrl,
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape).size(96.dp).background(Color.LightGray),
                    contentScale = ContentScale.Crop,
                )
                // This Box comes after the image in the same Box, so the badge is drawn on top of
                // it at the bottom end.
                Box(
                    Modifier.align(Alignment.BottomEnd)
                        .border(2.dp, ComposeMaterialColors.outline, CircleShape)
                        .clip(CircleShape)
                        .background(ComposeMaterialColors.primary)
                        .size(28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(painterResource(2131231132), null, Modifier.size(20.dp).offset(y = (-1).dp), Color.White)
                }
            }
            // items is typed with a star, so each element must be a ProfileSummaryItemState, or
            // the cast below throws.
            for (item in items) {
                item as ProfileSummaryItemState
                Column(
                    Modifier.fillMaxWidth()
                        .clickable {
                            // LOGOUT never reaches navGraph. It launches MeStateLoadCoroutine on
                            // the view model with the refresh flag set to true.
                            if (item.type == ProfileItemType.LOGOUT) {
                                @Suppress("UNCHECKED_CAST")
                                viewModel.launchWithRefresh(true, MeStateLoadCoroutine(viewModel, null) as Function2<Any?, Any?, Any?>)
                            } else {
                                // Every other row type is wrapped in OnItemClick and handed to the
                                // graph.
                                navGraph.invoke(OnItemClick(item.type))
                            }
                        }
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(item.title, style = AppTypography.title, color = AppColors.textPrimary)
                    // A row with no current value shows its description instead.
                    Text(item.currentValue ?: item.description, style = AppTypography.body, color = AppColors.textSecondary)
                }
                // Every row, including the last, is followed by a 32 dp gap.
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}
