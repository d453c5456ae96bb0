/*
 * MultiLambda bundles many unrelated one-argument callbacks into a single class. Each instance
 * holds a case index and two bound values, and invoke branches on the index, then casts both the
 * incoming argument and the bound values to the types that case expects. The cases set up list and
 * grid items, run draw callbacks, build disposable-effect results, handle UI events and produce
 * updated alarm screen states. Cases share nothing except the two bound values. Each case either
 * returns Unit after side effects or returns a new object: a DisposableResult or a copied
 * AlarmScreenState.
 */
package app.ui.compose

import alarm.AlarmScreenState
import alarm.tts2.AlarmTtsViewModel
import android.content.Context
import android.view.View
import android.webkit.WebResourceResponse
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.event.ReportPostEvent
import app.analytics2.TrackingManager
import app.avatar.state.ElectricsBottomSheetState
import app.avatar.state.ElectricsContentState
import app.avatar.state.ElectricsState
import app.avatar.state.Live2DViewMode
import app.avatar.state.ViewMode
import app.callbacks.KeyboardLayoutListener
import app.chat.ChatItem
import app.comment.action.ResetCommentAction
import app.container.StateContainer
import app.content.PostFeedViewModel
import app.content.PostNavigationHandler
import app.content.ReportPostCoroutine
import app.episode3.EpisodeNotFoundNavigation
import app.events.PostReportState
import app.feed.ActionKind
import app.feed.ReportMenuEntry
import app.gacha2.GachaViewModel
import app.menu.InvitationStep
import alertdialog.ReportDialogItem
import app.navigation.NavResultHandler2
import app.notification.NotificationActionHandler
import app.profile.ActionDispatcher2
import app.profile.IndexedItemLambda
import app.profile.TagListAction
import app.profile2.MeStateLoadCoroutine
import app.profile2.ProfileViewModel
import app.repository.RepositoryResponse
import app.result.PostPreview
import app.result.SavedPostsScreenState
import app.state.Sticker
import app.state.StickerDragEvent
import app.ui.common.showToast
import app.ui.profile.OnItemClick
import app.ui.profile.ProfileItemType
import app.ui.profile.ProfileNavGraph
import app.ui2.ActionDispatcher
import app.ui2.CallbackDispatcher
import app.ui2.ContentLambda
import app.ui2.IndexedGetter
import app.ui2.PresetFunctionReference
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.chat.model.ChatPreset
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.feature.core.preference.AlarmTime
import effects.DisposableResult
import gacha.GachaUiEvent
import misatra.GachaNavigationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifications.HeaderItem
import player.MediaPlayerHolder
import useraction.ElectricEvent
import useraction.ElectricEventNone
import useraction.EvaluationClick
import useraction.Recharge

