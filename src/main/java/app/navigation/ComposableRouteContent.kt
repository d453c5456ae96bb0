/*
 * Renders one of several screens as a composable content lambda, picking the branch by the kind
 * fixed at construction. Compose passes the Composer as the third argument, and every branch hands
 * onEvent to the screen it draws. Only kind 1 reads the second argument. It treats that argument
 * as an ElectricsState and draws a spaced vertical list for loaded content, a separate call for
 * the loading state, or nothing on error. Kinds outside 0 to 7 fall back to ComposeHelpers.Screen.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.avatar.state.ElectricsContentState
import app.avatar.state.ElectricsErrorState
import app.avatar.state.ElectricsLoadingState
import app.avatar.state.ElectricsState
import app.episode3.EpisodesCollection
import app.posts.viewmodel.ReportScreenContent
import app.profile.FollowingComposables
import app.screen.ComposeScreens
import app.ui.compose.MultiLambda
import app.ui.content.CharacterProfileScreens
import app.ui.layout.ItemSpacing
import app.ui.list.VerticalLists
import app.ui3.ComposeHelpers

public class ComposableRouteContent(
    public final val kind: Int,
    public final val onEvent: (Any?) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    public override fun invoke(
        p1: Any?,
        p2: Any?,
        composer: Any?,
        p4: Any?,
    ) {
        // The cast throws ClassCastException for anything but a Composer, before any branch runs.
        composer as Composer
        when (kind) {
            0 -> ComposeScreens.Screen(onEvent, composer, 0)
            // A second argument that is not an ElectricsState, including null, throws
            // ClassCastException here because the cast is non-nullable.
            1 -> when (val state = p2 as ElectricsState) {
                is ElectricsContentState -> {
                    // Each state branch opens and closes its own replace group under a distinct
                    // key, so the composer's group stack stays balanced whichever state arrives.
                    composer.startReplaceGroup(-751098469)
                    // The loaded state and onEvent reach the list items only through the
                    // MultiLambda passed in.
                    VerticalLists.column(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        null,
                        androidx.compose.foundation.layout.a_2.a(16, 2),
                        false,
                        ItemSpacing.spacedBy(12),
                        null,
                        null,
                        false,
                        MultiLambda(4, state, onEvent),
                        composer,
                        24966,
                        234,
                    )
                    composer.endReplaceGroup()
                }
                is ElectricsErrorState -> {
                    // The error state emits an empty group, so nothing is drawn for it.
                    composer.startReplaceGroup(-1808436035)
                    composer.endReplaceGroup()
                }
                ElectricsLoadingState -> {
                    composer.startReplaceGroup(-751069735)
                    com.google.android.material.sidesheet.a_2.j(0, 3, 0L, composer, null)
                    composer.endReplaceGroup()
                }
            }
            2 -> ReportScreenContent.Screen(onEvent, null, composer, 0)
            // Kinds 3, 4 and 5 make an identical call and therefore render the same screen.
            3 -> CharacterProfileScreens.Screen(null, onEvent, composer, 0)
            4 -> CharacterProfileScreens.Screen(null, onEvent, composer, 0)
            5 -> CharacterProfileScreens.Screen(null, onEvent, composer, 0)
            6 -> FollowingComposables.Screen(onEvent, composer, 0)
            7 -> EpisodesCollection.Screen(onEvent, composer, 0)
            else -> ComposeHelpers.Screen(onEvent, null, composer, 0)
        }
    }

}
