/*
 * Dispatches an integer-coded callback: each instance pairs a captured target with a kind, and
 * each call casts the target and the single argument to the types that kind expects. A wrong type
 * fails at the cast with ClassCastException before any work is done. Most kinds run a side effect
 * and return Unit, such as posting a route, updating a state flow, drawing, launching a coroutine
 * or starting an activity. Kinds 1, 7, 10, 13, 14, 20, 21, 22 and 25 return a value instead: a
 * draw result, a DisposeActions, a Boolean, a copied state or a content transform.
 */
package app.profile

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.lifecycle.viewModelScope
import app.action.ActionListener
import app.bottomsheet.BottomSheetState
import app.character.SelectCharacter
import app.chat.ChatRoomRoute
import app.collection.OpenCollection
import app.dialog.ConfirmResult
import app.dialog.ConfirmedIntent
import app.draw.DrawBlocks
import app.effect.DisposeActions
import app.evaluation.EvaluationLabel
import app.events.NavigateEvent
import app.filter.TagFilterViewModel
import app.gacha.TenGachaResult
import app.home.BackAction
import app.home.ConfirmAction
import app.home.DismissAction
import app.home.HomeAction
import app.home.SelectAction
import app.hometab.HomeTabViewModel
import app.input.TextEntered
import app.locale.LocaleChange
import app.locale.LocaleViewModel
import app.locale.VerificationViewModel
import app.main.MainState
import app.menu.MenuAction
import app.model.ReportReason
import app.mypage.AccountBlock
import app.mypage.AccountClicked
import app.mypage.ContactBlock
import app.mypage.ContactClicked
import app.mypage.FaqBlock
import app.mypage.FaqClicked
import app.mypage.LicenseBlock
import app.mypage.LicenseClicked
import app.mypage.LogoutBlock
import app.mypage.LogoutClicked
import app.mypage.MyPageAction
import app.mypage.MyPageViewModel
import app.mypage.NoticeBlock
import app.mypage.NoticeClicked
import app.mypage.PrivacyBlock
import app.mypage.PrivacyClicked
import app.mypage.TermsBlock
import app.mypage.TermsClicked
import app.report.ReportSubmission
import app.report.ReportViewModel
import app.route.BackRoute
import app.route.ConfirmRoute
import app.route.DetailRoute
import app.search.LabelFilterViewModel
import app.search.SearchViewModel
import app.settings.AccountState
import app.sheet.SheetAnchor
import app.shop.ElectricSelected
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.composable.SlideOffsets
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.user.model.ChangeableState
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.feature.alarm.dalvovik.DalvoVikActivity
import kotlinx.collections.immutable.mutate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Runs one of several small callbacks, chosen by [kind], against the captured [target].
 */
