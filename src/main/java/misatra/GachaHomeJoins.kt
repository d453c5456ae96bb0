package misatra

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import navigation2.ActivityResultHandler

/*
 * The gacha tab's graph and subscription, by the names feature.gacha.ui.GachaUiUtils gives them.
 */

/** Runs [gachaSubscriptionJob] for [navController] and returns its subscription, which the caller disposes. */
suspend fun CoroutineScope.GachaSubscriptionJob(navController: NavController): Disposable {
    val holder = Ref.ObjectRef<Disposable>()
    gachaSubscriptionJob(holder, navController)
    return holder.element
}

/** Registers the gacha home graph; its events go to the home screen's [resultHandler]. */
fun NavGraphBuilder.GachaNavigationHandler(resultHandler: ActivityResultHandler) =
    gachaHomeGraph { event -> resultHandler(event) }
