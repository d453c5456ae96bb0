/*
 * Turns a captured pair of values into either a piece of Compose UI or a reaction to a one-shot UI
 * event, depending on caseIndex. Each call comes through invoke with three untyped arguments: a
 * scope or an event, the composer, and an Int of change bits. invoke runs cases 0 to 12 inline,
 * passes cases 13 to 25 to the private methods, and treats every other index as the shop event
 * handler. Each branch casts payload and secondary to its own types, so a caseIndex paired with
 * values of other types fails with ClassCastException. Each layout node is opened with Z() and
 * closed later with one p(true), while V(key) groups close with p(false). Callbacks are cached by
 * reading K() and passing a new object to f0 only when the slot holds the U.k.a sentinel or f()
 * reports a changed input.
 */
package app.ui.compose2

import A.B0_2
import A.D0_2
import A.D_2
import A.E0_2
import A.F_2
import A.G_2
import A.Q0_2
import A.S0_2
import A.u0_2
import A.v_2
import A.w0_2
import B.E_2
import D0.I_2
import D0.M_2
import Fe.C_2
import O0.L_2
import R.g2_2
import R.o2_2
import T0.A_2
import T0.t_2
import U.Z_2
import U.b1_2
import U.k0_2
import U.p_2
import a5.s_2
import actions.ActionDispatcher
import actions.CallbackAction
import activityhelper.ActivityHelper
import alarmbackground.AlarmBackground
import alarmview.AlarmTimeView
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.c0_2
import badge.BadgeState
import badgeui.BadgeSingletons
import banner.BannerClick
import banner.BannerSingletons
import buttonstyle.ButtonSpec
import buttontheme.ButtonTheme
import callbacks.BoundCallback
import callbacks.ResultNavigator
import colors.ColorResolver
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.feature.core.preference.AlarmTime
import components.TwoButtonPopups
import destination.HomeDestination
import dialog.MessageDialogs
import episodeaction.EpisodeEventConsumed
import episodeevent.EpisodeClicked
import episoderoute.EpisodeRoute
import event.EventHandled
import event.UiEvent
import g0.r_2
import gachacard.GachaCard
import misatra.DrawHandled
import gachaevent.DrawCompleted
import gacharesult.GachaResultArgs
import gachastate.GachaDetailState
import gachastate.GachaEntryState
import l3.P_2
import locals.AppLocals
import locals.AppNavigator
import menu.MenuOptionLabel
import menuoption.MenuOption
import modalaction.ModalButtonClick
import modalui.ModalSingletons
import n0.Q_2
import n0.x_2
import navtab.NavTab
import pager.SectionPager
import palette.AccentColors
import palette.AppColors
import popup.ComposableBody
import popup.PopUp
import popup.TwoButtonPopUp
import popupevent.ShowPopUp
import promotion.Promotion
import promotionaction.PromotionAction
import screen.ScreenActionHandler
import screen.ScreenLambdas
import screen.ScreenNavigator
import screencallbacks.ItemCallbacks
import screencallbacks.ScreenCallbacks
import screenevent.ScreenEventConsumed
import screenitem.ScreenItem
import screenstate.BackEvent
import screenstate.CloseEvent
import screenstate.IdleEvent
import screenstate.ScreenState
import section.PageHandler
import section.SectionController
import sectionstate.SectionState
import shared.ModalHandler
import shared.TransitionSpecs
import sheet.SheetContent
import sheetui.ListItemsContent
import sheetui.SheetActions
import sheetui.SheetSingletons
import shopevent.ShopConnectionFailed
import shopevent.ShopErrorWithCode
import shopevent.ShopNavigate
import shopevent.ShopRequestFailed
import shopevent.ShopVerifyFailed
import shoproute.ShopNavigator
import shoproute.ShopRoute
import shopvm.ShopDialogDismiss
import shopvm.ShopViewModel
import storeevent.StoreConnectionFailed
import storeevent.StoreErrorWithCode
import storeevent.StoreNavigate
import storeevent.StoreRequestFailed
import storeevent.StoreVerifyFailed
import storeroute.StoreDialogDismiss
import storeroute.StoreRoute
import storevm.StoreViewModel
import tabpages.DetailPage
import tabpages.ExtraPage
import tabpages.ListPage
import tabpages.OverviewPage
import tabpages.PageCallback
import tabstate.TabScreenState
import tabstate.TabType
import tabviews.HeaderAction
import tabviews.TabHeaderViews
import theme.AppDimens
import theme.AppFonts
import theme.AppTypography
import thumbnail.EmptyThumbnail
import thumbnail.PairedAction
import thumbnail.PendingThumbnail
import thumbnail.ThumbnailItem
import thumbnail.ToggleStateAction
import thumbnail.UrlThumbnail
import toastaction.ToastShown
import toastevent.ShowToast
import togglecallbacks.ToggleCallbacks
import togglecontent.ToggleContent
import widgets.GachaEntryViews
import widgets.HeaderCallbacks

/**
 * Composable bodies and event handlers selected by [caseIndex], working on the captured
 * [payload] and [secondary] values.
 */