class ActionHandler(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The when is exhaustive over 0 to 28; any other value, including a negative one, falls
        // through to the last branch.
        return when (kind) {
            0 -> {
                (target as HomeViewModel).postEffect(ChatRoomRoute(arg as String))
                Unit
            }
            1 -> {
                val cacheScope = arg as CacheDrawScope
                // The bounds start at the origin and cover the cache scope's size, so a 300×200
                // scope gives Rect(0, 0, 300, 200); the DrawResult from onDrawBehind is what this
                // branch returns.
                val bounds = Rect(Offset.Zero, cacheScope.size)
                cacheScope.onDrawBehind(DrawBlocks(1, bounds, target))
            }
            2 -> {
                val drawScope = arg as DrawScope
                val blinkingAnimation = target as Animatable<*, *>
                // drawRect without topLeft or size fills the whole scope, and the animatable's
                // value is read on every draw, so each frame uses the colour the animation has
                // reached.
                drawScope.drawRect(color = blinkingAnimation.value as Color)
                Unit
            }
            3 -> {
                val text = arg as String?
                val onIntent = target as (Any?) -> Unit
                // A null text is dropped silently, but an empty string is still forwarded as
                // TextEntered.
                if (text != null) {
                    onIntent(TextEntered(text))
                }
                Unit
            }
            4 -> {
                val evaluationLabel = arg as EvaluationLabel
                val viewModel = target as LabelFilterViewModel
                // MutableStateFlow.update reruns its lambda if the flow changed during the call,
                // so the toggle is always computed against the latest set.
                val labelId = evaluationLabel.id
                // Toggles the label: removes it when selected, adds it otherwise.
                viewModel.selectedLabelIds.update { ids ->
                    ids.mutate {
                        if (!it.remove(labelId)) it.add(labelId)
                    }
                }
                Unit
            }
            5 -> {
                val keyword = arg as String
                val viewModel = target as SearchViewModel
                // The query is replaced outright; the previous value is ignored.
                viewModel.query.update { keyword }
                Unit
            }
            6 -> {
                val electric = arg as Electric
                (target as (Any?) -> Unit)(ElectricSelected(electric))
                Unit
            }
            // Kinds 7, 13 and 14 only build and return a DisposeActions for the target, with codes
            // 4, 6 and 7; nothing runs at this point.
            7 -> DisposeActions(target, 4)
            8 -> {
                (target as ActionHandler).invoke(arg as String)
                Unit
            }
            9 -> {
                val modelName = arg as String
                val result = target as TenGachaResult
                // One rarity value is produced per gacha, in the order the ten-draw result lists
                // them.
                val parameters = result.gachas.map { gacha: Gacha -> gacha.rarity.value }
                // The card parameters are handed to the native side before the motion named
                // "Result" is started on the same model.
                JniBridgeJava.nativeSetTenCardParameters(modelName, parameters)
                JniBridgeJava.nativeStartActionMotion(modelName, "Result")
                Unit
            }
            // Returns true only while the sheet's current anchor is HalfExpanded; every other
            // anchor gives false.
            10 -> (target as AnchoredDraggableState<*>).currentValue == SheetAnchor.HalfExpanded
            11 -> {
                val tag = arg as String
                // Uses the same remove-or-add toggle as kind 4, keyed by the tag string instead of
                // a label id.
                val viewModel = target as TagFilterViewModel
                // Toggles the tag: removes it when selected, adds it otherwise.
                viewModel.selectedTags.update { tags ->
                    tags.mutate {
                        if (!it.remove(tag)) it.add(tag)
                    }
                }
                Unit
            }
            12 -> {
                val drawScope = arg as DrawScope
                val canvas = drawScope.drawContext.canvas
                val drawable = target as Drawable?
                if (drawable != null) {
                    // Bounds are reset on every draw to the current scope size, truncated toward
                    // zero, so a 120.9×48.5 scope gives 120×48; a null drawable draws nothing.
                    drawable.setBounds(
                        android.graphics.Rect(
                            0,
                            0,
                            drawScope.size.width.toInt(),
                            drawScope.size.height.toInt(),
                        )
                    )
                    drawable.draw(canvas.nativeCanvas)
                }
                Unit
            }
            13 -> DisposeActions(target, 6)
            14 -> DisposeActions(target, 7)
            15 -> {
                (target as ActionListener).onAction(arg as MenuAction)
                Unit
            }
            16 -> {
                val scheme = arg as String?
                val activity = target as DalvoVikActivity
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The explicit component combines this package with the activity's
                // launchClassName, so the intent resolves to that one class.
                intent.component = ComponentName(activity.packageName, activity.launchClassName)
                if (scheme != null) {
                    // The extra is added only for a non-null scheme, so the launched activity sees
                    // no "scheme" key otherwise.
                    intent.putExtra("scheme", scheme)
                }
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK;
                // the two clear the existing task and start the target as its new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                // The current activity is finished after the launch is requested.
                activity.finish()
                Unit
            }
            17 -> {
                val characterId = arg as String
                (target as (Any?) -> Unit)(SelectCharacter(characterId))
                Unit
            }
            18 -> {
                val action = arg as HomeAction
                val viewModel = target as HomeTabViewModel
                if (action == DismissAction) {
                    // Dismissing cancels the view model's pending job; the navigation checks below
                    // are evaluated separately.
                    viewModel.pendingJob.cancel(null)
                }
                // At most one navigation event is sent: back, the selected item's detail, or
                // confirm.
                if (action == BackAction) {
                    viewModel.sendEvent(NavigateEvent(BackRoute))
                } else if (action is SelectAction) {
                    viewModel.sendEvent(NavigateEvent(DetailRoute(action.id)))
                } else if (action == ConfirmAction) {
                    viewModel.sendEvent(NavigateEvent(ConfirmRoute))
                }
                Unit
            }
            19 -> {
                val item = arg as ReportReason
                val viewModel = target as ReportViewModel
                val reportReasonId = item.id
                // Launching in viewModelScope ties the submission to the view model, so clearing
                // the view model cancels it.
                viewModel.viewModelScope.launch(block = ReportSubmission(viewModel, reportReasonId, null))
                Unit
            }
            // Kinds 20, 21 and 25 build a new state from the one in arg's a property, replacing
            // one field with the captured value; the original state object is not changed.
            20 -> ((arg as Vf.e_2<*>).a as BottomSheetState).copy(coinAmount = (target as Coin).amount)
            21 -> ((arg as Vf.e_2<*>).a as AccountState).copy(changeableState = target as ChangeableState)
            22 -> {
                val bottomSheetState = target as BottomSheetState
                if (bottomSheetState.isVisible) {
                    // When the sheet is visible, content slides in while the old content fades
                    // out; otherwise it fades in while the old content slides out.
                    slideInVertically(initialOffsetY = SlideOffsets(7)) togetherWith fadeOut()
                } else {
                    fadeIn() togetherWith slideOutVertically(targetOffsetY = SlideOffsets(8))
                }
            }
            23 -> {
                val result = arg as ConfirmResult
                val onResult = target as (Any?) -> Unit
                // Any result other than the ConfirmResult object throws
                // NoWhenBranchMatchedException, so only that outcome reaches the callback.
                if (result != ConfirmResult) {
                    throw NoWhenBranchMatchedException()
                }
                onResult(ConfirmedIntent)
                Unit
            }
            24 -> {
                val action = arg as MyPageAction
                val viewModel = target as MyPageViewModel
                // Each of the eight clicked actions maps to one block passed to intent with true;
                // the account and logout blocks get the view model, the rest get 2, and any other
                // action throws.
                when (action) {
                    NoticeClicked -> viewModel.intent(true, NoticeBlock(2, null))
                    FaqClicked -> viewModel.intent(true, FaqBlock(2, null))
                    ContactClicked -> viewModel.intent(true, ContactBlock(2, null))
                    AccountClicked -> viewModel.intent(true, AccountBlock(viewModel, null))
                    LogoutClicked -> viewModel.intent(true, LogoutBlock(viewModel, null))
                    TermsClicked -> viewModel.intent(true, TermsBlock(2, null))
                    PrivacyClicked -> viewModel.intent(true, PrivacyBlock(2, null))
                    LicenseClicked -> viewModel.intent(true, LicenseBlock(2, null))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            25 -> ((arg as Vf.e_2<*>).a as MainState).copy(bottomModal = target as BottomModal)
            26 -> {
                val collection = arg as Gacha
                (target as (Any?) -> Unit)(OpenCollection(collection))
                Unit
            }
            27 -> {
                val locale = arg as CharacterLocale
                val viewModel = target as LocaleViewModel
                // The locale change runs as a coroutine in viewModelScope and is cancelled with
                // it.
                viewModel.viewModelScope.launch(block = LocaleChange(viewModel, locale, null))
                Unit
            }
            28 -> {
                val text = arg as String
                (target as VerificationViewModel).code.value = text.take(4)
                Unit
            }
            else -> {
                (target as h4.f_2).k_2 = true
                Unit
            }
        }
    }
}
