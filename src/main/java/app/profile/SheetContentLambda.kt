/*
 * Holds three untyped captures and a switchIndex, and its invoke runs one of sixteen bodies picked
 * by that index: cases 0 to 7 and 9 inline, cases 8 and 10 to 14 through private methods, and
 * every other index through renderToForegroundCoroutine. Each body casts p1, the composer in p2,
 * the Int flags in p3 and the captures to the types that body needs, so an instance works only
 * when its captures match the body its index selects. Otherwise the first mismatched cast fails at
 * runtime. Cases 0 and 6 react to an Action by invoking callbacks and never touch the composer.
 * Cases 8 and 13 react to an Action and may also draw, and the rest lay out nodes through the
 * composer. Most drawing bodies share one pattern: an early P() guarded by the flags and B(),
 * nodes opened with Z() and closed with p(true), V or W groups closed with p(false), and lambdas
 * cached through K() and f0.
 */
package app.profile

import app.home2.AccountViewModel
import alarm.preview.AlarmPreviewScreenState
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import battery.BatteryProgressKt
import block.ClosedEvent
import block.UserBlocked
import buttons.PopUpButtons
import callback.CallbackDispatcher
import app.chat3.ChatHostViewModel
import colors.AppColors
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.feature.core.preference.AlarmTime
import app.comments2.CommentsViewModel
import components.LabelChipKt
import app.ui2.LambdaHolderNine
import components.LinkClickLambda
import app.ui2.ViewModelActionRunner
import app.ui.ScreenContent
import app.events.Action
import core.NoAction
import app.dto.convert.DelegatingAction
import dialogs.PopUpDialogs
import dispatch.ActionDispatcher
import gacha.state.MisaTraPhase
import gacha.state.MisaTraState
import app.character.DelayedStartCoroutine
import app.avatar.state.ChatRoomCharacterState
import app.avatar.state.ElectricsBottomSheetState
import navigation.CopyUserId
import navigation.GoToAlarmPreview
import navigation.GoToChatRoom
import app.ui.home.GraphicsLayerLambda
import app.alarm.ui.ComposeUiHelpers
import gacha.state2.GachaInventoryScreenState
import app.chat.EvaluationLabelModel
import lambda.CallbackDispatcher2
import app.ui.compose.MultiLambda
import app.ui.compose.OverlayState
import logout.AccountActionLambda
import menu.CancelMenuAction
import menu.CloseMenuAction
import menu.UserBlockedModel
import navigation.AlarmPreviewRoute
import navigation.ChatRoomRoute
import app.navigation.NavResultHandler
import app.navigation.NavResultHandler2
import placeholder.ImagePlaceholders
import popup.ClosePopUpAction
import popup.PopUpCallbackLambda
import popup.PopUpValueLambda
import app.character.viewmodel.ShowPopUpAction
import popup.ShowToastAction
import preview.PreviewImages
import result.EmptyResult
import route.AlarmPreviewNavRoute
import route.ChatRoomNavRoute
import route.EpisodeListNavRoute
import route.InventoryNavRoute
import navigation3.NavGraphHandler
import app.gacha.ActionRunner
import app.ui.gacha.GachaScreensKt
import signup.ui.DispatchLambda
import share.OpenAlarmAction
import share.OpenChatAction
import share.OpenInventoryAction
import share.OpenListAction
import share.ShareLoadAction
import share.SimpleShareAction
import sharesheet.ShareSheetClosed
import sharing.ThemeFlag
import sheet.CloseSheetEvent
import app.packages.MessageUtils
import app.state2.LogoutScreenState
import app.elralin.ElraLinScreenState
import feature.character.CharacterState
import feature.character.CharacterTabState
import app.theme.FontFamilies
import app.theme.Typography2
import app.feed.DelegateReset
import ui.MathUtils
import viewport.ViewportEmpty
import viewport.ViewportReady
import viewport.ViewportState
import app.ui5.AppUiHelpers

/**
 * Compose lambdas of several screens merged into one class; [switchIndex] selects the body that runs.
 */
class SheetContentLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val switchIndex: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Runs for switchIndex 8. p1 must be an Action and p2 a U.l_2, and p3 is never read. A
     * ShowPopUpAction picks one of three dialogs by the ordinal of its type. A ClosePopUpAction
     * invokes secondCapture with EmptyResult. A ShowToastAction shows a MessageToast. Any other
     * Action only opens and closes an empty V group. firstCapture feeds every dialog and toast
     * callback, secondCapture is used only by the ordinal-0 dispatch lambda and the close path,
     * and thirdCapture is read only for ordinal 2.
     */
    private fun handleSheetAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val action = p1 as Action
        val composer = p2 as U.l_2
        // Every cache check in this method compares the K() result with this object by identity.
        // When they are the same object, a new lambda is built and handed to f0 even if nothing
        // reported a change.
        val empty = U.k.a
        val onAction = secondCapture as NavResultHandler2
        val onDismiss = firstCapture as CreateChatRoomContinuation
        if (action is ShowPopUpAction) {
            val composerImpl = composer as U.p_2
            // This outer V group stays open across the whole when and is closed by the p(false)
            // after it. Each ordinal branch therefore closes its own inner groups before control
            // returns there.
            composerImpl.V(691068102)
            // Only ordinals 0, 1 and 2 have branches. Any larger ordinal reaches the else branch,
            // which throws the value built by r3.a_2.m, so adding a type constant without adding a
            // branch here makes this path throw.
            val ordinal = action.type.ordinal
            when (ordinal) {
                0 -> {
                    composerImpl.V(691161536)
                    composerImpl.V(715034740)
                    // The confirm lambda is rebuilt only when f reports a change for firstCapture
                    // or K() returns the sentinel. Otherwise the object stored on an earlier pass
                    // is reused, so the callback keeps the same identity across passes while
                    // firstCapture stays the same.
                    val dismissChanged = composerImpl.f(onDismiss)
                    var confirmLambda = composerImpl.K()
                    if (dismissChanged || confirmLambda === empty) {
                        // PopUpCallbackLambda is built over firstCapture at five sites in this
                        // method, each with its own integer from 2 to 6. Each instance is
                        // distinguished only by that number.
                        confirmLambda = PopUpCallbackLambda(onDismiss, 2)
                        composerImpl.f0(confirmLambda)
                    }
                    val onConfirm = confirmLambda as () -> Unit
                    composerImpl.p(false)
                    composerImpl.V(715037966)
                    // This second lambda is keyed on secondCapture instead of firstCapture, so the
                    // two callbacks of the ordinal-0 dialog are refreshed independently of each
                    // other.
                    val actionChanged = composerImpl.f(onAction)
                    var dispatchLambda = composerImpl.K()
                    if (actionChanged || dispatchLambda === empty) {
                        dispatchLambda = ActionDispatcher(onAction, 8)
                        composerImpl.f0(dispatchLambda)
                    }
                    val onDispatch = dispatchLambda as () -> Unit
                    composerImpl.p(false)
                    // Both cached callbacks go to a_2.a together with the composer. The p(false)
                    // right after it closes the ordinal-0 group opened by V(691161536).
                    com.google.android.material.sidesheet.a_2.a(onConfirm, onDispatch, composerImpl, 0)
                    composerImpl.p(false)
                }

                1 -> {
                    composerImpl.V(691496646)
                    // In ordinal 1 both lambdas close over firstCapture, with integers 3 and 4.
                    // Each is built inside its own V and p(false) pair, and the pair is then
                    // passed to ConfirmPopUp.
                    composerImpl.V(715045524)
                    val dismissChanged = composerImpl.f(onDismiss)
                    var confirmLambda = composerImpl.K()
                    if (dismissChanged || confirmLambda === empty) {
                        confirmLambda = PopUpCallbackLambda(onDismiss, 3)
                        composerImpl.f0(confirmLambda)
                    }
                    val onConfirm = confirmLambda as () -> Unit
                    composerImpl.p(false)
                    composerImpl.V(715048745)
                    val dismissChangedAgain = composerImpl.f(onDismiss)
                    var cancelLambda = composerImpl.K()
                    if (dismissChangedAgain || cancelLambda === empty) {
                        cancelLambda = PopUpCallbackLambda(onDismiss, 4)
                        composerImpl.f0(cancelLambda)
                    }
                    val onCancel = cancelLambda as () -> Unit
                    composerImpl.p(false)
                    PopUpButtons.ConfirmPopUp(onConfirm, onCancel, composerImpl, 0)
                    composerImpl.p(false)
                }

                2 -> {
                    composerImpl.V(691827974)
                    // On this path thirdCapture must be a GachaInventoryScreenState. A null
                    // live2dEmotions is replaced by an empty string, so FixedPopUp always receives
                    // a non-null String.
                    var message = (thirdCapture as GachaInventoryScreenState).live2dEmotions
                    if (message == null) {
                        message = ""
                    }
                    composerImpl.V(715058676)
                    val dismissChanged = composerImpl.f(onDismiss)
                    var dismissLambda = composerImpl.K()
                    if (dismissChanged || dismissLambda === empty) {
                        dismissLambda = PopUpCallbackLambda(onDismiss, 5)
                        composerImpl.f0(dismissLambda)
                    }
                    val onClose = dismissLambda as () -> Unit
                    composerImpl.p(false)
                    composerImpl.V(715061913)
                    val dismissChangedAgain = composerImpl.f(onDismiss)
                    var hideLambda = composerImpl.K()
                    if (dismissChangedAgain || hideLambda === empty) {
                        // Unlike the no-argument callbacks elsewhere in this method, this
                        // PopUpValueLambda takes one argument and is cast to (Any?) -> Unit. It is
                        // still cached against firstCapture in the same way.
                        hideLambda = PopUpValueLambda(onDismiss, 0)
                        composerImpl.f0(hideLambda)
                    }
                    val onHide = hideLambda as (Any?) -> Unit
                    composerImpl.p(false)
                    PopUpDialogs.FixedPopUp(message, onClose, onHide, composerImpl, 0)
                    composerImpl.p(false)
                }

                else -> throw r3.a_2.m(715031177, composerImpl, false)
            }
            composerImpl.p(false)
        } else if (action is ClosePopUpAction) {
            val composerImpl = composer as U.p_2
            composerImpl.V(692289936)
            composerImpl.p(false)
            // The V group is closed before secondCapture is invoked. The invoke happens on every
            // pass that receives a ClosePopUpAction, not just once.
            onAction.invoke(EmptyResult)
        } else if (action is ShowToastAction) {
            val composerImpl = composer as U.p_2
            composerImpl.V(692446610)
            val toastModifier = A.f_2.k(g0.o_2.a)
            // The toast text is read through the composer from a string resource id, and the
            // modifier comes from A.f_2.k applied to the modifier companion.
            val message = z6.b_2.V(composerImpl, 2131952085)
            composerImpl.V(715080512)
            // The dismiss lambda is the integer-6 PopUpCallbackLambda over firstCapture. It is
            // cached against firstCapture exactly like the dialog callbacks above.
            val dismissChanged = composerImpl.f(onDismiss)
            var dismissLambda = composerImpl.K()
            if (dismissChanged || dismissLambda === empty) {
                dismissLambda = PopUpCallbackLambda(onDismiss, 6)
                composerImpl.f0(dismissLambda)
            }
            val onToastDismiss = dismissLambda as () -> Unit
            composerImpl.p(false)
            MathUtils.MessageToast(message, toastModifier, 0.0f, null, null, 0L, onToastDismiss, composerImpl, 0, 60)
            composerImpl.p(false)
        } else {
            val composerImpl = composer as U.p_2
            // Even an unhandled Action opens and closes a V group with its own key. Every branch
            // of this method therefore leaves one matched group per call.
            composerImpl.V(692786277)
            composerImpl.p(false)
        }
        return Unit
    }

    /**
     * Runs for switchIndex 10. p1 must be a Boolean. When it is true, a_2.e draws the current
     * value of thirdCapture with firstCapture as its ValueChangeLambda. When it is false,
     * AlarmPreviewContent draws the same value and callback and also needs secondCapture to be an
     * AlarmPreviewScreenState.
     */
    private fun renderToggleDialog(p1: Any?, p2: Any?, p3: Any?): Any {
        val isFixedPopUp = p1 as Boolean
        val composer = p2 as U.l_2
        val flags = (p3 as Number).toInt()
        // When flags and 0xe is zero, g(isFixedPopUp) decides whether 4 or 2 is ORed in; otherwise
        // the caller's flags stand unchanged. Example: flags 16 with g false gives 18, and 18 and
        // 0x5b is 18, so if B() is also true, P() runs and nothing is drawn. With flags 0 and g
        // true, dirty is 4, which masks to 0, so the body always runs.
        val dirty = if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).g(isFixedPopUp)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && (composer as U.p_2).B()) {
            (composer as U.p_2).P()
        } else {
            val onValueChange = firstCapture as ValueChangeLambda
            // The state is cast as U.Z_2 but held as U.b1_2, and only its value is read. Each pass
            // therefore uses whatever the state holds at that moment, and no copy is kept here.
            val toggleFlag: U.b1_2<Boolean> = thirdCapture as U.Z_2<Boolean>
            if (isFixedPopUp) {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1041812300)
                com.google.android.material.sidesheet.a_2.e(toggleFlag.value, onValueChange, composerImpl, 0)
                composerImpl.p(false)
            } else {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1041660059)
                // Each branch opens its own V key and closes it before returning, so switching p1
                // between true and false swaps the whole group rather than editing it.
                MathUtils.AlarmPreviewContent(
                    toggleFlag.value,
                    secondCapture as AlarmPreviewScreenState,
                    onValueChange,
                    composerImpl,
                    64
                )
                composerImpl.p(false)
            }
        }
        return Unit
    }

    /**
     * Runs for switchIndex 11. Builds a box inside the p1 padding with c_2.d at 1.0f. In the box
     * it places a row holding a title and a 24f icon, then a subtitle that is a direct child of
     * the box. firstCapture must be a state whose value is a LogoutScreenState, secondCapture an
     * AccountViewModel and thirdCapture a Boolean state.
     */
    private fun renderSheetBody(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as A.u0_2
        val composer = p2 as U.l_2
        val flags = (p3 as Number).toInt()
        // This is the same flag test as renderToggleDialog, but p1 is compared with f because it
        // is a padding object, not a Boolean.
        val dirty = if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).f(padding)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && (composer as U.p_2).B()) {
            (composer as U.p_2).P()
        } else {
            val modifierCompanion = g0.o_2.a
            val boxModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding),
                1.0f
            )
            val boxPolicy = A.v_2.e(g0.b_2.a, false)
            val composerImpl = composer as U.p_2
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = g0.a_2.d(composer, boxModifier)
            val nodeFactory = F0.j.b
            // Every layout node in this class is built in this order: Z(), then l(nodeFactory)
            // when O is true or i0() when it is false, then the measure policy, the locals, the
            // key hash and the materialized modifier. Each node opened this way is later closed by
            // a p(true), so adding or removing a node means adding or removing its matching
            // p(true).
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = F0.j.g
            U.d_2.a0(setMeasurePolicy, composer, boxPolicy)
            val setLocalMap = F0.j.f
            U.d_2.a0(setLocalMap, composer, boxLocals)
            val setKeyHash = F0.j.j
            // The key hash is written only when O is true or K() holds a different value, so an
            // unchanged hash is not written again on later passes.
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = F0.j.d
            U.d_2.a0(setModifier, composer, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The boolean passed next to AccountActionLambda is true only while the
            // LogoutScreenState status equals NoAction. AccountActionLambda(secondCapture, 1) is
            // built anew on every pass rather than cached. The row is padded 16f and aligned in
            // the box through g0.b_2.b.
            val rowModifier = boxScope.a(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.f(
                        modifierCompanion,
                        ((firstCapture as U.Z_2<*>).value as LogoutScreenState).status == NoAction,
                        null,
                        AccountActionLambda(secondCapture as AccountViewModel, 1),
                        6
                    ),
                    16f
                ),
                g0.b_2.b
            )
            val rowPolicy = A.B0_2.b(A.o_2.a, g0.b_2.j, composer, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = g0.a_2.d(composer, rowModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setMeasurePolicy, composer, rowPolicy)
            U.d_2.a0(setLocalMap, composer, rowLocals)
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                r3.a_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            U.d_2.a0(setModifier, composer, rowMaterialized)
            val titleModifier = A.F0_2.a.b(modifierCompanion, true)
            val title = z6.b_2.V(composer, 2131952223)
            val typography = Typography2.current
            // The title style starts from the typography label style and swaps in white. The same
            // white is used later for the icon tint.
            val titleBaseStyle = typography.label
            val white = n0.x_2.e
            R.o2_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                O0.L_2.b(titleBaseStyle, white, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65532
            )
            val iconModifier = androidx.compose.foundation.layout.c_2.n(modifierCompanion, 24f)
            R.k0_2.a(Fe.C_2.x0(2131231066, composer, 0), null, iconModifier, white, composer, 3512, 0)
            // This p(true) ends the row. The subtitle below therefore becomes a second child of
            // the box rather than a third item in the row.
            composerImpl.p(true)
            val subtitle = z6.b_2.V(composer, 2131952225)
            val subtitleColor = AppColors.gray
            val lineHeight = com.google.android.material.sidesheet.a_2.L(20.8)
            val subtitleStyle = O0.L_2.b(
                typography.body, subtitleColor, 0L, null, null, 0L, null, 3, lineHeight, null, null, 16613374
            )
            val cornerRadius = 12f
            // The 12f radius is used twice: as the radius of the clip shape here and as the
            // padding applied inside the clipped area below.
            val clippedModifier = Gf.l_2.w(modifierCompanion, H.e_2.b(cornerRadius))
            val toggleState = thirdCapture as U.Z_2<Boolean>
            // The boolean passed alongside onToggle is the inverse of thirdCapture's value, so it
            // is true only while that state holds false.
            val enabled = !toggleState.value
            composerImpl.V(713480089)
            var toggleLambda = composerImpl.K()
            // Only the sentinel test guards this cache. Once stored, the DelegateReset(…, 18)
            // built on the first pass is reused on later passes even if thirdCapture now refers to
            // a different state object.
            if (toggleLambda === U.k.a) {
                toggleLambda = DelegateReset(toggleState, 18)
                composerImpl.f0(toggleLambda)
            }
            val onToggle = toggleLambda as () -> Unit
            composerImpl.p(false)
            R.o2_2.b(
                subtitle,
                boxScope.a(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.f(clippedModifier, enabled, null, onToggle, 6),
                        cornerRadius
                    ),
                    g0.b_2.h
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65532
            )
            // Closes the box opened first. Together with the earlier p(true) for the row, both
            // nodes opened in this method are closed.
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Runs for switchIndex 12. When p1 is true, TonePreview draws from the String values of
     * firstCapture and secondCapture at c_2.d size 1.0f. When it is false, AlarmTimeText draws
     * from thirdCapture's AlarmTime only if that value is non-null. A null value leaves its V
     * group empty but still opened and closed.
     */
    private fun renderAlarmTime(p1: Any?, p2: Any?, p3: Any?): Any {
        val showPreview = p1 as Boolean
        val composer = p2 as U.l_2
        val flags = (p3 as Number).toInt()
        // The flag test compares the Boolean with g. Example: flags 16 with g false gives dirty
        // 18, the only masked value that lets B() and P() end the call early.
        val dirty = if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).g(showPreview)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && (composer as U.p_2).B()) {
            (composer as U.p_2).P()
        } else if (showPreview) {
            val composerImpl = composer as U.p_2
            composerImpl.V(-1240083669)
            val previewModifier = androidx.compose.foundation.layout.c_2.d(g0.o_2.a, 1.0f)
            PreviewImages.TonePreview(
                (firstCapture as U.Z_2<String>).value,
                (secondCapture as U.Z_2<String>).value,
                previewModifier,
                0,
                D0.i_2.a,
                null,
                composerImpl,
                24960,
                40
            )
            composerImpl.p(false)
        } else {
            val composerImpl = composer as U.p_2
            composerImpl.V(-1239840443)
            // The value is read on each pass, so a state that later becomes non-null adds
            // AlarmTimeText on the next pass without any other change here.
            val alarmTime = (thirdCapture as U.Z_2<AlarmTime?>).value
            if (alarmTime != null) {
                ComposeUiHelpers.AlarmTimeText(alarmTime, composerImpl, AlarmTime.`$stable`)
            }
            composerImpl.p(false)
        }
        return Unit
    }

    /**
     * Runs for switchIndex 13. A SimpleShareAction renders ShareSheet with firstCapture and the
     * action. Each of the four open or load actions ends by invoking firstCapture with
     * ShareSheetClosed, and any other action leaves only an empty V group. Navigation goes through
     * secondCapture as a NavGraphHandler, and the load path uses thirdCapture as an E.e_2.
     */
    private fun handleActionEvent(p1: Any?, p2: Any?, p3: Any?): Any {
        val action = p1 as Action
        val composer = p2 as U.l_2
        val onEvent = firstCapture as CreateChatRoomContinuation
        if (action is SimpleShareAction) {
            val composerImpl = composer as U.p_2
            composerImpl.V(-1841483539)
            ThemeFlag.ShareSheet(onEvent, action, composerImpl, 0)
            composerImpl.p(false)
        } else {
            val sheetClosed = ShareSheetClosed
            val navigate = secondCapture as NavGraphHandler
            // In the navigation branches the V group is closed before the calls, and navigate is
            // invoked before the sheet-closed event. The route request therefore always comes
            // first. These calls run on every pass that receives such an action.
            if (action is OpenInventoryAction) {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1841249396)
                composerImpl.p(false)
                // Each route carries one id from its action: packId for the inventory and
                // episode-list routes, characterId for the chat route, and alarmId for the alarm
                // preview route.
                navigate.invoke(InventoryNavRoute(action.packId))
                onEvent.invoke(sheetClosed)
            } else if (action is OpenChatAction) {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1841046129)
                composerImpl.p(false)
                navigate.invoke(ChatRoomNavRoute(action.characterId))
                onEvent.invoke(sheetClosed)
            } else if (action is OpenListAction) {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1840845590)
                composerImpl.p(false)
                navigate.invoke(EpisodeListNavRoute(action.packId))
                onEvent.invoke(sheetClosed)
            } else if (action is ShareLoadAction) {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1840631690)
                // This branch keeps its V group open while calling U.d_2.f with a
                // DelayedStartCoroutine built from thirdCapture and the action, and passes the
                // action again as the last argument. It also sends the sheet-closed event before
                // the group closes, unlike the other open branches.
                U.d_2.f(DelayedStartCoroutine(thirdCapture as E.e_2, action, null), composerImpl, action)
                onEvent.invoke(sheetClosed)
                composerImpl.p(false)
            } else if (action is OpenAlarmAction) {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1840368593)
                composerImpl.p(false)
                navigate.invoke(AlarmPreviewNavRoute(action.alarmId))
                onEvent.invoke(sheetClosed)
            } else {
                val composerImpl = composer as U.p_2
                composerImpl.V(-1840091391)
                composerImpl.p(false)
            }
        }
        return Unit
    }

    /**
     * Runs for switchIndex 14. p1 is an index into firstCapture's characters, and getOrNull yields
     * null for an index outside the list; then nothing is drawn at all. Otherwise a clipped row
     * shows the uppercase name and, when imageUrl is present, the image, followed by an 8f spacer.
     */
    private fun renderSectionItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val index = (p1 as Number).toInt()
        val composer = p2 as U.l_2
        val flags = (p3 as Number).toInt()
        // This is the same flag test as the other bodies, with d(index) taking the place of f or g
        // because p1 is an Int.
        val dirty = if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).d(index)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && (composer as U.p_2).B()) {
            (composer as U.p_2).P()
        } else {
            val character = (firstCapture as CharacterTabState).characters.getOrNull(index) as CharacterState?
            if (character != null) {
                val centerVertically = g0.b_2.k
                val modifierCompanion = g0.o_2.a
                val clippedModifier = Gf.l_2.w(
                    androidx.compose.foundation.layout.a_2.h(modifierCompanion),
                    H.e_2.b(12f)
                )
                val navigate = thirdCapture as NavGraphHandler
                val selectedCharacter = secondCapture as CharacterState
                // The click lambda is built from secondCapture's character and thirdCapture, not
                // from the character at index. It is also rebuilt on every pass rather than
                // cached.
                val rowModifier = androidx.compose.foundation.a_2.f(
                    clippedModifier,
                    false,
                    null,
                    DispatchLambda(5, selectedCharacter, navigate),
                    7
                )
                // The row uses the same node sequence as every other layout in this class. The 48
                // passed with the policy is forwarded as given.
                val rowPolicy = A.B0_2.b(A.o_2.a, centerVertically, composer, 48)
                val composerImpl = composer as U.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = g0.a_2.d(composer, rowModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, rowPolicy)
                U.d_2.a0(F0.j.f, composer, rowLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    r3.a_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, rowMaterialized)
                // The name is uppercased with the locale read from the first entry of the list
                // returned by q(). String.uppercase therefore follows that locale's casing rules
                // rather than the default locale.
                val locale = (V0.c_2.a.q().a.get(0) as V0.a_2).a
                val name = character.name.uppercase(locale)
                val white = n0.x_2.e
                val fontFamily = FontFamilies.accent
                // Font size and line height are both converted from 32 through a_2.M. The shadow
                // in the style comes from ComposeUiHelpers.textShadow.
                val fontSize = com.google.android.material.sidesheet.a_2.M(32)
                val nameStyle = O0.L_2.b(
                    O0.L_2.d, 0L, 0L, null, null, 0L, ComposeUiHelpers.textShadow(composer), 0, 0L, null, null, 16769023
                )
                val lineHeight = com.google.android.material.sidesheet.a_2.M(32)
                R.o2_2.b(
                    name, null, white, fontSize, null, T0.A_2.e, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0,
                    null, nameStyle, composer, 200064, 6, 64402
                )
                // This V group is opened whether or not imageUrl is null and is closed by the
                // p(false) after the if, so both cases keep the same group shape.
                composerImpl.V(-1977322083)
                val imageUrl = character.imageUrl
                if (imageUrl != null) {
                    // A 2f spacer separates the name from the image only when an image exists. The
                    // 8f spacer after the group is added in both cases.
                    A.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifierCompanion, 2f))
                    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    // The request builder takes the context read from the composition; imageUrl is
                    // assigned to its field c and b(true) is applied before a() produces the
                    // request.
                    val requestBuilder = p4.h_2(context)
                    requestBuilder.c = imageUrl
                    requestBuilder.b(true)
                    f4.q_2.b(
                        requestBuilder.a(), null, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        null, null, composer, 440, 4088
                    )
                }
                composerImpl.p(false)
                A.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifierCompanion, 8f))
                // Closes the row opened above. Nothing is drawn for a missing character, so no row
                // is opened or closed in that case.
                composerImpl.p(true)
            }
        }
        return Unit
    }

    /**
     * Runs for every switchIndex outside 0 to 14, negative values included. It builds a column
     * offset at the top by p1's c() value and passed through l3.c0_2.n with firstCapture as
     * v.I0_2. The column then stacks StoreHeader, ProductList and an optional footer with 16f, 24f
     * and 32f spacers. secondCapture must be an ElraLinScreenState, and thirdCapture is the
     * callback shared by header and list.
     */
    private fun renderToForegroundCoroutine(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as A.u0_2
        val composer = p2 as U.l_2
        val flags = (p3 as Number).toInt()
        // This is the padding flag test written inline: B() is asked only when the masked flags
        // equal 18, and only then can P() end the call early.
        if (((if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).f(padding)) 4 else 2) else flags) and 0x5b) == 18) {
            val composerImpl = composer as U.p_2
            if (composerImpl.B()) {
                composerImpl.P()
                return Unit
            }
        }
        val modifierCompanion = g0.o_2.a
        // Only the top edge takes p1's c() value; the start, end and bottom are passed as 0.
        val columnModifier = l3.c0_2.n(
            androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, padding.c(), 0.0f, 0.0f, 13),
            firstCapture as v.I0_2,
            14
        )
        val columnPolicy = A.D_2.a(A.o_2.c, g0.b_2.m, composer, 0)
        val composerImpl = composer as U.p_2
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = g0.a_2.d(composer, columnModifier)
        val nodeFactory = F0.j.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        U.d_2.a0(F0.j.g, composer, columnPolicy)
        U.d_2.a0(F0.j.f, composer, columnLocals)
        val setKeyHash = F0.j.j
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        U.d_2.a0(F0.j.d, composer, columnMaterialized)
        A.f_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16f))
        val onEvent = thirdCapture as CreateChatRoomContinuation
        val storeState = secondCapture as ElraLinScreenState
        PopUpDialogs.StoreHeader(storeState, onEvent, composer, 6)
        A.f_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 24f))
        val items = storeState.items
        GachaScreensKt.ProductList(items, onEvent, null, composer, 0)
        A.f_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 32f))
        composerImpl.V(252560188)
        // The footer needs all three conditions: non-empty footerText, non-empty footerTitle and
        // at least one item. Example: with both texts set but an empty items list, only the
        // header, the list and the spacers are drawn.
        if (storeState.footerText.length > 0 && storeState.footerTitle.length > 0 && !items.isEmpty()) {
            Fe.C_2.j(storeState, composer, 0)
        }
        composerImpl.p(false)
        // Closes the column. The p(false) just before it closes the footer's V group, which is
        // opened even when the footer is skipped.
        composerImpl.p(true)
        return Unit
    }

    /**
     * switchIndex is fixed at construction, so one instance always runs the same body. boxScope,
     * empty and modifierCompanion are read once here and shared by the inline cases.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val empty = U.k.a
        val modifierCompanion = g0.o_2.a
        when (switchIndex) {
            // Handles an Action without using p2 or p3. CopyUserId builds a text value from userId
            // with the O0.c_2 builder and passes it to firstCapture's a. GoToChatRoom and
            // GoToAlarmPreview send a route carrying the event id to thirdCapture. Every branch,
            // unknown events included, ends by invoking secondCapture with CloseSheetEvent, always
            // after the other work.
            0 -> {
                val event = p1 as Action
                val sheetClosed = CloseSheetEvent
                val onEvent = secondCapture as CreateChatRoomContinuation
                if (event is CopyUserId) {
                    val builder = O0.c_2()
                    builder.c(event.userId)
                    val text = builder.h()
                    ((firstCapture as G0.o0_2) as G0.g_2).a(text)
                    onEvent.invoke(sheetClosed)
                } else {
                    val navigate = thirdCapture as NavResultHandler
                    if (event is GoToChatRoom) {
                        val id = event.id
                        navigate.invoke(ChatRoomRoute(id))
                        onEvent.invoke(sheetClosed)
                    } else if (event is GoToAlarmPreview) {
                        val id = event.id
                        navigate.invoke(AlarmPreviewRoute(id))
                        onEvent.invoke(sheetClosed)
                    } else {
                        onEvent.invoke(sheetClosed)
                    }
                }
                return Unit
            }

            // Draws one LabelChip per label model in firstCapture's value, each 28f tall and
            // marked selected when secondCapture's collection contains that model's id.
            // ValueChangeLambda(thirdCapture, 4) is built anew for every chip on every pass. With
            // an empty list nothing is drawn and thirdCapture is never cast.
            1 -> {
                val composer = p2 as U.l_2
                val flags = (p3 as Number).toInt()
                // p1 is not read in cases 1 to 3, so the flags are tested against 0x51 without
                // adding any bits. Example: flags 16 masks to 16, so B() is asked and P() may end
                // the call; flags 17 masks to 17 and the body always runs.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                for (labelModel in (firstCapture as U.b1_2<cf.d_2<EvaluationLabelModel>>).value) {
                    val selected = (secondCapture as U.b1_2<cf.d_2<Any?>>).value.contains(labelModel.id)
                    val viewModel = thirdCapture as ChatHostViewModel
                    LabelChipKt.LabelChip(
                        labelModel,
                        selected,
                        ValueChangeLambda(viewModel, 4),
                        androidx.compose.foundation.layout.c_2.h(modifierCompanion, 28f),
                        composer,
                        3072
                    )
                }
                return Unit
            }

            // Builds the electrics sheet as a full-width column. Its first child is a header box
            // holding a centered column with the profile image, the name, the charge button and a
            // 38f bordered surface, with ElectricCount aligned through g0.b_2.c. Below the box
            // come ElectricOptions and the purchase button. firstCapture must be an
            // ElectricsBottomSheetState, secondCapture a NotificationActionHandler and
            // thirdCapture a ChatRoomCharacterState.
            2 -> {
                val composer = p2 as U.l_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val sheetModifier = A.f_2.k(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f))
                val top = A.o_2.c
                val columnPolicy = A.D_2.a(top, g0.b_2.m, composer, 0)
                val composerImpl = composer as U.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, sheetModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = F0.j.f
                U.d_2.a0(setLocalMap, composer, columnLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, columnMaterialized)
                val fullWidth = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                val horizontalPadding = 16f
                // The header gets 16f horizontal padding and a 16f top offset. The same 16f later
                // pads the purchase button and forms the bottom spacer.
                val headerModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.o(fullWidth, horizontalPadding, 0.0f, 2),
                    0.0f, horizontalPadding, 0.0f, 0.0f, 13
                )
                val boxPolicy = A.v_2.e(g0.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, headerModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, boxPolicy)
                U.d_2.a0(setLocalMap, composer, boxLocals)
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, boxMaterialized)
                val profileModifier = boxScope.a(modifierCompanion, g0.b_2.b)
                val profilePolicy = A.D_2.a(top, g0.b_2.n, composer, 48)
                val profileKeyHash = composerImpl.P
                val profileLocals = composerImpl.m()
                val profileMaterialized = g0.a_2.d(composer, profileModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, profilePolicy)
                U.d_2.a0(setLocalMap, composer, profileLocals)
                if (composerImpl.O || composerImpl.K() != profileKeyHash) {
                    r3.a_2.n(profileKeyHash, composerImpl, profileKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, profileMaterialized)
                val character = thirdCapture as ChatRoomCharacterState
                // The image is drawn 96f square with ImagePlaceholders.avatar as its placeholder
                // argument, from the character's imageUrl.
                AppUiHelpers.ProfileImage(
                    character.imageUrl, 40, ImagePlaceholders.avatar,
                    androidx.compose.foundation.layout.c_2.n(modifierCompanion, 96f), false, null, null,
                    composer, 3120, 112
                )
                MessageUtils.VerticalSpacer(8f, composer, 6)
                val white = n0.x_2.e
                val nameStyle = O0.L_2.b(
                    Typography2.current.title, 0L, 0L, null, null, 0L, null, 0,
                    com.google.android.material.sidesheet.a_2.M(22), null, null, 16646143
                )
                // The name style starts from the title style with a line height converted from 22,
                // and the text is drawn in white.
                R.o2_2.b(
                    character.name, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    nameStyle, composer, 384, 0, 65530
                )
                MessageUtils.VerticalSpacer(4f, composer, 6)
                val sheetState = firstCapture as ElectricsBottomSheetState
                // DelegatingAction(sheetState, 15) is the charge button's first argument. It is
                // rebuilt on every pass, as is the ScreenContent used inside the surface below.
                val chargeContent = DelegatingAction(sheetState, 15)
                val chargeModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 28.45f, 15)
                val transparent = n0.x_2.i
                val borderWidth = 1f
                BatteryProgressKt.ChargeButton(
                    chargeContent, chargeModifier, null, 0.0f, transparent, null,
                    A.w0_2(borderWidth, borderWidth, borderWidth, borderWidth), 0L, composer, 1597488, 172
                )
                MessageUtils.VerticalSpacer(12f, composer, 6)
                // The surface is 38f tall and transparent, with a 1f border in a fixed color. Its
                // content is ScreenContent(sheetState, 4) passed through c0.c_2.b with the
                // composer.
                R.g2_2.a(
                    androidx.compose.foundation.layout.c_2.h(modifierCompanion, 38f),
                    H.e_2.a,
                    transparent,
                    0L,
                    0.0f,
                    0.0f,
                    m0.j.a(borderWidth, n0.Q_2.e(4282927176L)),
                    c0.c_2.b(402371969, ScreenContent(sheetState, 4), composer),
                    composer,
                    14156166,
                    56
                )
                // Ends the profile column, so the ElectricCount below is placed directly in the
                // header box and aligned by g0.b_2.c.
                composerImpl.p(true)
                val amount = sheetState.amount
                val countModifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.h(modifierCompanion, 32f),
                    g0.b_2.c
                )
                composerImpl.V(560467160)
                val actionHandler = secondCapture as NotificationActionHandler
                // The count-click lambda is cached against secondCapture, so only a different
                // handler object leads to a new DelegatingAction(…, 16).
                val handlerChanged = composerImpl.f(actionHandler)
                var countLambda = composerImpl.K()
                if (handlerChanged || countLambda === empty) {
                    countLambda = DelegatingAction(actionHandler, 16)
                    composerImpl.f0(countLambda)
                }
                val onCountClick = countLambda as () -> Unit
                composerImpl.p(false)
                AppUiHelpers.ElectricCount(
                    amount, 0, composer,
                    androidx.compose.foundation.a_2.f(countModifier, false, null, onCountClick, 7)
                )
                // Ends the header box; the remaining children go straight into the outer column.
                composerImpl.p(true)
                val sectionSpacing = 24f
                MessageUtils.VerticalSpacer(sectionSpacing, composer, 6)
                composerImpl.V(2135873394)
                // The select lambda is cached against the same handler under its own V key and is
                // built as ValueChangeLambda(actionHandler, 6). It takes one argument, which
                // ElectricOptions supplies.
                val handlerChangedAgain = composerImpl.f(actionHandler)
                var selectLambda = composerImpl.K()
                if (handlerChangedAgain || selectLambda === empty) {
                    selectLambda = ValueChangeLambda(actionHandler, 6)
                    composerImpl.f0(selectLambda)
                }
                val onSelect = selectLambda as (Any?) -> Unit
                composerImpl.p(false)
                val optionsModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f),
                    160f
                )
                val electrics = sheetState.electrics
                AppUiHelpers.ElectricOptions(electrics, onSelect, optionsModifier, composer, 384)
                MessageUtils.VerticalSpacer(sectionSpacing, composer, 6)
                // selectedElectric() is read from the options on every pass, and isIdle is true
                // only when status equals 0. Both, together with the full electrics, go to
                // PurchaseButton.
                val electric: Electric = electrics.selectedElectric()
                val isIdle = sheetState.status == 0
                val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f),
                    horizontalPadding, 0.0f, 2
                )
                // MultiLambda(5, …) is not cached, so PurchaseButton receives a new lambda object
                // on every pass.
                val onPurchase = MultiLambda(5, sheetState, actionHandler)
                AppUiHelpers.PurchaseButton(buttonModifier, electric, sheetState.electrics, isIdle, onPurchase, composer, 70)
                MessageUtils.VerticalSpacer(horizontalPadding, composer, 6)
                // Closes the outer column. The three p(true) calls in this case match the column,
                // the box and the profile column opened above, in reverse order.
                composerImpl.p(true)
                return Unit
            }

            // Builds a column padded 16f with 28f between a text group and a button group. The
            // text group stacks a 120f image, a title at size 22 and the terms text with 8f gaps.
            // The button group holds one 51f gradient button with 10f gaps. firstCapture must be a
            // jf.e_2, secondCapture an R.N1 and thirdCapture a ViewModelActionRunner, and all
            // three go into the button's DispatchAction.
            3 -> {
                val composer = p2 as U.l_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val sheetModifier = A.f_2.k(modifierCompanion)
                val contentPadding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(sheetModifier, contentPadding)
                val sectionArrangement = A.o_2.g(28f)
                val centerHorizontally = g0.b_2.n
                val columnPolicy = A.D_2.a(sectionArrangement, centerHorizontally, composer, 54)
                val composerImpl = composer as U.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, paddedModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = F0.j.f
                U.d_2.a0(setLocalMap, composer, columnLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, columnMaterialized)
                val textColumnModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                val textColumnPolicy = A.D_2.a(A.o_2.g(8f), centerHorizontally, composer, 54)
                val textColumnKeyHash = composerImpl.P
                val textColumnLocals = composerImpl.m()
                val textColumnMaterialized = g0.a_2.d(composer, textColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, textColumnPolicy)
                U.d_2.a0(setLocalMap, composer, textColumnLocals)
                if (composerImpl.O || composerImpl.K() != textColumnKeyHash) {
                    r3.a_2.n(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, textColumnMaterialized)
                // The context is read before the text group is drawn because LinkClickLambda,
                // built further down, takes it together with the finished text.
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                l3.P_2.a(
                    Fe.C_2.x0(2131231250, composer, 0), null,
                    androidx.compose.foundation.layout.c_2.n(modifierCompanion, 120f),
                    null, null, 0.0f, null, composer, 440, 120
                )
                val title = z6.b_2.V(composer, 2131952288)
                val titleFontFamily = FontFamilies.primary
                val titleFontWeight = T0.A_2.l
                val titleFontSize = com.google.android.material.sidesheet.a_2.M(22)
                R.o2_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    O0.L_2(0L, titleFontSize, titleFontWeight, titleFontFamily, 0L, null, 0, 0L, null, 16777177),
                    composer, 0, 0, 65534
                )
                val termsTemplate = z6.b_2.V(composer, 2131952287)
                composerImpl.V(765394520)
                val builder = O0.c_2()
                composerImpl.V(765396455)
                // The template's "%1$s" placeholder is replaced by the underlined terms link.
                termsTemplate.split("%1\$s").forEachIndexed { partIndex, part ->
                    composerImpl.V(765398076)
                    // Part 0 is appended as plain text. Part 1 first gets the annotation and the
                    // styled link text, then its own text. Parts at index 2 or higher are skipped.
                    // Example: "Read %1$s now" splits into "Read " and " now", giving "Read ",
                    // then the link text, then " now". A template without the placeholder yields
                    // one part and no link.
                    if (partIndex != 0) {
                        if (partIndex == 1) {
                            // The first argument is the tag string and the second is read from a
                            // string resource. The annotation is added before the styled link text
                            // is appended.
                            builder.f("TermsOfService", z6.b_2.V(composer, 2131952580))
                            val linkColor = n0.Q_2.e(4294572537L)
                            val underline = Z0.j.c
                            val styleIndex = builder.g(
                                O0.C_2(
                                    linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    underline, null, 61438
                                )
                            )
                            // The finally block makes e(styleIndex) run even if reading the link
                            // text throws, so the index returned by g is always passed back; d()
                            // then follows before the trailing part.
                            try {
                                builder.c(z6.b_2.V(composer, 2131952239))
                            } finally {
                                builder.e(styleIndex)
                            }
                            builder.d()
                            builder.c(part)
                        }
                    } else {
                        builder.c(part)
                    }
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                // h() is called only after every part has been appended. The resulting value is
                // both displayed and handed to LinkClickLambda.
                val termsText = builder.h()
                // Closes the outer V group around the builder. The p(false) just before it closes
                // the group around the split loop, and each part closes its own group inside the
                // loop.
                composerImpl.p(false)
                I.b0_2.c(
                    termsText,
                    null,
                    O0.L_2.f(
                        Typography2.current.caption, n0.Q_2.e(4292006610L), 0L, null, null, null, 0L, null, 3, 0L,
                        16744446
                    ),
                    false,
                    0,
                    0,
                    null,
                    LinkClickLambda(termsText, context, 0),
                    composer,
                    0,
                    122
                )
                composerImpl.p(true)
                val buttonColumnModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                val buttonColumnPolicy = A.D_2.a(A.o_2.g(10f), centerHorizontally, composer, 54)
                val buttonColumnKeyHash = composerImpl.P
                val buttonColumnLocals = composerImpl.m()
                val buttonColumnMaterialized = g0.a_2.d(composer, buttonColumnModifier)
                val buttonNodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(buttonNodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, buttonColumnPolicy)
                U.d_2.a0(F0.j.f, composer, buttonColumnLocals)
                val buttonSetKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != buttonColumnKeyHash) {
                    r3.a_2.n(buttonColumnKeyHash, composerImpl, buttonColumnKeyHash, buttonSetKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, buttonColumnMaterialized)
                val buttonSizeModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f),
                    51f
                )
                val gradientStart = n0.Q_2.e(4294918212L)
                val gradientEnd = n0.Q_2.e(4291428572L)
                val gradientColors = listOf(n0.x_2(gradientStart), n0.x_2(gradientEnd))
                // The button background is built from the two colors in gradientColors and shaped
                // by H.e_2.b with contentPadding, so the 16f padding value also serves as the
                // corner radius.
                val buttonModifier = androidx.compose.foundation.a_2.a(
                    buttonSizeModifier,
                    n0.J_2(gradientColors, null, 0L, 9187343241974906880L, 0),
                    H.e_2.b(contentPadding),
                    4
                )
                val actionRunner = thirdCapture as ViewModelActionRunner
                val coroutineScope = firstCapture as jf.e_2
                val sheetState = secondCapture as R.N1
                // DispatchAction(…, 8) is rebuilt on every pass, and
                // LambdaHolderNine.buttonContent supplies what the button shows.
                R.u0_2.k(
                    DispatchAction(coroutineScope, sheetState, actionRunner, 8), buttonModifier, false, null, null,
                    null, null, null, null, LambdaHolderNine.buttonContent, composer, 805306368, 508
                )
                composerImpl.p(true)
                // The two p(true) calls close the button column and then the outer column. The
                // text column was already closed before the button column opened.
                composerImpl.p(true)
                return Unit
            }

            // Fills the p1 padding area with a box that has a fixed background color. The box
            // holds a grid built from C.a_2(3), 2f spacing on both axes, and firstCapture as its
            // C.C_2 argument. The grid content is MultiLambda(6, …) over secondCapture and
            // thirdCapture.
            4 -> {
                val padding = p1 as A.u0_2
                val composer = p2 as U.l_2
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).f(padding)) 4 else 2) else flags) and 0x5b) == 18) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding),
                        1.0f
                    ),
                    n0.Q_2.e(4280427042L),
                    n0.Q_2.a
                )
                val boxPolicy = A.v_2.e(g0.b_2.a, false)
                val composerImpl = composer as U.p_2
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, boxPolicy)
                U.d_2.a0(F0.j.f, composer, boxLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, boxMaterialized)
                val gridColumns = C.a_2(3)
                val cellSpacing = 2f
                val horizontalArrangement = A.o_2.g(cellSpacing)
                val verticalArrangement = A.o_2.g(cellSpacing)
                composerImpl.V(-117480086)
                val itemsState = secondCapture as U.b1_2<*>
                val itemsChanged = composerImpl.f(itemsState)
                val onAction = thirdCapture as NavResultHandler2
                // or is used instead of ||, so f runs for onAction even when itemsState already
                // reported a change. The lambda is rebuilt if either value reports a change or K()
                // returns the sentinel.
                val changed = itemsChanged or composerImpl.f(onAction)
                var gridLambda = composerImpl.K()
                if (changed || gridLambda === empty) {
                    gridLambda = MultiLambda(6, itemsState, onAction)
                    composerImpl.f0(gridLambda)
                }
                val gridContent = gridLambda as (Any?) -> Unit
                composerImpl.p(false)
                z6.b_2.c(
                    gridColumns, null, firstCapture as C.C_2, null, false, horizontalArrangement, verticalArrangement,
                    null, false, gridContent, composer, 1769472, 410
                )
                composerImpl.p(true)
                return Unit
            }

            // Draws a 52f row padded 20f horizontally, holding an image whose alpha follows
            // MisaTraPhase.isVisible() and a close button. p1 and p3 are not read and no flag test
            // is made, so this body runs on every call.
            5 -> {
                val composer = p2 as U.l_2
                val rowModifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.a_2.o(A.f_2.l(modifierCompanion), 20f, 0.0f, 2),
                            1.0f
                        ),
                        52f
                    ),
                    g0.b_2.b
                )
                val rowPolicy = A.B0_2.b(A.o_2.g, g0.b_2.k, composer, 54)
                val composerImpl = composer as U.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = g0.a_2.d(composer, rowModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, rowPolicy)
                U.d_2.a0(F0.j.f, composer, rowLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    r3.a_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, rowMaterialized)
                // u.h_2.b receives 1.0f when the phase is visible and 0.0f otherwise. Its result
                // is the value the layer lambda below is keyed on.
                val alpha = u.h_2.b(
                    if ((firstCapture as MisaTraPhase).isVisible()) 1.0f else 0.0f,
                    null,
                    "",
                    composer,
                    3072,
                    22
                )
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val requestBuilder = p4.h_2(context)
                // The image request uses the imageUrl of secondCapture's result, with the context
                // read from the composition and b(true) applied before a().
                requestBuilder.c = (secondCapture as MisaTraState).result.imageUrl
                requestBuilder.b(true)
                val request = requestBuilder.a()
                val imageModifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 30f)
                composerImpl.V(-1999276493)
                val alphaChanged = composerImpl.f(alpha)
                var layerLambda = composerImpl.K()
                // A new GraphicsLayerLambda is built only when f reports a changed alpha or the
                // slot holds the sentinel, so each new alpha value produces a new lambda.
                if (alphaChanged || layerLambda === empty) {
                    layerLambda = GraphicsLayerLambda(alpha, 7)
                    composerImpl.f0(layerLambda)
                }
                val alphaLayer = layerLambda as (Any?) -> Unit
                composerImpl.p(false)
                f4.q_2.b(
                    request, null, androidx.compose.ui.graphics.a_2.a(imageModifier, alphaLayer), null, D0.i_2.c,
                    composer, 1572920, 4024
                )
                composerImpl.V(-1999269205)
                val onEvent = thirdCapture as CreateChatRoomContinuation
                val eventChanged = composerImpl.f(onEvent)
                var closeLambda = composerImpl.K()
                if (eventChanged || closeLambda === empty) {
                    // The close lambda is cached against thirdCapture and built as
                    // ActionRunner(onEvent, 5), then passed to CloseButton.
                    closeLambda = ActionRunner(onEvent, 5)
                    composerImpl.f0(closeLambda)
                }
                val onClose = closeLambda as () -> Unit
                composerImpl.p(false)
                PopUpButtons.CloseButton(0, onClose, composer, null)
                composerImpl.p(true)
                return Unit
            }

            // Handles menu actions without a composer. CloseMenuAction and CancelMenuAction run
            // the same three steps. UserBlockedModel sends UserBlocked with its userId in place of
            // ClosedEvent. Other actions do nothing. In each handled case firstCapture runs first,
            // secondCapture then gets the event, and CommentsViewModel finally receives NoAction.
            6 -> {
                val action = p1 as Action
                val closed = ClosedEvent
                val none = NoAction
                val viewModel = thirdCapture as CommentsViewModel
                val onCallback = firstCapture as CallbackDispatcher2
                val onEvent = secondCapture as (Any?) -> Unit
                if (action is CloseMenuAction) {
                    onCallback.invoke()
                    onEvent.invoke(closed)
                    viewModel.dispatch(none)
                } else if (action is UserBlockedModel) {
                    onCallback.invoke()
                    val userId = action.userId
                    onEvent.invoke(UserBlocked(userId))
                    viewModel.dispatch(none)
                } else if (action is CancelMenuAction) {
                    onCallback.invoke()
                    onEvent.invoke(closed)
                    viewModel.dispatch(none)
                }
                return Unit
            }

            // Builds a column offset at the top by p1's c() value that lists firstCapture's items
            // through ItemsSection with a cached CallbackDispatcher(2, secondCapture). Below the
            // list, thirdCapture's ViewportState picks what is added. ViewportEmpty shows a
            // MessageToast with OverlayState(18). ViewportReady shows a centered message only when
            // items is empty. Any other state adds nothing.
            7 -> {
                val padding = p1 as A.u0_2
                val composer = p2 as U.l_2
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 0xe) == 0) flags or (if ((composer as U.p_2).f(padding)) 4 else 2) else flags) and 0x5b) == 18) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val columnModifier = androidx.compose.foundation.layout.a_2.q(
                    modifierCompanion, 0.0f, padding.c(), 0.0f, 0.0f, 13
                )
                val columnPolicy = A.D_2.a(A.o_2.c, g0.b_2.m, composer, 0)
                val composerImpl = composer as U.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = F0.j.f
                U.d_2.a0(setLocalMap, composer, columnLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, columnMaterialized)
                composerImpl.V(-1856590709)
                val onEvent = secondCapture as (Any?) -> Unit
                val eventChanged = composerImpl.f(onEvent)
                var itemLambda = composerImpl.K()
                // The item lambda is keyed on secondCapture alone, so a new items list reuses the
                // stored dispatcher.
                if (eventChanged || itemLambda === empty) {
                    itemLambda = CallbackDispatcher(2, onEvent)
                    composerImpl.f0(itemLambda)
                }
                val onItemAction = itemLambda as (Any?) -> Unit
                composerImpl.p(false)
                val items = firstCapture as cf.d_2<*>
                MathUtils.ItemsSection(items, onItemAction, composer, 0)
                val loadState = thirdCapture as ViewportState
                if (loadState is ViewportEmpty) {
                    composerImpl.V(-1719581943)
                    MathUtils.MessageToast(
                        z6.b_2.V(composer, 2131951924), null, 0.0f, null, null, 0L, OverlayState(18), composer,
                        1572864, 62
                    )
                    composerImpl.p(false)
                } else if (loadState is ViewportReady) {
                    composerImpl.V(-1719304431)
                    // Example: ViewportReady with three items draws only the list. With zero
                    // items, a box sized by c_2.f and A.G_2.c at 1.0f holds the text aligned
                    // through g0.b_2.e.
                    if (items.isEmpty()) {
                        val boxModifier = A.G_2.c(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f), 1.0f)
                        val boxPolicy = A.v_2.e(g0.b_2.a, false)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.m()
                        val boxMaterialized = g0.a_2.d(composer, boxModifier)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.i0()
                        }
                        U.d_2.a0(setMeasurePolicy, composer, boxPolicy)
                        U.d_2.a0(setLocalMap, composer, boxLocals)
                        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                            r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        U.d_2.a0(setModifier, composer, boxMaterialized)
                        val emptyText = z6.b_2.V(composer, 2131952243)
                        val emptyStyle = O0.L_2.b(
                            Typography2.current.subtitle, AppColors.lightGray, 0L, null, null, 0L, null, 0, 0L, null,
                            null, 16777214
                        )
                        R.o2_2.b(
                            emptyText, boxScope.a(modifierCompanion, g0.b_2.e), 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 65532
                        )
                        composerImpl.p(true)
                    }
                    // Closes the ViewportReady group whether or not the empty-list box was drawn.
                    composerImpl.p(false)
                } else {
                    composerImpl.V(-1718494401)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
                return Unit
            }

            // Index 8 and indices 10 to 14 delegate to private methods that take the same three
            // arguments and return their result directly.
            8 -> return handleSheetAction(p1, p2, p3)

            // Picks content for an image scope by the type of imageScope.b.q.value. f4.g_2 uses
            // firstCapture, f4.h_2 uses secondCapture and f4.f_2 uses thirdCapture, each called
            // through e when non-null. A null slot, or the f4.e_2 state, falls back to f4.q_2.f.
            // Any other type closes its group and throws NoWhenBranchMatchedException.
            9 -> {
                val imageScope = p1 as f4.z_2
                val composer = p2 as U.l_2
                var flags = (p3 as Number).toInt()
                // Unlike the other bodies, flags is updated in place. The later flags and 0xe
                // therefore includes the bit chosen by f(imageScope).
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as U.p_2).f(imageScope)) 4 else 2)
                }
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val imageState = imageScope.b.q.value as f4.i_2
                val useDefaultContent: Boolean
                if (imageState is f4.g_2) {
                    val composerImpl = composer as U.p_2
                    composerImpl.W(1739512213)
                    val successContent = firstCapture as Re.g_2?
                    if (successContent != null) {
                        // The slot receives the low flag bits with 0x40 set. Example: flags 4
                        // gives 4 and 0xe = 4, then 4 or 0x40 = 68.
                        successContent.e(imageScope, imageState, composerImpl, (flags and 0xe) or 0x40)
                        useDefaultContent = false
                    } else {
                        useDefaultContent = true
                    }
                    composerImpl.p(false)
                } else if (imageState is f4.h_2) {
                    val composerImpl = composer as U.p_2
                    composerImpl.W(1739605461)
                    val loadingContent = secondCapture as Re.g_2?
                    if (loadingContent != null) {
                        loadingContent.e(imageScope, imageState, composerImpl, (flags and 0xe) or 0x40)
                        useDefaultContent = false
                    } else {
                        useDefaultContent = true
                    }
                    composerImpl.p(false)
                } else if (imageState is f4.f_2) {
                    val composerImpl = composer as U.p_2
                    composerImpl.W(1739696601)
                    val errorContent = thirdCapture as Re.g_2?
                    if (errorContent != null) {
                        errorContent.e(imageScope, imageState, composerImpl, (flags and 0xe) or 0x40)
                        useDefaultContent = false
                    } else {
                        useDefaultContent = true
                    }
                    composerImpl.p(false)
                } else {
                    // f4.e_2 is the only state that reaches the default path without checking a
                    // slot. Its group uses W with its own key, just like the three slot branches.
                    if (imageState !is f4.e_2) {
                        val composerImpl = composer as U.p_2
                        composerImpl.W(-82435959)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    val composerImpl = composer as U.p_2
                    composerImpl.W(1739782316)
                    composerImpl.p(false)
                    useDefaultContent = true
                }
                // Example: state f4.h_2 with secondCapture null sets useDefaultContent, so
                // f4.q_2.f draws the scope with flags and 0xe.
                if (useDefaultContent) {
                    f4.q_2.f(imageScope, null, null, null, null, null, 0.0f, null, false, composer, flags and 0xe)
                }
                return Unit
            }

            // Indices 10, 11 and 12 each receive p1 as a Boolean or padding, and their helpers run
            // the flag test before drawing.
            10 -> return renderToggleDialog(p1, p2, p3)

            11 -> return renderSheetBody(p1, p2, p3)

            12 -> return renderAlarmTime(p1, p2, p3)

            13 -> return handleActionEvent(p1, p2, p3)

            14 -> return renderSectionItem(p1, p2, p3)

            else -> return renderToForegroundCoroutine(p1, p2, p3)
        }
    }
}
