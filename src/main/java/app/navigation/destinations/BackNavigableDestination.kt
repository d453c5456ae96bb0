package app.navigation.destinations

import account.followingListGraph
import androidx.navigation.NavGraphBuilder

/**
 * The destinations whose only request is back: the following list ("profile_following_list_route",
 * account.followingListGraph); its back calls [onBack].
 */
fun NavGraphBuilder.addBackNavigableDestination(onBack: () -> Unit) = followingListGraph { onBack() }