class ScreenRenderer(
    val caseIndex: Int,
    val payload: Any?,
    val secondary: Any?
) : Re.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds a pop-up body: a resource title, a resource message formatted with payload, and a row
     * with a check image that toggles the Z_2 holder in secondary, plus a label. Drawing is
     * skipped only when changed and 0x51 equals 16 and B() also returns true. For example, changed
     * = 16 gives 16 and 0x51 = 16, so P() runs and nothing is emitted if B() agrees. changed = 17
     * gives 17, so the body is always emitted. p1 is cast to G_2 and its value is not read.
     */
    private fun drawGachaPopUp(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as G_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val root = g0.o_2.a
            // The title modifier and text style use the same numbers as the title in
            // drawDefaultPopUp. The difference is the text source: this title comes from a string
            // resource, while drawDefaultPopUp uses payload.
            val titleModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, 10f, 0.0f, 0.0f, 13)
            val title = z6.b_2.V(composer, 2131952077)
            val titleSize = com.google.android.material.sidesheet.a_2.M(16)
            val titleLineHeight = com.google.android.material.sidesheet.a_2.L(20.8)
            val fontFamily: t_2 = AppFonts.family
            val titleWeight = A_2.d
            val titleColor = Q_2.e(4294967295L)
            o2_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2(titleColor, titleSize, titleWeight, fontFamily, 0L, null, 3, titleLineHeight, null, 16613336),
                composer, 48, 0, 65532)
            val messageModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, 4f, 0.0f, 0.0f, 13)
            // payload is the only format argument of the message resource, so it must be a String.
            // Any other type fails the cast before any text is emitted for the message.
            val message = z6.b_2.U(2131952075, arrayOf(payload as String), composer)
            val messageSize = com.google.android.material.sidesheet.a_2.M(14)
            val messageLineHeight = com.google.android.material.sidesheet.a_2.M(21)
            val bodyWeight = A_2.b
            val messageColor = Q_2.e(4294967295L)
            val messageStyle = L_2(messageColor, messageSize, bodyWeight, fontFamily, 0L, null, 3, messageLineHeight, null, 16613336)
            o2_2.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle, composer, 48, 0, 65532)
            // rowSpacing is used twice: as a padding number of the row and as the size argument of
            // the check image through c_2.n. Changing it moves both.
            val rowSpacing = 24f
            val rowModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, rowSpacing, 0.0f, 27f, 5)
            val rowPolicy: D0_2 = B0_2.b(A.o_2.g(6f), g0.b_2.k, composer, 54)
            val composerImpl = composer as p_2
            val rowHash = composerImpl.P
            val rowLocals: k0_2 = composerImpl.m()
            val rowNodeModifier: r_2 = g0.a_2.d(composer, rowModifier)
            val nodeFactory = F0.j.b
            // Emits the layout node and applies its policy, locals, hash and modifier.
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(F0.j.g, composer, rowPolicy)
            U.d_2.a0(F0.j.f, composer, rowLocals)
            val setHash = F0.j.j
            if (composerImpl.O || composerImpl.K() != rowHash) {
                r3.a_2.n(rowHash, composerImpl, rowHash, setHash)
            }
            U.d_2.a0(F0.j.d, composer, rowNodeModifier)
            val checkModifier: r_2 = Gf.l_2.w(androidx.compose.foundation.layout.c_2.n(root, rowSpacing), H.e_2.a)
            // The V(857006635) and p(false) pair wraps only the cached toggle callback.
            // ToggleStateAction(checked, 8) is created only when K() returns the U.k.a sentinel.
            // f() is not called on checked, so a later pass whose secondary points to another
            // holder still gets the object built for the first holder whenever K() returns it.
            composerImpl.V(857006635)
            var remembered = composerImpl.K()
            val empty = U.k.a
            val checked = secondary as Z_2<*>
            if (remembered === empty) {
                remembered = ToggleStateAction(checked, 8)
                composerImpl.f0(remembered)
            }
            val onToggle = remembered as Re.a_2<Unit>
            composerImpl.p(false)
            val clickableModifier: r_2 = androidx.compose.foundation.a_2.f(checkModifier, false, null, onToggle, 7)
            // The drawable id follows the current toggle value. true picks 2131231161 and false
            // picks 2131231162. A value that is not a Boolean fails the cast. onToggle goes into
            // the modifier around this image, not around the label.
            P_2.a(C_2.x0(if (checked.value as Boolean) 2131231161 else 2131231162, composer, 0), "", clickableModifier, null,
                null, 0.0f, null, composer, 56, 120)
            val label = z6.b_2.V(composer, 2131952076)
            val labelSize = com.google.android.material.sidesheet.a_2.M(14)
            val labelLineHeight = com.google.android.material.sidesheet.a_2.M(21)
            val labelColor = Q_2.e(4294967295L)
            o2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2(labelColor, labelSize, bodyWeight, fontFamily, 0L, null, 3, labelLineHeight, null, 16613336),
                composer, 0, 0, 65534)
            // Only one node, the row, is opened in this method, so a single p(true) closes it. The
            // label is emitted inside the row before it closes.
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Builds a bottom sheet from the BottomModal in payload, which may be null. It has a
     * background image, an overlay, a handle, and a column with a title, a body and a gradient
     * button whose click goes to the ModalHandler in secondary. With a null sheet both image urls
     * are null and the title, body and button texts become empty strings, so the full layout is
     * still emitted. It opens four nodes (outer box, outer column, inner column, button box) and
     * ends with four p(true) calls. The bit test is the same as in drawGachaPopUp.
     */
    private fun drawModalBottomSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as G_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val root = g0.o_2.a
            val topStart = g0.b_2.a
            val boxPolicy: I_2 = v_2.e(topStart, false)
            val composerImpl = composer as p_2
            val boxHash = composerImpl.P
            val boxLocals: k0_2 = composerImpl.m()
            val boxModifier: r_2 = g0.a_2.d(composer, root)
            val nodeFactory = F0.j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setPolicy = F0.j.g
            U.d_2.a0(setPolicy, composer, boxPolicy)
            val setLocals = F0.j.f
            U.d_2.a0(setLocals, composer, boxLocals)
            val setHash = F0.j.j
            if (composerImpl.O || composerImpl.K() != boxHash) {
                r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
            }
            val setModifier = F0.j.d
            U.d_2.a0(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The image and the overlay get the same modifier chain, f with 1.0f and then c with
            // 0.5f. Changing the numbers on only one of them makes their sizes differ.
            val imageModifier: r_2 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(root, 1.0f), 0.5f)
            val sheet = payload as BottomModal?
            val mediumUrl: String? = sheet?.backgroundImage?.mediumUrl
            val previewUrl: String? = sheet?.backgroundImage?.previewUrl
            TwoButtonPopups.remoteImage(mediumUrl, previewUrl, imageModifier, 0, D0.i_2.a, null, composer, 24960, 40)
            val overlayModifier: r_2 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(root, 1.0f), 0.5f)
            // The overlay colours are the two x_2 constants x_2.i and x_2.b, passed as a list to
            // e7.n_2.j to build the overlay's brush argument.
            val overlayColors = arrayOf(x_2(x_2.i), x_2(x_2.b))
            v_2.a(androidx.compose.foundation.a_2.a(overlayModifier, e7.n_2.j(Fe.n_2.W(overlayColors), 0.0f, 14), null, 6), composer, 6)
            val handleSpacing = 8f
            // handleSpacing (8f) is used again as the second padding number of the body text.
            // Changing it here also moves the body.
            val handleModifier: r_2 = boxScope.a(androidx.compose.foundation.layout.a_2.q(root, 0.0f, handleSpacing, 0.0f, 16f, 5), g0.b_2.b)
            val handleColor = x_2.b(0.8f, Q_2.e(4283321934L))
            // The handle is emitted through g2_2.a using ModalSingletons.handle as its content.
            // handleColor is x_2.b with 0.8f applied to a fixed colour value.
            g2_2.a(handleModifier, H.e_2.a, handleColor, 0L, 0.0f, 0.0f, null, ModalSingletons.handle, composer, 12583296, 120)
            val columnModifier: r_2 = boxScope.a(root, g0.b_2.h)
            val top = A.o_2.c
            val columnPolicy: F_2 = D_2.a(top, g0.b_2.m, composer, 0)
            val columnHash = composerImpl.P
            val columnLocals: k0_2 = composerImpl.m()
            val columnNodeModifier: r_2 = g0.a_2.d(composer, columnModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composer, columnPolicy)
            U.d_2.a0(setLocals, composer, columnLocals)
            if (composerImpl.O || composerImpl.K() != columnHash) {
                r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
            }
            U.d_2.a0(setModifier, composer, columnNodeModifier)
            val sidePadding = 17f
            // sidePadding (17f) is used for the inner column and again as the last padding number
            // of the button. This keeps the button's spacing tied to the column's side padding.
            val innerModifier: r_2 = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.o(root, sidePadding, 0.0f, 2), 1.0f)
            val innerPolicy: F_2 = D_2.a(top, g0.b_2.n, composer, 48)
            val innerHash = composerImpl.P
            val innerLocals: k0_2 = composerImpl.m()
            val innerNodeModifier: r_2 = g0.a_2.d(composer, innerModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composer, innerPolicy)
            U.d_2.a0(setLocals, composer, innerLocals)
            if (composerImpl.O || composerImpl.K() != innerHash) {
                r3.a_2.n(innerHash, composerImpl, innerHash, setHash)
            }
            U.d_2.a0(setModifier, composer, innerNodeModifier)
            val textInset = 35f
            // textInset (35f) is passed as both the first and the third padding number for the
            // title and the body, so both texts get the same inset on both sides.
            val titleModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, textInset, 25f, textInset, 0.0f, 8)
            val title = sheet?.title ?: ""
            val titleSize = com.google.android.material.sidesheet.a_2.L(20.99)
            val titleLineHeight = com.google.android.material.sidesheet.a_2.L(23.09)
            val fontFamily: t_2 = AppFonts.family
            val titleWeight = A_2.f
            val white = x_2.e
            o2_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2(white, titleSize, titleWeight, fontFamily, 0L, null, 3, titleLineHeight, null, 16613336), composer, 0, 0, 65532)
            val bodyModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, textInset, handleSpacing, textInset, 0.0f, 8)
            val body = sheet?.body ?: ""
            val bodySize = com.google.android.material.sidesheet.a_2.M(14)
            val bodyLineHeight = com.google.android.material.sidesheet.a_2.L(15.4)
            val bodyWeight = A_2.c
            o2_2.b(body, bodyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2(white, bodySize, bodyWeight, fontFamily, 0L, null, 3, bodyLineHeight, null, 16613336), composer, 0, 0, 65532)
            val buttonShapeModifier: r_2 = Gf.l_2.w(A.f_2.k(androidx.compose.foundation.layout.a_2.q(root, 0.0f, 24f, 0.0f, sidePadding, 5)),
                H.e_2.b(16.8f))
            val buttonColors = arrayOf(x_2(Q_2.e(4294918212L)), x_2(Q_2.e(4291428572L)))
            val gradientModifier: r_2 = androidx.compose.foundation.a_2.a(buttonShapeModifier, e7.n_2.i(Fe.n_2.W(buttonColors), 0L, 0L, 14), null, 6)
            // ModalButtonClick(handler, 15) is rebuilt when f(handler) reports a different handler
            // or when the slot is still the sentinel. A new ModalHandler in secondary therefore
            // replaces the cached click on the next pass that is not skipped.
            composerImpl.V(1773077731)
            val handler = secondary as ModalHandler
            val handlerChanged = composerImpl.f(handler)
            var remembered = composerImpl.K()
            if (handlerChanged || remembered === U.k.a) {
                remembered = ModalButtonClick(handler, 15)
                composerImpl.f0(remembered)
            }
            val onButtonClick = remembered as Re.a_2<Unit>
            composerImpl.p(false)
            // The gradient modifier is wrapped with the click, then given 1.0f and 51f through
            // c_2.f and c_2.h. The click is attached before those two calls, not after them.
            val buttonModifier: r_2 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.f(gradientModifier,
                false, null, onButtonClick, 7), 1.0f), 51f)
            val buttonPolicy: I_2 = v_2.e(topStart, false)
            val buttonHash = composerImpl.P
            val buttonLocals: k0_2 = composerImpl.m()
            val buttonNodeModifier: r_2 = g0.a_2.d(composer, buttonModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composer, buttonPolicy)
            U.d_2.a0(setLocals, composer, buttonLocals)
            if (composerImpl.O || composerImpl.K() != buttonHash) {
                r3.a_2.n(buttonHash, composerImpl, buttonHash, setHash)
            }
            U.d_2.a0(setModifier, composer, buttonNodeModifier)
            val labelModifier: r_2 = boxScope.a(root, g0.b_2.e)
            val buttonText = sheet?.buttonText ?: ""
            val labelSize = com.google.android.material.sidesheet.a_2.L(18.89)
            val labelLineHeight = com.google.android.material.sidesheet.a_2.L(24.56)
            val labelWeight = A_2.e
            o2_2.b(buttonText, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2(white, labelSize, labelWeight, fontFamily, 0L, null, 3, labelLineHeight, null, 16613336), composer, 0, 0, 65532)
            // The four closings match the four nodes opened above, in reverse order: button box,
            // inner column, outer column, outer box. Adding or removing a node needs a matching
            // change here.
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Picks one of four tab pages from the TabType inside the b1_2 in secondary. Each page gets a
     * PageCallback on the PageHandler in payload, with the page index from 0 to 3. dirty ORs 4 or
     * 2 into changed only when changed and 0xe is 0. For example, changed = 16 with
     * f(paddingValues) false gives 18, and 18 and 0x5b = 18, so the page is skipped if B() returns
     * true. With f true it gives 20, and 20 and 0x5b = 16, so the page is emitted.
     */
    private fun drawStateContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as u0_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as p_2).f(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val ordinal = ((secondary as b1_2<*>).value as TabType).ordinal
            val empty = U.k.a
            val handler = payload as PageHandler
            val root = g0.o_2.a
            // The nested checks map ordinal 0 to OverviewPage, 1 to ListPage, 2 to DetailPage and
            // 3 to ExtraPage. Any other ordinal reaches the throw of the value returned by
            // r3.a_2.m.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw r3.a_2.m(1925064382, composer as p_2, false)
                        }
                        val composerImpl = composer as p_2
                        composerImpl.V(-451075319)
                        // The extra, detail and overview pages pass only paddingValues.c() as a
                        // padding number. The list page passes the whole paddingValues object.
                        val pageModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, paddingValues.c(), 0.0f, 0.0f, 13)
                        composerImpl.V(1925117071)
                        val handlerChanged = composerImpl.f(handler)
                        var remembered = composerImpl.K()
                        // Each branch repeats the same caching step under its own pair of V keys.
                        // PageCallback is rebuilt when f(handler) reports a new PageHandler or
                        // when the slot holds the sentinel. Each page receives the cached object
                        // as its Re.c_2 callback.
                        if (handlerChanged || remembered === empty) {
                            remembered = PageCallback(handler, 3)
                            composerImpl.f0(remembered)
                        }
                        val onPageAction = remembered as Re.c_2<*, *>
                        composerImpl.p(false)
                        ExtraPage.content(onPageAction, pageModifier, null, composerImpl, 0, 4)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as p_2
                        composerImpl.V(-451532507)
                        val pageModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, paddingValues.c(), 0.0f, 0.0f, 13)
                        composerImpl.V(1925102137)
                        val handlerChanged = composerImpl.f(handler)
                        var remembered = composerImpl.K()
                        if (handlerChanged || remembered === empty) {
                            remembered = PageCallback(handler, 2)
                            composerImpl.f0(remembered)
                        }
                        val onPageAction = remembered as Re.c_2<*, *>
                        composerImpl.p(false)
                        DetailPage.content(onPageAction, pageModifier, null, composerImpl, 0, 4)
                        composerImpl.p(false)
                    }
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.V(-452066420)
                    // Only the list page pads by the full paddingValues through a_2.l. It then
                    // passes the result to g0.a_2.b together with Q0_2(paddingValues, 0).
                    val paddedModifier: r_2 = androidx.compose.foundation.layout.a_2.l(root, paddingValues)
                    val consumedInsets = S0_2.a
                    val pageModifier: r_2 = g0.a_2.b(paddedModifier, Q0_2(paddingValues, 0))
                    composerImpl.V(1925087673)
                    val handlerChanged = composerImpl.f(handler)
                    var remembered = composerImpl.K()
                    if (handlerChanged || remembered === empty) {
                        remembered = PageCallback(handler, 1)
                        composerImpl.f0(remembered)
                    }
                    val onPageAction = remembered as Re.c_2<*, *>
                    composerImpl.p(false)
                    ListPage.content(onPageAction, pageModifier, null, composerImpl, 0)
                    composerImpl.p(false)
                }
            } else {
                val composerImpl = composer as p_2
                composerImpl.V(-452517439)
                val pageModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, paddingValues.c(), 0.0f, 0.0f, 13)
                composerImpl.V(1925070427)
                val handlerChanged = composerImpl.f(handler)
                var remembered = composerImpl.K()
                if (handlerChanged || remembered === empty) {
                    remembered = PageCallback(handler, 0)
                    composerImpl.f0(remembered)
                }
                val onPageAction = remembered as Re.c_2<*, *>
                composerImpl.p(false)
                OverviewPage.content(onPageAction, pageModifier, null, composerImpl, 0)
                composerImpl.p(false)
            }
        }
        return Unit
    }

    /**
     * Acts only on ShowToast. It shows a platform Toast with a resource string, using payload as
     * the Context and duration 0, which is Toast.LENGTH_SHORT. It then sends ToastShown through
     * the ActionDispatcher in secondary, after the toast has been shown. For any other event
     * nothing is shown and nothing is dispatched.
     */
    private fun handleToastAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val action = p1 as UiEvent
        val composer = p2 as U.l_2
        (p3 as Number).toInt()
        if (action is ShowToast) {
            val message = z6.b_2.V(composer, 2131952142)
            Toast.makeText(payload as Context, message, 0).show()
            val shown = ToastShown
            (secondary as ActionDispatcher).invoke(shown)
        }
        return Unit
    }

    /**
     * Switches on the Boolean in p1. true passes the items of the ToggleContent in payload,
     * together with the ToggleCallbacks in secondary, to Gf.l_2.o. false calls Gf.d_2.a with null
     * and the same callbacks. dirty uses g(enabled) in place of f. For example, changed = 0 and g
     * false gives 2, and 2 and 0x5b = 2, which is not 18, so one of the two branches always runs.
     */
    private fun drawToggleContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val enabled = p1 as Boolean
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as p_2).g(enabled)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val callbacks = secondary as ToggleCallbacks
            if (enabled) {
                val composerImpl = composer as p_2
                composerImpl.V(-658760030)
                Gf.l_2.o((payload as ToggleContent).items, callbacks, null, composerImpl, 0)
                composerImpl.p(false)
            } else {
                val composerImpl = composer as p_2
                composerImpl.V(-658591173)
                Gf.d_2.a(null, callbacks, composerImpl, 0)
                composerImpl.p(false)
            }
        }
        return Unit
    }

    /**
     * Takes the current ScreenState from the b1_2 in payload and passes it to m0.f_2.a. The
     * modifier is d with 1.0f, padded by paddingValues. The call also gets TransitionSpecs(13), an
     * empty label, ScreenLambdas.contentKey, and a body built from ComposableBody around the
     * ScreenCallbacks in secondary. The skip rule is the same dirty calculation as in
     * drawStateContent.
     */
    private fun drawScaffoldContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as u0_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as p_2).f(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            m0.f_2.a((payload as b1_2<*>).value as ScreenState,
                androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(g0.o_2.a, 1.0f),
                    paddingValues), TransitionSpecs(13), null, "", ScreenLambdas.contentKey,
                c0.c_2.b(-2137794149, ComposableBody(secondary as ScreenCallbacks, 24), composer), composer,
                1859968, 8)
        }
        return Unit
    }

    /**
     * CloseEvent and BackEvent both send HomeDestination to the ScreenNavigator in payload. Every
     * event, including IdleEvent and event types not listed here, then sends ScreenEventConsumed
     * through the dispatcher in secondary, whether or not navigation happened.
     */
    private fun handleEvent(p1: Any?, p2: Any?, p3: Any?): Any {
        val event = p1 as UiEvent
        p2 as U.l_2
        (p3 as Number).toInt()
        val isClose = event == CloseEvent
        val home = HomeDestination
        val navigator = payload as ScreenNavigator
        if (isClose) {
            navigator.invoke(home)
        } else if (event == BackEvent) {
            navigator.invoke(home)
        } else {
            event == IdleEvent
        }
        val consumed = ScreenEventConsumed
        (secondary as ActionDispatcher).invoke(consumed)
        return Unit
    }

    /**
     * Builds a ScreenActionHandler from four parts: the ItemCallbacks in secondary, the value from
     * the remembered slot, the ActivityHelper read from AppLocals.activityHelper, and the
     * ComponentActivity read from AppLocals.activity. It then passes the ScreenItem in payload
     * with that handler to Gf.d_2.g. The handler object is built again on every pass that is not
     * skipped. Reading the activity local fails with ClassCastException when it does not hold a
     * ComponentActivity.
     */
    private fun drawActivityItem(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as B.c_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val activityLocal = AppLocals.activity
            val composerImpl = composer as p_2
            val activity = composerImpl.k(activityLocal) as ComponentActivity
            val remembered = composerImpl.K()
            // When K() returns the sentinel, the value comes from c0_2.i(U.d_2.D(composerImpl),
            // composerImpl). Otherwise the value already in the slot is used. In both cases it is
            // cast to U.w_2, and its field a becomes coroutineScope.
            val coroutineScope = ((if (remembered === U.k.a) c0_2.i(U.d_2.D(composerImpl), composerImpl) else remembered) as U.w_2).a
            val activityHelper = composerImpl.k(AppLocals.activityHelper) as ActivityHelper
            val handler = ScreenActionHandler(secondary as ItemCallbacks, coroutineScope, activityHelper, activity)
            Gf.d_2.g(payload as ScreenItem, handler, null, false, composerImpl, 0, 12)
        }
        return Unit
    }

    /**
     * Only a ShowPopUp whose popUp is a TwoButtonPopUp produces output. Other pop-up types and all
     * other events emit nothing. A null title becomes an empty string, and both button labels come
     * from fixed string resources. payload is the callback for the first button and secondary is
     * the callback for the second.
     */
    private fun handleMessageEvent(p1: Any?, p2: Any?, p3: Any?): Any {
        val event = p1 as UiEvent
        val composer = p2 as U.l_2
        (p3 as Number).toInt()
        if (event is ShowPopUp) {
            val popUp: PopUp = event.popUp
            val twoButtonPopUp: TwoButtonPopUp? = if (popUp is TwoButtonPopUp) {
                popUp
            } else {
                null
            }
            if (twoButtonPopUp != null) {
                val title = twoButtonPopUp.title
                val titleText = title ?: ""
                val firstButtonText = z6.b_2.V(composer, 2131951913)
                val secondButtonText = z6.b_2.V(composer, 2131951908)
                val composerImpl = composer as p_2
                composerImpl.V(-1803138655)
                val firstCallback = payload as Re.c_2<*, *>
                val firstChanged = composerImpl.f(firstCallback)
                val secondCallback = secondary as Re.c_2<*, *>
                // The infix or does not short-circuit, so f(secondCallback) runs even when
                // firstChanged is true. PairedAction(25, first, second) is rebuilt when either
                // callback changes. For example, a new payload callback with the same secondary
                // still rebuilds it.
                val callbacksChanged = firstChanged or composerImpl.f(secondCallback)
                var remembered = composerImpl.K()
                val empty = U.k.a
                if (callbacksChanged || remembered === empty) {
                    remembered = PairedAction(25, firstCallback, secondCallback)
                    composerImpl.f0(remembered)
                }
                val onFirstButton = remembered as Re.a_2<Unit>
                composerImpl.p(false)
                composerImpl.V(-1803130802)
                // The second button depends only on secondCallback. CallbackAction(28, second)
                // stays cached when only payload changes and is rebuilt when f(secondCallback)
                // reports a change.
                val secondChanged = composerImpl.f(secondCallback)
                var rememberedSecond = composerImpl.K()
                if (secondChanged || rememberedSecond === empty) {
                    rememberedSecond = CallbackAction(28, secondCallback)
                    composerImpl.f0(rememberedSecond)
                }
                val onSecondButton = rememberedSecond as Re.a_2<Unit>
                composerImpl.p(false)
                TwoButtonPopups.twoButtonPopUp(titleText, twoButtonPopUp.body, null, firstButtonText, secondButtonText,
                    onFirstButton, onSecondButton, composerImpl, 0, 4)
            }
        }
        return Unit
    }

    /**
     * Emits two texts: payload as the title and secondary as the message, both cast to String. The
     * numbers and styles match drawGachaPopUp's title and message, except the message modifier.
     * Here it passes 16f as its fourth number, because nothing follows the message in this body.
     */
    private fun drawDefaultPopUp(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as G_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val root = g0.o_2.a
            val titleModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, 10f, 0.0f, 0.0f, 13)
            val titleSize = com.google.android.material.sidesheet.a_2.M(16)
            val titleLineHeight = com.google.android.material.sidesheet.a_2.L(20.8)
            val fontFamily: t_2 = AppFonts.family
            val titleWeight = A_2.d
            val titleColor = Q_2.e(4294967295L)
            val titleStyle = L_2(titleColor, titleSize, titleWeight, fontFamily, 0L, null, 3, titleLineHeight, null, 16613336)
            o2_2.b(payload as String, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 48, 0, 65532)
            val messageModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, 0.0f, 4f, 0.0f, 16f, 5)
            val messageSize = com.google.android.material.sidesheet.a_2.M(14)
            val messageLineHeight = com.google.android.material.sidesheet.a_2.M(21)
            val messageWeight = A_2.b
            val messageColor = Q_2.e(4294967295L)
            val messageStyle = L_2(messageColor, messageSize, messageWeight, fontFamily, 0L, null, 3, messageLineHeight, null, 16613336)
            o2_2.b(secondary as String, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle, composer, 48, 0, 65532)
        }
        return Unit
    }

    /**
     * Emits a badge dot for two NavTab positions only. Ordinal 2 shows it when showsFirstBadge is
     * true, ordinal 4 when showsSecondBadge is true, and every other ordinal never shows it. For
     * example, ordinal 4 with showsFirstBadge true and showsSecondBadge false emits nothing. For
     * ordinals other than 2 and 4 the BadgeState is not read at all.
     */
    private fun drawBadge(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as A.z_2
        val composer = p2 as U.l_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as p_2).B()) {
            (composer as p_2).P()
        } else {
            val ordinal = (payload as NavTab).ordinal
            val badgeState = secondary as b1_2<*>
            if (if (ordinal != 2) (if (ordinal != 4) false else (badgeState.value as BadgeState).showsSecondBadge)
                else (badgeState.value as BadgeState).showsFirstBadge) {
                // The dot uses BadgeSingletons.dot as content. Its modifier passes 5f to c_2.n and
                // then 2f and -2f to a_2.j.
                R.A_2.a(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.n(g0.o_2.a, 5f),
                    2f, -2f), 0L, 0L, BadgeSingletons.dot, composer, 3078)
            }
        }
        return Unit
    }

    /**
     * Has no bit test, so every call emits the button. BannerClick(navigator, 1) is cached and
     * rebuilt when f reports a different AppNavigator in payload. The button colours come from
     * ColorResolver for the ButtonTheme colour key in secondary, with AccentColors.primary as the
     * second colour.
     */
    private fun drawAnimatedContent(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as t.t_2
        val composer = p2 as U.l_2
        (p3 as Number).toInt()
        val composerImpl = composer as p_2
        composerImpl.V(1858994830)
        val navigator = payload as AppNavigator
        val navigatorChanged = composerImpl.f(navigator)
        var remembered = composerImpl.K()
        if (navigatorChanged || remembered === U.k.a) {
            remembered = BannerClick(navigator, 1)
            composerImpl.f0(remembered)
        }
        val onClick = remembered as Re.a_2<Unit>
        composerImpl.p(false)
        val buttonModifier: r_2 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(g0.o_2.a,
            1.0f), 24f, 0.0f, 2), 0.0f, 26f, 0.0f, 0.0f, 13), 48f)
        val cornerRadius = 12f
        val shape = H.e_2.b(cornerRadius)
        val defaultPadding: w0_2 = R.D_2.a
        // cornerRadius (12f) goes into the shape and also into a_2.a(cornerRadius, 2) as the
        // padding argument. Changing it changes both.
        R.u0_2.e(onClick, buttonModifier, false, shape,
            R.D_2.b(ColorResolver.resolve((secondary as ButtonTheme).colorKey()), AccentColors.primary, 0L, 0L, composerImpl, 12),
            R.D_2.c(3, 30), null, androidx.compose.foundation.layout.a_2.a(cornerRadius, 2), null, BannerSingletons.label,
            composerImpl, 817889328, 324)
        return Unit
    }

    /**
     * Builds a promotion card from the Promotion in payload. It has an image with an overlay, then
     * a column with a title, a description, a gradient button, a link text and a caption. The
     * button and the link both call the Re.c_2 in secondary through PromotionAction, with tags 3
     * and 4. There is no bit test, so the card is emitted on every call. Three nodes are opened:
     * card box, column and button box.
     */
    private fun drawDetailCard(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as t.t_2
        val composer = p2 as U.l_2
        (p3 as Number).toInt()
        val root = g0.o_2.a
        val corner = 16f
        // corner (16f) is passed twice to H.e_2.d for the card. It is used again as the button's
        // side padding number and its shape radius, so changing it affects all three.
        val cardModifier: r_2 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(Gf.l_2.w(root,
            H.e_2.d(corner, corner)), 1.0f), 0.65f)
        val topStart = g0.b_2.a
        val boxPolicy: I_2 = v_2.e(topStart, false)
        val composerImpl = composer as p_2
        val boxHash = composerImpl.P
        val boxLocals: k0_2 = composerImpl.m()
        val boxNodeModifier: r_2 = g0.a_2.d(composer, cardModifier)
        val nodeFactory = F0.j.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setPolicy = F0.j.g
        U.d_2.a0(setPolicy, composer, boxPolicy)
        val setLocals = F0.j.f
        U.d_2.a0(setLocals, composer, boxLocals)
        val setHash = F0.j.j
        if (composerImpl.O || composerImpl.K() != boxHash) {
            r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = F0.j.d
        U.d_2.a0(setModifier, composer, boxNodeModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val imageModifier: r_2 = boxScope.b(root)
        val promotion = payload as Promotion
        val image: Asset = promotion.image
        TwoButtonPopups.remoteImage(image.mediumUrl, image.previewUrl, imageModifier, 0, D0.i_2.a, null, composer, 24576, 40)
        // The overlay gets the same boxScope.b(root) modifier as the image, so both sit on the
        // same area of the box.
        val overlayModifier: r_2 = boxScope.b(root)
        val overlayColors = arrayOf(x_2(x_2.i), x_2(x_2.b))
        v_2.a(androidx.compose.foundation.a_2.a(overlayModifier, e7.n_2.j(Fe.n_2.W(overlayColors), 0.0f, 14), null, 6), composer, 0)
        val columnModifier: r_2 = s_2.M(boxScope.a(root, g0.b_2.h))
        val centerHorizontally = g0.b_2.n
        val columnPolicy: F_2 = D_2.a(A.o_2.d, centerHorizontally, composer, 54)
        val columnHash = composerImpl.P
        val columnLocals: k0_2 = composerImpl.m()
        val columnNodeModifier: r_2 = g0.a_2.d(composer, columnModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        U.d_2.a0(setPolicy, composer, columnPolicy)
        U.d_2.a0(setLocals, composer, columnLocals)
        if (composerImpl.O || composerImpl.K() != columnHash) {
            r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
        }
        U.d_2.a0(setModifier, composer, columnNodeModifier)
        val titleSize = com.google.android.material.sidesheet.a_2.M(22)
        val titleLineHeight = com.google.android.material.sidesheet.a_2.L(24.2)
        val fontFamily: t_2 = AppFonts.family
        val titleWeight = A_2(800)
        val titleColor = Q_2.e(4294967295L)
        val titleStyle = L_2(titleColor, titleSize, titleWeight, fontFamily, 0L, null, 3, titleLineHeight, null, 16613336)
        val title = promotion.title
        o2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
        // The numbers passed to L5.a_2.p between the texts go, in order, 8f after the title, 38f
        // after the description, 20f after the button, 4f after the link and 10f after the
        // caption.
        L5.a_2.p(8f, composer, 6)
        val descriptionSize = com.google.android.material.sidesheet.a_2.M(14)
        val descriptionLineHeight = com.google.android.material.sidesheet.a_2.L(16.8)
        val descriptionWeight = A_2(500)
        val descriptionColor = Q_2.e(4292006610L)
        val descriptionStyle = L_2(descriptionColor, descriptionSize, descriptionWeight, fontFamily, 0L, null, 3, descriptionLineHeight, null, 16613336)
        val description = promotion.description
        o2_2.b(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65534)
        L5.a_2.p(38f, composer, 6)
        val buttonShapeModifier: r_2 = Gf.l_2.w(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.h(root,
            51f), 1.0f), corner, 0.0f, 2), H.e_2.b(corner))
        val buttonColors = arrayOf(x_2(Q_2.e(4294901882L)), x_2(Q_2.e(4291428572L)))
        val gradientModifier: r_2 = androidx.compose.foundation.a_2.a(buttonShapeModifier, e7.n_2.i(Fe.n_2.W(buttonColors), 0L, 0L, 14), null, 6)
        // PromotionAction(3, onAction) is the button's click. It is rebuilt when f(onAction)
        // reports a change or the slot holds the sentinel.
        composerImpl.V(-2133069019)
        val onAction = secondary as Re.c_2<*, *>
        val actionChanged = composerImpl.f(onAction)
        var remembered = composerImpl.K()
        val empty = U.k.a
        if (actionChanged || remembered === empty) {
            remembered = PromotionAction(3, onAction)
            composerImpl.f0(remembered)
        }
        val onButtonClick = remembered as Re.a_2<Unit>
        composerImpl.p(false)
        val buttonModifier: r_2 = androidx.compose.foundation.a_2.f(gradientModifier, false, null, onButtonClick, 7)
        val buttonPolicy: I_2 = v_2.e(topStart, false)
        val buttonHash = composerImpl.P
        val buttonLocals: k0_2 = composerImpl.m()
        val buttonNodeModifier: r_2 = g0.a_2.d(composer, buttonModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        U.d_2.a0(setPolicy, composer, buttonPolicy)
        U.d_2.a0(setLocals, composer, buttonLocals)
        if (composerImpl.O || composerImpl.K() != buttonHash) {
            r3.a_2.n(buttonHash, composerImpl, buttonHash, setHash)
        }
        U.d_2.a0(setModifier, composer, buttonNodeModifier)
        val labelModifier: r_2 = boxScope.a(root, g0.b_2.e)
        val labelSize = com.google.android.material.sidesheet.a_2.M(18)
        val labelLineHeight = com.google.android.material.sidesheet.a_2.L(23.4)
        val labelWeight = A_2(600)
        val labelColor = Q_2.e(4294967295L)
        // The button label and the link text pass 0 and 16646104 where the other text styles here
        // pass 3 and 16613336.
        val labelStyle = L_2(labelColor, labelSize, labelWeight, fontFamily, 0L, null, 0, labelLineHeight, null, 16646104)
        o2_2.b(promotion.buttonText, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            labelStyle, composer, 0, 0, 65532)
        // Closes the button box right after its label, so the following spacer and the link are
        // emitted in the column, not inside the button.
        composerImpl.p(true)
        L5.a_2.p(20f, composer, 6)
        // PromotionAction(4, onAction) uses its own V key and slot but the same onAction. When
        // onAction changes, both cached click objects are rebuilt.
        composerImpl.V(-2133042522)
        val linkChanged = composerImpl.f(onAction)
        var rememberedLink = composerImpl.K()
        if (linkChanged || rememberedLink === empty) {
            rememberedLink = PromotionAction(4, onAction)
            composerImpl.f0(rememberedLink)
        }
        val onLinkClick = rememberedLink as Re.a_2<Unit>
        composerImpl.p(false)
        val linkModifier: r_2 = androidx.compose.foundation.a_2.f(root, false, null, onLinkClick, 7)
        val linkText = promotion.linkText
        // A null linkText becomes an empty string. The text node and onLinkClick are still
        // emitted.
        val linkLabel = linkText ?: ""
        val linkSize = com.google.android.material.sidesheet.a_2.M(18)
        val linkLineHeight = com.google.android.material.sidesheet.a_2.L(23.4)
        val linkWeight = A_2(600)
        val linkColor = Q_2.e(4294967295L)
        o2_2.b(linkLabel, linkModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            L_2(linkColor, linkSize, linkWeight, fontFamily, 0L, null, 0, linkLineHeight, null, 16646104), composer, 0, 0, 65532)
        L5.a_2.p(4f, composer, 6)
        val caption = promotion.caption
        // A null caption becomes an empty string, so the caption text and the 10f call after it
        // are still emitted.
        val captionText = if (caption != null) caption else ""
        val captionSize = com.google.android.material.sidesheet.a_2.M(12)
        val captionLineHeight = com.google.android.material.sidesheet.a_2.L(15.6)
        val captionWeight = A_2(500)
        val captionColor = Q_2.e(4292006610L)
        o2_2.b(captionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            L_2(captionColor, captionSize, captionWeight, fontFamily, 0L, null, 3, captionLineHeight, null, 16613336), composer, 0, 0, 65534)
        L5.a_2.p(10f, composer, 6)
        // These two closings finish the column and then the card box. The button box was already
        // closed above.
        composerImpl.p(true)
        composerImpl.p(true)
        return Unit
    }

    /**
     * Every branch returns Unit. handled (EventHandled) is sent to the store or shop view model
     * after navigation. changedFlag (4) is the bit that cases 2, 3 and 12 OR into changed when f()
     * or g() reports a change, and 2 is used otherwise. modifier is the base that the layout
     * chains here start from.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val handled = EventHandled
        val changedFlag = 4
        val modifier = g0.o_2.a
        val result = Unit
        val first = payload
        val second = secondary
        when (caseIndex) {
            // Builds a SectionPager from the SectionState in payload: its selectedIndex and items,
            // an item body from SectionItemContent, and a cached ControllerAction on the
            // SectionController in secondary. SectionItemContent is created again on every pass
            // that is not skipped. ControllerAction(controller, 2) is rebuilt only when
            // f(controller) reports a change or the slot holds the sentinel.
            0 -> {
                p1 as C.l_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                // The nested ifs check the same thing as the private methods. Only changed and
                // 0x51 equal to 16, together with B() returning true, leads to P() and an early
                // return.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                val state = first as SectionState
                val selectedIndex = state.selectedIndex
                val controller = second as SectionController
                val itemContent = SectionItemContent(state, controller, 0)
                val composerImpl = composer as p_2
                composerImpl.V(1254935788)
                val controllerChanged = composerImpl.f(controller)
                var remembered = composerImpl.K()
                if (controllerChanged || remembered === U.k.a) {
                    remembered = ControllerAction(controller, 2)
                    composerImpl.f0(remembered)
                }
                val onAction = remembered as Re.a_2<Unit>
                composerImpl.p(false)
                SectionPager.content(selectedIndex, state.items, itemContent, onAction, composerImpl, 0)
                return result
            }
            // Same layout and numbers as drawModalBottomSheet, with three differences. It uses a
            // SheetContent from payload, which is not nullable, so its fields are read directly.
            // It uses SheetSingletons.handle. Its button click is BoundCallback(4, actions,
            // content).
            1 -> {
                p1 as G_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                val root = g0.o_2.a
                val topStart = g0.b_2.a
                val boxPolicy: I_2 = v_2.e(topStart, false)
                val composerImpl = composer as p_2
                val boxHash = composerImpl.P
                val boxLocals: k0_2 = composerImpl.m()
                val boxNodeModifier: r_2 = g0.a_2.d(composer, root)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setPolicy = F0.j.g
                U.d_2.a0(setPolicy, composer, boxPolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composer, boxLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxHash) {
                    r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, boxNodeModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val imageModifier: r_2 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(root,
                    1.0f), 0.5f)
                val content = first as SheetContent
                val mediumUrl = content.mediumUrl
                val crop: M_2 = D0.i_2.a
                TwoButtonPopups.remoteImage(mediumUrl, content.previewUrl, imageModifier, 0, crop, null, composer, 24960, 40)
                val overlayModifier: r_2 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(root,
                    1.0f), 0.5f)
                val overlayColors = arrayOf(x_2(x_2.i), x_2(x_2.b))
                v_2.a(androidx.compose.foundation.a_2.a(overlayModifier, e7.n_2.j(Fe.n_2.W(overlayColors), 0.0f, 14), null, 6), composer, 6)
                val handleSpacing = 8f
                val handleModifier: r_2 = boxScope.a(androidx.compose.foundation.layout.a_2.q(root, 0.0f, handleSpacing, 0.0f, 16f, 5), g0.b_2.b)
                val handleColor = x_2.b(0.8f, Q_2.e(4283321934L))
                g2_2.a(handleModifier, H.e_2.a, handleColor, 0L, 0.0f, 0.0f, null, SheetSingletons.handle, composer, 12583296, 120)
                val columnModifier: r_2 = boxScope.a(root, g0.b_2.h)
                val top = A.o_2.c
                val columnPolicy: F_2 = D_2.a(top, g0.b_2.m, composer, 0)
                val columnHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnNodeModifier: r_2 = g0.a_2.d(composer, columnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composer, columnPolicy)
                U.d_2.a0(setLocals, composer, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.a0(setModifier, composer, columnNodeModifier)
                val sidePadding = 17f
                val innerModifier: r_2 = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.o(root, sidePadding,
                    0.0f, 2), 1.0f)
                val innerPolicy: F_2 = D_2.a(top, g0.b_2.n, composer, 48)
                val innerHash = composerImpl.P
                val innerLocals: k0_2 = composerImpl.m()
                val innerNodeModifier: r_2 = g0.a_2.d(composer, innerModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composer, innerPolicy)
                U.d_2.a0(setLocals, composer, innerLocals)
                if (composerImpl.O || composerImpl.K() != innerHash) {
                    r3.a_2.n(innerHash, composerImpl, innerHash, setHash)
                }
                U.d_2.a0(setModifier, composer, innerNodeModifier)
                val textInset = 35f
                val titleModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, textInset, 25f, textInset, 0.0f, 8)
                val titleSize = com.google.android.material.sidesheet.a_2.L(20.99)
                val titleLineHeight = com.google.android.material.sidesheet.a_2.L(23.09)
                val fontFamily: t_2 = AppFonts.family
                val titleWeight = A_2.f
                val white = x_2.e
                val titleStyle = L_2(white, titleSize, titleWeight, fontFamily, 0L, null, 3, titleLineHeight, null, 16613336)
                o2_2.b(content.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                    65532)
                val bodyModifier: r_2 = androidx.compose.foundation.layout.a_2.q(root, textInset, handleSpacing, textInset, 0.0f, 8)
                val bodySize = com.google.android.material.sidesheet.a_2.M(14)
                val bodyLineHeight = com.google.android.material.sidesheet.a_2.L(15.4)
                val bodyWeight = A_2.c
                val bodyStyle = L_2(white, bodySize, bodyWeight, fontFamily, 0L, null, 3, bodyLineHeight, null, 16613336)
                o2_2.b(content.body, bodyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0,
                    0, 65532)
                val buttonShapeModifier: r_2 = Gf.l_2.w(A.f_2.k(androidx.compose.foundation.layout.a_2.q(root, 0.0f, 24f, 0.0f, sidePadding, 5)),
                    H.e_2.b(16.8f))
                val buttonColors = arrayOf(x_2(Q_2.e(4294918212L)), x_2(Q_2.e(4291428572L)))
                val gradientModifier: r_2 = androidx.compose.foundation.a_2.a(buttonShapeModifier, e7.n_2.i(Fe.n_2.W(buttonColors), 0L, 0L, 14), null, 6)
                composerImpl.V(-68350572)
                val actions = second as SheetActions
                // or evaluates both f calls on every pass. BoundCallback is rebuilt when either
                // the SheetActions in secondary or the SheetContent changes, so the click always
                // refers to the current content.
                val inputsChanged = composerImpl.f(actions) or composerImpl.f(content)
                var remembered = composerImpl.K()
                if (inputsChanged || remembered === U.k.a) {
                    remembered = BoundCallback(4, actions, content)
                    composerImpl.f0(remembered)
                }
                val onButtonClick = remembered as Re.a_2<Unit>
                composerImpl.p(false)
                val buttonModifier: r_2 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.f(gradientModifier,
                    false, null, onButtonClick, 7), 1.0f), 51f)
                val buttonPolicy: I_2 = v_2.e(topStart, false)
                val buttonHash = composerImpl.P
                val buttonLocals: k0_2 = composerImpl.m()
                val buttonNodeModifier: r_2 = g0.a_2.d(composer, buttonModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composer, buttonPolicy)
                U.d_2.a0(setLocals, composer, buttonLocals)
                if (composerImpl.O || composerImpl.K() != buttonHash) {
                    r3.a_2.n(buttonHash, composerImpl, buttonHash, setHash)
                }
                U.d_2.a0(setModifier, composer, buttonNodeModifier)
                val labelModifier: r_2 = boxScope.a(root, g0.b_2.e)
                val labelSize = com.google.android.material.sidesheet.a_2.L(18.89)
                val labelLineHeight = com.google.android.material.sidesheet.a_2.L(24.56)
                val labelWeight = A_2.e
                val labelStyle = L_2(white, labelSize, labelWeight, fontFamily, 0L, null, 3, labelLineHeight, null, 16613336)
                o2_2.b(content.buttonText, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0,
                    0, 65532)
                // The four closings match the outer box, outer column, inner column and button box
                // opened above, in reverse order.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
                return result
            }
            // Emits the Gf.d_2.h list for the E_2 in payload and the cf.b_2 items in secondary. It
            // uses contentPadding of 16f on all four sides and A.o_2.g(8f) as the arrangement.
            // ListItemsContent(items, 0) is the item body and is created on every pass that is not
            // skipped.
            2 -> {
                val paddingValues = p1 as u0_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                // The dirty calculation is inline. When changed and 0xe is 0, f(paddingValues)
                // false adds 2 and true adds changedFlag (4). For example, changed = 16 with f
                // false gives 18, which matches 0x5b and leads to the B() check.
                if (((if ((changed and 0xe) == 0) changed or (if (!(composer as p_2).f(paddingValues)) 2 else changedFlag) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                val spacing = 16f
                val contentPadding = w0_2(spacing, spacing, spacing, spacing)
                val arrangement: A.k = A.o_2.g(8f)
                val listModifier: r_2 = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.l(modifier, paddingValues),
                    1.0f)
                val items = second as cf.b_2<*>
                val itemsContent = ListItemsContent(items, 0)
                Gf.d_2.h(listModifier, first as E_2, contentPadding, false, arrangement, null, null, false, itemsContent, composer, 24960, 232)
                // The list is emitted first in every case. The box with the empty-state text
                // follows only when items.isEmpty(). Its policy is v_2.e with g0.b_2.e, and its
                // modifier is d with 1.0f.
                if (items.isEmpty()) {
                    val emptyModifier: r_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val centerPolicy: I_2 = v_2.e(g0.b_2.e, false)
                    val composerImpl = composer as p_2
                    val boxHash = composerImpl.P
                    val boxLocals: k0_2 = composerImpl.m()
                    val boxNodeModifier: r_2 = g0.a_2.d(composer, emptyModifier)
                    val nodeFactory = F0.j.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.a0(F0.j.g, composer, centerPolicy)
                    U.d_2.a0(F0.j.f, composer, boxLocals)
                    val setHash = F0.j.j
                    if (composerImpl.O || composerImpl.K() != boxHash) {
                        r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                    }
                    U.d_2.a0(F0.j.d, composer, boxNodeModifier)
                    val emptyText = z6.b_2.V(composer, 2131952103)
                    // The empty-state style is a copy of AppTypography.current.body with
                    // AppColors.secondaryText as its colour. The copy also passes the mask
                    // 16777214.
                    val emptyStyle = L_2.b(AppTypography.current.body, AppColors.secondaryText, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    o2_2.b(emptyText, null, 0L, 0L, null, null, null, 0L, null, Z0.i_2(3), 0L, 0, false, 0, 0, null,
                        emptyStyle, composer, 0, 0, 65022)
                    composerImpl.p(true)
                }
                return result
            }
            // Emits the String in secondary inside a row scope, using the label style from the
            // ButtonSpec typography in payload. The V(-12557461) and p(false) pair opens and
            // closes an empty group before the text.
            3 -> {
                val rowScope = p1 as E0_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if (!(composer as p_2).f(rowScope)) 2 else changedFlag) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                val spec = first as ButtonSpec
                val composerImpl = composer as p_2
                composerImpl.V(-12557461)
                composerImpl.p(false)
                val labelModifier: r_2 = rowScope.a(androidx.compose.foundation.layout.c_2.u(modifier, null, 3))
                val labelStyle = spec.typography.label
                o2_2.b(second as String, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl,
                    0, 0, 65532)
                return result
            }
            // There is no bit test, so the column is always emitted. It shows the header of the
            // GachaEntryState in payload, then 32f passed to L5.a_2.p, then the options with the
            // selected value and the ActionDispatcher in secondary. The options modifier gets 38f
            // as its side number, and one p(true) closes the column.
            4 -> {
                p1 as t.t_2
                val composer = p2 as U.l_2
                (p3 as Number).toInt()
                val columnPolicy: F_2 = D_2.a(A.o_2.e, g0.b_2.n, composer, 54)
                val composerImpl = composer as p_2
                val columnHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnNodeModifier: r_2 = g0.a_2.d(composer, modifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, columnPolicy)
                U.d_2.a0(F0.j.f, composer, columnLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.a0(F0.j.d, composer, columnNodeModifier)
                val state = first as GachaEntryState
                GachaEntryViews.header(state.header, 12, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 28f, 1), composer, 440)
                L5.a_2.p(32f, composer, 6)
                val optionsModifier: r_2 = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(modifier,
                    1.0f), 38f, 0.0f, 2)
                val dispatcher = second as ActionDispatcher
                GachaEntryViews.options(state.options, state.selected, dispatcher, optionsModifier, composer, 3080)
                composerImpl.p(true)
                return result
            }
            // Emits one item per MenuOption in the cf.b_2 in payload. An empty list emits nothing.
            // Each item gets a label built from MenuOptionLabel(option, 8). Its click is a new
            // BoundCallback(18, onSelect, option) built on every pass, not cached through K() and
            // f0.
            5 -> {
                p1 as G_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                for (option in (first as cf.b_2<*>) as Iterable<MenuOption>) {
                    val composerImpl = composer as p_2
                    composerImpl.V(1130286917)
                    composerImpl.p(false)
                    composerImpl.V(1130292845)
                    composerImpl.p(false)
                    val label = c0.c_2.b(1252336067, MenuOptionLabel(option, 8), composerImpl)
                    val onSelect = second as Re.c_2<*, *>
                    R.n_2.b(label, BoundCallback(18, onSelect, option), null, null, null, false, null, null, null, composerImpl, 6)
                }
                return result
            }
            // There is no bit test, so the column is always emitted. It shows a GachaCard for the
            // Gacha in the GachaDetailState in payload, then the options through
            // com.google.android.material.sidesheet.a_2.n with the ActionDispatcher in secondary.
            // horizontalInset (38f) is used for both the card and the options, which keeps their
            // side padding the same.
            6 -> {
                p1 as t.t_2
                val composer = p2 as U.l_2
                (p3 as Number).toInt()
                val fullSize: r_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val startArrangement = A.o_2.a
                val columnPolicy: F_2 = D_2.a(A.o_2.i(32f, g0.b_2.k), g0.b_2.n, composer, 54)
                val composerImpl = composer as p_2
                val columnHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnNodeModifier: r_2 = g0.a_2.d(composer, fullSize)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, columnPolicy)
                U.d_2.a0(F0.j.f, composer, columnLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.a0(F0.j.d, composer, columnNodeModifier)
                val state = first as GachaDetailState
                val gacha: Gacha = state.gacha
                val horizontalInset = 38f
                // The card modifier chain passes 280f to c_2.s, 0.625f to a_2.e, and 5f with
                // H.e_2.a(7) to L5.a_2.W.
                GachaCard.content(gacha,
                    L5.a_2.W(androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.o(modifier,
                        horizontalInset, 0.0f, 2), 0.0f, 280f, 1), 0.625f, false), 5f, H.e_2.a(7), 0L, 24), composer, 8)
                val optionsModifier: r_2 = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(modifier,
                    1.0f), horizontalInset, 0.0f, 2)
                val dispatcher = second as ActionDispatcher
                com.google.android.material.sidesheet.a_2.n(state.options, state.selected, dispatcher, optionsModifier, composer, 3080)
                composerImpl.p(true)
                return result
            }
            // Acts only on DrawCompleted. It sends GachaResultArgs built from the event's
            // MisaTraOption and GachaResult to the ResultNavigator in payload. It then dispatches
            // DrawHandled wrapping the same event. Unlike the episode handler, other events are
            // not acknowledged; nothing is dispatched for them.
            7 -> {
                val event = p1 as UiEvent
                p2 as U.l_2
                (p3 as Number).toInt()
                if (event is DrawCompleted) {
                    val option: MisaTraOption = event.option
                    val drawResult: GachaResult = event.result
                    val resultArgs = GachaResultArgs(option, drawResult)
                    (first as ResultNavigator).invoke(resultArgs)
                    val drawHandled = DrawHandled(event)
                    (second as ActionDispatcher).invoke(drawHandled)
                }
                return result
            }
            // Emits the ThumbnailItem in payload: an image for its source url and, in one corner,
            // an optional status icon. The image modifier starts from the r_2 in secondary and not
            // from modifier.
            8 -> {
                p1 as G_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                val item = first as ThumbnailItem
                val source = item.source
                val isPending = source is PendingThumbnail
                // UrlThumbnail and PendingThumbnail give their url. EmptyThumbnail gives an empty
                // string. Any other source type throws NoWhenBranchMatchedException before any
                // node is opened.
                val url: String = when (source) {
                    is UrlThumbnail -> source.url
                    is PendingThumbnail -> source.url
                    EmptyThumbnail -> ""
                    else -> throw NoWhenBranchMatchedException()
                }
                val topStart = g0.b_2.a
                val boxPolicy: I_2 = v_2.e(topStart, false)
                val composerImpl = composer as p_2
                val boxHash = composerImpl.P
                val boxLocals: k0_2 = composerImpl.m()
                val boxNodeModifier: r_2 = g0.a_2.d(composer, modifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setPolicy = F0.j.g
                U.d_2.a0(setPolicy, composer, boxPolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composer, boxLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxHash) {
                    r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, boxNodeModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val context = composerImpl.k(LocalContext) as Context
                // The builder reads the Context local, gets b(true) and the ff.P_2.c value in
                // fields m, n and o, and gets drawable id 2131231230 through c() and in fields s
                // and t. The url is assigned last, before a() returns the request. An
                // EmptyThumbnail therefore sends an empty string.
                val requestBuilder = p4.h_2(context)
                requestBuilder.b(true)
                val dispatcher = ff.P_2.c
                requestBuilder.m = dispatcher
                requestBuilder.n = dispatcher
                requestBuilder.o = dispatcher
                requestBuilder.c(2131231230)
                requestBuilder.s = 2131231230
                requestBuilder.t = 2131231230
                requestBuilder.c = url
                val request = requestBuilder.a()
                val crop: M_2 = D0.i_2.a
                f4.q_2.b(request, null,
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.d(second as r_2,
                        1.0f), 0.6f, false), null, crop, composer, 1572920, 4024)
                val topEnd = g0.b_2.c
                // isSelected is checked first, so a selected item shows 2131231141 even if its
                // source is pending. A pending item that is not selected shows 2131231147. An item
                // that is neither gets only an empty V and p(false) group. Both icon branches
                // close their icon box with p(true) and then close their V group with p(false).
                if (item.isSelected) {
                    composerImpl.V(1002245223)
                    val iconModifier: r_2 = z6.b_2.j(boxScope.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.m(modifier,
                        AppDimens.contentPadding), 24f), topEnd), 0.6f)
                    val iconPolicy: I_2 = v_2.e(topStart, false)
                    val iconHash = composerImpl.P
                    val iconLocals: k0_2 = composerImpl.m()
                    val iconNodeModifier: r_2 = g0.a_2.d(composer, iconModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.a0(setPolicy, composer, iconPolicy)
                    U.d_2.a0(setLocals, composer, iconLocals)
                    if (composerImpl.O || composerImpl.K() != iconHash) {
                        r3.a_2.n(iconHash, composerImpl, iconHash, setHash)
                    }
                    U.d_2.a0(setModifier, composer, iconNodeModifier)
                    R.k0_2.a(C_2.x0(2131231141, composer, 0), null, null, AppColors.iconTint, composer, 3128, 4)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else if (isPending) {
                    composerImpl.V(1002906081)
                    val iconModifier: r_2 = z6.b_2.j(boxScope.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.m(modifier,
                        AppDimens.contentPadding), 24f), topEnd), 0.6f)
                    val iconPolicy: I_2 = v_2.e(topStart, false)
                    val iconHash = composerImpl.P
                    val iconLocals: k0_2 = composerImpl.m()
                    val iconNodeModifier: r_2 = g0.a_2.d(composer, iconModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.a0(setPolicy, composer, iconPolicy)
                    U.d_2.a0(setLocals, composer, iconLocals)
                    if (composerImpl.O || composerImpl.K() != iconHash) {
                        r3.a_2.n(iconHash, composerImpl, iconHash, setHash)
                    }
                    U.d_2.a0(setModifier, composer, iconNodeModifier)
                    R.k0_2.a(C_2.x0(2131231147, composer, 0), null, null, AppColors.iconTint, composer, 3128, 4)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.V(1003537892)
                    composerImpl.p(false)
                }
                // Closes the outer thumbnail box. This happens after the icon choice, so the icon
                // box is nested inside it.
                composerImpl.p(true)
                return result
            }
            // On EpisodeClicked, sends an EpisodeRoute built from the event's episode and origin
            // to the Re.c_2 in payload. Every event, clicked or not, then dispatches
            // EpisodeEventConsumed through the dispatcher in secondary.
            9 -> {
                val event = p1 as UiEvent
                p2 as U.l_2
                (p3 as Number).toInt()
                if (event is EpisodeClicked) {
                    val origin = event.origin
                    val episode: Episode = event.episode
                    val route = EpisodeRoute(episode, origin)
                    (first as Re.c_2<Any?, *>).invoke(route)
                }
                val consumed = EpisodeEventConsumed
                (second as ActionDispatcher).invoke(consumed)
                return result
            }
            // Handles store events. StoreNavigate sends a StoreRoute to the Re.c_2 in payload and
            // then calls onAction(handled) on the StoreViewModel in secondary right away. Each
            // failure event shows a MessageDialogs dialog whose dismiss is a StoreDialogDismiss on
            // the same view model, with tags 6 to 9. Any other event only opens and closes an
            // empty group.
            10 -> {
                val event = p1 as UiEvent
                val composer = p2 as U.l_2
                (p3 as Number).toInt()
                val isNavigate = event is StoreNavigate
                val viewModel = second as StoreViewModel
                if (isNavigate) {
                    val composerImpl = composer as p_2
                    composerImpl.V(-1480709847)
                    composerImpl.p(false)
                    val destination = (event as StoreNavigate).destination
                    val route = StoreRoute(destination)
                    (first as Re.c_2<Any?, *>).invoke(route)
                    viewModel.onAction(handled)
                } else if (event is StoreRequestFailed) {
                    val composerImpl = composer as p_2
                    composerImpl.V(-1480476107)
                    // Request, verify and connection failures all show the same resource string.
                    // Only StoreErrorWithCode differs: it formats resource 2131951941 with
                    // event.code.
                    MessageDialogs.show(z6.b_2.V(composerImpl, 2131951942), null, 0.0f, null, null, 0L, StoreDialogDismiss(viewModel, 6), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else if (event is StoreVerifyFailed) {
                    val composerImpl = composer as p_2
                    composerImpl.V(-1480096171)
                    MessageDialogs.show(z6.b_2.V(composerImpl, 2131951942), null, 0.0f, null, null, 0L, StoreDialogDismiss(viewModel, 7), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else if (event is StoreErrorWithCode) {
                    val composerImpl = composer as p_2
                    composerImpl.V(-1479712298)
                    MessageDialogs.show(z6.b_2.U(2131951941, arrayOf(event.code), composerImpl), null, 0.0f, null, null, 0L,
                        StoreDialogDismiss(viewModel, 8), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else if (event is StoreConnectionFailed) {
                    val composerImpl = composer as p_2
                    composerImpl.V(-1479176587)
                    MessageDialogs.show(z6.b_2.V(composerImpl, 2131951942), null, 0.0f, null, null, 0L, StoreDialogDismiss(viewModel, 9), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.V(-1478849289)
                    composerImpl.p(false)
                }
                return result
            }
            // Emits a column from the TabScreenState inside the b1_2 in secondary. First comes the
            // header with a flag that is true only when error is null, and a
            // HeaderAction(callbacks, 2) on the HeaderCallbacks in payload. Then come the header's
            // items with the same callbacks. screenState.value is read separately for each use.
            11 -> {
                p1 as C.l_2
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                val columnModifier: r_2 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                    0.0f, 0.0f, 0.0f, AppDimens.bottomSpacing, 7)
                val columnPolicy: F_2 = D_2.a(A.o_2.c, g0.b_2.m, composer, 0)
                val composerImpl = composer as p_2
                val columnHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnNodeModifier: r_2 = g0.a_2.d(composer, columnModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, columnPolicy)
                U.d_2.a0(F0.j.f, composer, columnLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.a0(F0.j.d, composer, columnNodeModifier)
                val screenState = second as b1_2<*>
                val header = (screenState.value as TabScreenState).header
                val hasNoError = (screenState.value as TabScreenState).error == null
                val callbacks = first as HeaderCallbacks
                TabHeaderViews.header(header, hasNoError, HeaderAction(callbacks, 2), composer, 0)
                TabHeaderViews.itemList((screenState.value as TabScreenState).header.items, null, callbacks, composer, 0)
                composerImpl.p(true)
                return result
            }
            // true shows the AlarmTime held by the Z_2 in secondary. When that value is null
            // nothing is emitted, but the V and p(false) group still opens and closes. false shows
            // the AlarmBackground from payload as a remote image, with modifier d and 1.0f. The
            // dirty calculation uses g(visible) with changedFlag, as in case 12's Boolean input.
            12 -> {
                val visible = p1 as Boolean
                val composer = p2 as U.l_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if (!(composer as p_2).g(visible)) 2 else changedFlag) else changed) and 0x5b)
                    == 18) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return result
                    }
                }
                if (visible) {
                    val composerImpl = composer as p_2
                    composerImpl.V(1546968460)
                    val value = (second as Z_2<*>).value as AlarmTime?
                    if (value != null) {
                        AlarmTimeView.show(value, composerImpl, AlarmTime.`$stable`)
                    }
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.V(1547084338)
                    val fullSize: r_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val background = first as AlarmBackground
                    TwoButtonPopups.remoteImage(background.mediumUrl, background.previewUrl, fullSize, 0, null, null, composerImpl, 384, 56)
                    composerImpl.p(false)
                }
                return result
            }
            // Cases 13 to 25 pass the same three arguments on to the private methods and return
            // their Unit. Any caseIndex outside 0 to 25, negatives included, falls through to the
            // shop handler below.
            13 -> return drawGachaPopUp(p1, p2, p3)
            14 -> return drawModalBottomSheet(p1, p2, p3)
            15 -> return drawStateContent(p1, p2, p3)
            16 -> return handleToastAction(p1, p2, p3)
            17 -> return drawToggleContent(p1, p2, p3)
            18 -> return drawScaffoldContent(p1, p2, p3)
            19 -> return handleEvent(p1, p2, p3)
            20 -> return drawActivityItem(p1, p2, p3)
            21 -> return handleMessageEvent(p1, p2, p3)
            22 -> return drawDefaultPopUp(p1, p2, p3)
            23 -> return drawBadge(p1, p2, p3)
            24 -> return drawAnimatedContent(p1, p2, p3)
            25 -> return drawDetailCard(p1, p2, p3)
            else -> {
                // Handles shop events the same way the store handler does, with ShopRoute,
                // ShopNavigator in payload and ShopViewModel in secondary. Navigation calls
                // onAction(handled) right away. Failures show the shared error string, or for
                // ShopErrorWithCode resource 2131951941 formatted with event.code, with
                // ShopDialogDismiss tags 4 to 7. Other events only open and close an empty group.
                val event = p1 as UiEvent
                val composer = p2 as U.l_2
                (p3 as Number).toInt()
                val isNavigate = event is ShopNavigate
                val viewModel = second as ShopViewModel
                if (isNavigate) {
                    val composerImpl = composer as p_2
                    composerImpl.V(795429669)
                    composerImpl.p(false)
                    val destination = (event as ShopNavigate).destination
                    val route = ShopRoute(destination)
                    (first as ShopNavigator).invoke(route)
                    viewModel.onAction(handled)
                } else if (event is ShopRequestFailed) {
                    val composerImpl = composer as p_2
                    composerImpl.V(795645212)
                    MessageDialogs.show(z6.b_2.V(composerImpl, 2131951942), null, 0.0f, null, null, 0L, ShopDialogDismiss(viewModel, 4), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else if (event is ShopVerifyFailed) {
                    val composerImpl = composer as p_2
                    composerImpl.V(795996380)
                    MessageDialogs.show(z6.b_2.V(composerImpl, 2131951942), null, 0.0f, null, null, 0L, ShopDialogDismiss(viewModel, 5), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else if (event is ShopErrorWithCode) {
                    val composerImpl = composer as p_2
                    composerImpl.V(796350493)
                    MessageDialogs.show(z6.b_2.U(2131951941, arrayOf(event.code), composerImpl), null, 0.0f, null, null, 0L,
                        ShopDialogDismiss(viewModel, 6), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else if (event is ShopConnectionFailed) {
                    val composerImpl = composer as p_2
                    composerImpl.V(796826684)
                    MessageDialogs.show(z6.b_2.V(composerImpl, 2131951942), null, 0.0f, null, null, 0L, ShopDialogDismiss(viewModel, 7), composerImpl, 0, 62)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.V(797134638)
                    composerImpl.p(false)
                }
                return result
            }
        }
    }
}