/** Bodies of several one-argument lambdas, selected by [caseIndex]. */
class MultiLambda(val caseIndex: Int, val boundArg1: Any?, val boundArg2: Any?) : (Any?) -> Any? {
    /**
     * The result depends on caseIndex. Any index outside 0 to 28 falls into the else branch, which
     * treats p1 as a StateContainer. An argument of the wrong type for the chosen case throws
     * ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        // Side-effect-only cases return this Unit value, so the (Any?) -> Any? signature is
        // satisfied.
        val unit = Unit
        val arg1A = boundArg1
        val arg2A = boundArg2
        // The roles of the two bound values differ per case and are not always in the same order.
        // Case 2, for example, reads the loading flag from the second slot and the callback from
        // the first.
        when (caseIndex) {
            0 -> { // LazyRow items
                val p0 = p1 as B.i_2
                val tags = arg1A as cf.b_2
                val onAction = arg2A as TagListAction
                // The same tags list supplies the count, the ListItemGetter and the ItemRenderer,
                // so item indices stay consistent across all three.
                val n = tags.size
                val g1 = c0.b_2(-632812321, ItemRenderer(tags, onAction, 0), true)
                p0.f(n, null, ListItemGetter(tags, 0), g1)
                return unit
            }
            1 -> { // draws the content inside a layer painted with the given paint
                val p0 = p1 as ContentDrawScope
                val size = arg1A as Rect
                val drawBlock = arg2A as Paint
                val canvas = p0.drawContext.canvas
                // saveLayer redirects the content drawing into an offscreen layer bounded by the
                // rect. restore then composites that layer with the given paint. Skipping restore
                // would leave the canvas save stack unbalanced.
                canvas.saveLayer(size, drawBlock)
                p0.drawContent()
                canvas.restore()
                return unit
            }
            2 -> {
                val resp = p1 as RepositoryResponse
                val isLoading = arg2A as MutableState<Boolean>
                // The callback is nullable. When it is null, only the loading flag is cleared. The
                // flag is reset after the callback runs, so the callback still sees it as true.
                val onSuccess = arg1A as ((Any?) -> Unit)?
                onSuccess?.invoke(resp.data.value)
                isLoading.value = false
                return unit
            }
            3 -> {
                // scrollTo takes an absolute position, and toInt truncates toward zero, so 12.9f
                // scrolls to 12. A coroutine is launched because scrollTo suspends.
                val delta = (p1 as Float)
                val coroutineScope = arg1A as CoroutineScope
                val scrollState = arg2A as ScrollState
                coroutineScope.launch { scrollState.scrollTo(delta.toInt()) }
                return unit
            }
            4 -> { // LazyRow items of the current content state
                val p0 = p1 as B.i_2
                val state = arg1A as ElectricsState
                val onAction = arg2A as (Any?) -> Any?
                val electrics = (state as ElectricsContentState).electrics
                val n = electrics.size
                val g2 = c0.b_2(-632812321, ContentLambda(electrics, state, onAction, 0), true)
                p0.f(n, null, IndexedGetter(electrics, 0), g2)
                return unit
            }
            5 -> { // a recharge costing more than available is replaced by the empty event
                val p1 = p1 as ElectricEvent
                val sheetState = arg1A as ElectricsBottomSheetState
                val posIntent = arg2A as NotificationActionHandler
                // The comparison is strict. A recharge of amount 50 with 30 gems becomes
                // ElectricEventNone, while amount 30 with 30 gems is forwarded unchanged. Events
                // that are not Recharge always pass through.
                val p4: ElectricEvent = if (p1 is Recharge && p1.electric.amount > sheetState.gems)
                    ElectricEventNone
                else
                    p1
                posIntent.invoke(p4)
                return unit
            }
            6 -> { // LazyVerticalGrid of posts, distinct by post id
                val p0 = p1 as C.i_2
                val posts = arg1A as State<*>
                val p4 = arg2A as NavResultHandler2
                // distinctBy keeps the first post for each postId and preserves order, so ids [a,
                // b, a] give [a, b] and n = 2. The filtered list is shared by both
                // IndexedItemLambda instances and the renderer, so their indices match.
                val filtered = (posts.value as Iterable<*>).distinctBy { (it as Post).postId }
                val n = filtered.size
                val g3 = c0.b_2(699646206, ItemRenderer(filtered, p4, 2), true)
                p0.f(n, IndexedItemLambda(4, filtered), IndexedItemLambda(5, filtered, false), g3)
                return unit
            }
            7 -> {
                val feedActionIntent = p1 as Int
                val posIntent = arg1A as CallbackDispatcher
                val action = arg2A as ChatItem
                // The integer argument and the bound chat item are combined into one
                // EvaluationClick before dispatch.
                posIntent.invoke(EvaluationClick(action, feedActionIntent))
                return unit
            }
            8 -> {
                val posEvent = p1 as DisposableEffectScope
                val inputState = arg1A as ActionDispatcher
                val menuState = arg2A as MutableState<Boolean>
                // The effect result is built only from the bound dispatcher and flag, with variant
                // 4 of DisposableResult.
                return DisposableResult(4, inputState, menuState)
            }
            9 -> {
                val p01 = p1 as Live2DTransformation
                val state: ViewMode = arg1A as Live2DViewMode
                val listenerHolder = arg2A as MutableState<Any?>
                // The transformation is stored only when the view mode reports isAvailable.
                // Otherwise the holder keeps its previous value.
                if (state.isAvailable()) listenerHolder.value = p01
                return unit
            }
            10 -> {
                val state = p1 as ChatPreset
                val handler = arg1A as PresetFunctionReference
                val navListener = arg2A as MutableState<Boolean>
                // The flag is cleared before the handler runs, so the handler observes it as
                // false.
                navListener.value = false
                handler.invoke(state)
                return unit
            }
            11 -> { // joins each offset to the one with the previous index
                val p0 = p1 as DrawScope
                val positions = arg1A as State<*>
                val p3 = arg2A as PathEffect
                val map = positions.value as Map<*, *>
                // Each key greater than zero whose predecessor entry exists gets a segment from
                // the predecessor's point to its own point. With keys 0, 1 and 3, only the segment
                // 0→1 is drawn, because entry 2 is missing. Key 0 never starts a segment. A
                // missing current entry would make the end (0, 0). The 2 dp stroke is converted to
                // pixels with this draw scope's density.
                for (key in map.keys) {
                    val idx = (key as Number).toInt()
                    if (idx != 0) {
                        val previous = map[idx - 1] as Pair<*, *>?
                        if (previous != null) {
                            val current = map[idx] as Pair<*, *>?
                            p0.drawLine(
                                color = Color(4282071867L),
                                strokeWidth = with(p0) { 2.dp.toPx() },
                                start = Offset(
                                    (previous.first as Number).toFloat(),
                                    (previous.second as Number).toFloat()
                                ),
                                end = Offset(
                                    (current?.first as Number?)?.toFloat() ?: 0.0f,
                                    (current?.second as Number?)?.toFloat() ?: 0.0f
                                ),
                                pathEffect = p3
                            )
                        }
                    }
                }
                return unit
            }
            12 -> {
                val modifier = p1 as DisposableEffectScope
                val manager = arg1A as () -> Unit
                val lifecycleObserver = arg2A as State<*>
                // The bound callback and observed state are packaged as variant 7 of
                // DisposableResult.
                return DisposableResult(7, manager, lifecycleObserver)
            }
            13 -> {
                val it = p1 as Offset
                val onDoubleTap = arg1A as () -> Unit
                val showDragHint = arg2A as MutableState<Boolean>
                // The double-tap callback runs first, and only then is the drag hint shown.
                onDoubleTap.invoke()
                showDragHint.value = true
                return unit
            }
            14 -> { // watches global layout changes of the view until disposed
                val modifier = p1 as DisposableEffectScope
                val size = arg1A as View
                val isKeyboardVisible = arg2A as MutableState<Boolean>
                // The listener is registered on the view's tree observer. The view and this exact
                // listener instance are then passed to DisposableResult as variant 8.
                val listener = KeyboardLayoutListener(size, isKeyboardVisible, 0)
                size.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return DisposableResult(size, listener, 8)
            }
            15 -> { // text input limited to 300 characters
                val modifier = p1 as TextFieldValue
                val pinDispatcher = arg1A as ActionDispatcher2
                val mpvHolder = arg2A as MutableState<TextFieldValue>
                val dimension = modifier.annotatedString
                // A ResetCommentAction is dispatched whenever the new text lacks the character
                // tested here. The text is also cut to its first 300 characters on every change,
                // so a 305-character paste keeps the first 300.
                if (!dimension.text.contains("\u200b"))
                    pinDispatcher.invoke(ResetCommentAction)
                mpvHolder.value = modifier.copy(text = dimension.text.take(300))
                return unit
            }
            16 -> {
                val type = p1 as Lifecycle.Event
                val mpv = arg1A as MediaPlayerHolder
                val context = arg2A as Context
                when (type) {
                    // On resume, an existing player resumes playback. If there is no player,
                    // prepare is called with the context instead. Pause pauses an existing player,
                    // destroy releases the holder, and all other lifecycle events are ignored.
                    Lifecycle.Event.ON_RESUME -> {
                        mpv.player?.play()
                        if (mpv.player == null) mpv.prepare(context, true)
                    }
                    Lifecycle.Event.ON_PAUSE -> mpv.player?.pause()
                    Lifecycle.Event.ON_DESTROY -> mpv.release()
                    else -> {}
                }
                return unit
            }
            17 -> {
                val it = p1 as IntSize
                val composeDensity = arg1A as Density
                val bodyWidthDp = arg2A as MutableState<Any?>
                // The measured pixel width is converted to Dp using the bound density. A width of
                // 1080 px at density 2.75 stores about 392.7 dp.
                bodyWidthDp.value = with(composeDensity) { it.width.toDp() }
                return unit
            }
            18 -> {
                val p0 = p1 as GachaUiEvent
                val gachaUiEvent = arg2A as GachaNavigationHandler
                (arg1A as GachaViewModel).clearDialog()
                gachaUiEvent.invoke(p0)
                return unit
            }
            19 -> {
                val p0 = p1 as DisposableEffectScope
                val arg1 = arg1A as MutableState<Boolean>
                val arg2 = arg2A as MutableState<Boolean>
                // Both bound flags are packaged as variant 10 of DisposableResult.
                return DisposableResult(10, arg1, arg2)
            }
            20 -> {
                val p01 = p1 as InvitationStep
                val clipboardService = arg1A as () -> Unit
                val onSidePadding = arg2A as (Any?) -> Unit
                clipboardService.invoke()
                // The first callback runs for every step. The report-click action is sent only
                // when the step equals ReportMenuEntry.
                if (p01 == ReportMenuEntry) onSidePadding.invoke(ActionKind.MENU_REPORT_CLICKED)
                return unit
            }
            21 -> { // LazyColumn with a header and the notification items
                val p0 = p1 as B.i_2
                val state = arg1A as cf.d_2
                val action = arg2A as (Any?) -> Any?
                B.i_2.e(p0, HeaderItem.content)
                val n = state.size
                val g0 = ListItemGetter(state)
                val g1 = c0.b_2(-632812321, ItemRenderer(state, action, 4), true)
                p0.f(n, g0, ListItemGetter(state, 9), g1)
                return unit
            }
            22 -> {
                val modifier = p1 as Sticker
                val state = arg1A as (Any?) -> Any?
                val state2 = arg2A as (Any?) -> Any?
                state.invoke(StickerDragEvent(modifier))
                state2.invoke(modifier.position)
                return unit
            }
            23 -> {
                val mpv = p1 as WebResourceResponse?
                val context = arg1A as Context
                val popBack = arg2A as NavResultHandler2
                // Only a non-null response with status 404 triggers the toast and the not-found
                // navigation. A null response or any other status does nothing.
                if (mpv != null && mpv.statusCode == 404) {
                    showToast(context, "404 Not Found")
                    popBack.invoke(EpisodeNotFoundNavigation)
                }
                return unit
            }
            24 -> { // tracks and sends the report for the pending post, then clears it
                val p0 = p1 as ReportDialogItem
                val viewModel = arg1A as MutableState<Any?>
                val reportParams = viewModel.value as PostReportState?
                if (reportParams != null) {
                    val characterId = reportParams.characterId
                    val characterName = reportParams.characterName
                    val id = reportParams.postId
                    val reasonId = p0.id
                    TrackingManager.dispatchEvent(ReportPostEvent(id, reasonId, characterId, characterName), null)
                    val p3 = arg2A as PostFeedViewModel
                    p3.viewModelScope.launch(block = ReportPostCoroutine(p3, id, reasonId, null))
                }
                // The pending report is cleared in both branches, so a second selection cannot
                // resend it.
                viewModel.value = null
                return unit
            }
            25 -> { // LazyVerticalGrid of saved posts, distinct by post id
                val p0 = p1 as C.i_2
                val state = arg1A as State<SavedPostsScreenState>
                // This case deduplicates the same way as case 6, but by PostPreview id.
                // ContentLambda also receives the state itself alongside the filtered list.
                val filtered = (state.value.posts as Iterable<*>).distinctBy { (it as PostPreview).postId }
                val n = filtered.size
                val p7 = arg2A as PostNavigationHandler
                val g6 = c0.b_2(699646206, ContentLambda(filtered, state, p7, 4), true)
                p0.f(n, IndexedItemLambda(16, filtered), IndexedItemLambda(17, filtered, false), g6)
                return unit
            }
            26 -> {
                val p0 = p1 as ProfileItemType
                val arg2 = arg2A as ProfileNavGraph
                // LOGOUT launches a refresh with MeStateLoadCoroutine on the view model. Every
                // other item type is routed to navigation as OnItemClick.
                when (p0) {
                    ProfileItemType.LOGOUT -> {
                        val vm3 = arg1A as ProfileViewModel
                        vm3.launchWithRefresh(true, MeStateLoadCoroutine(vm3, null))
                    }
                    else -> arg2.invoke(OnItemClick(p0))
                }
                return unit
            }
            27 -> {
                val p0 = p1 as StateContainer
                val it = arg1A as AlarmTime
                val p5 = it.getHour()
                val p6 = it.getMinute()
                // The new state copies the current one, filling in the ArrayList from the second
                // bound value and the hour and minute read from the AlarmTime. All other
                // positional arguments are passed as given, ending with the final integer
                // argument.
                return AlarmScreenState.copy(p0.value as AlarmScreenState, false, null, 0, null, arg2A as ArrayList<*>, null, null, null, null, p5, p6, 495)
            }
            28 -> {
                val p0 = p1 as StateContainer
                val arg2 = arg2A as AlarmTtsViewModel
                // The new state takes the list from the first bound value and the character
                // language from the view model's alarm settings.
                return AlarmScreenState.copy(p0.value as AlarmScreenState, false, arg1A as List<*>, 0, null, null, null, null, null, arg2.alarmSettingsState.characterLanguage, null, null, 1789)
            }
            else -> {
                val p0 = p1 as StateContainer
                // Every unmatched index lands here. The two bound values must both be Strings, and
                // they are placed into the copied state.
                return AlarmScreenState.copy(p0.value as AlarmScreenState, false, null, 0, null, null, arg1A as String, arg2A as String, null, null, null, null, 1951)
            }
        }
    }
}
