/*
 * Draws one of seven screens from a single Function2 object. invoke reads caseIndex and runs the
 * matching branch, which casts the untyped fields first to fourth to the types that branch needs.
 * Branches 0, 1, 2, 5 and the default branch emit nested layout nodes directly through the
 * composer. Branches 3 and 4 emit no node of their own and pass their values to
 * FeaturedModules.section and ModuleScreen.content, while the default branch also calls
 * ModulePager. Click handlers are wrapped in small action objects built from the same fields. All
 * five fields are vals, so one instance draws the same screen on every call.
 */
package alertdialog

import A.B0_2
import A.D_2
import A.j0_2
import Fe.C_2
import O0.L_2
import R.T_2
import R.o2_2
import R.u0_2
import R.v2_2
import R.w2_2
import T0.A_2
import U.Z_2
import U.b1_2
import brushes.AppBrushes
import clickactions.ClickAction
import dialogactions.DismissAction
import dialogbuttons.DialogButtonContent
import featured.FeaturedModulesState
import featuredmodules.FeaturedModules
import featuredmodules.FeaturedModulesHandler
import java.util.ArrayList
import l3.K_2
import l3.P_2
import links.LinkActions
import moduledata.ModuleItem
import moduledata.ModuleLambdas
import moduleevents.ModuleEvents
import modulepager.ModulePager
import modulescreen.ModuleActions
import modulescreen.ModuleNavigator
import modulescreen.ModuleScreen
import modulescreen.ModuleScreenState
import n0.J_2
import n0.Q_2
import optionpicker.SelectClick
import optionpicker.SelectionHandler
import options.SelectedOption
import pagecontent.PageContent
import palette.AppColors
import spacing.Spacing
import stateactions.ModuleCallback
import stateactions.StateToggle
import theme.AppFonts
import theme.AppType
import toggles.ToggleAction

// Composable content for several screens; caseIndex selects which one is drawn.
class ScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int
) : Function2<U.l_2, Int, Unit> {
    /**
     * Builds the menu card of branch 1, but stores the arguments out of call order: title goes to
     * first, onClickPlayAgain to second, onClickExit to third and onClickContinue to fourth.
     * Branch 1 reads them back with the same mapping, so changing only one side would attach a
     * callback to the wrong button.
     */
    constructor(
        title: String,
        onClickContinue: () -> Unit,
        onClickPlayAgain: () -> Unit,
        onClickExit: () -> Unit
    ) : this(title, onClickPlayAgain, onClickExit, onClickContinue, 1)

    /**
     * Each branch casts the fields it uses to fixed types, for example DialogDimensions,
     * SelectionHandler or ModuleScreenState. An instance whose field types do not match its
     * caseIndex therefore fails with ClassCastException when it is drawn, not when it is built.
     */
    override fun invoke(
        composer: U.l_2,
        changed: Int
    ) {
        // These three values are read once before the when. rectangleShape is the shape passed to
        // the background calls, emptyValue is the sentinel compared by identity with K() results
        // to decide whether an action object must be created, and modifier is the start of every
        // modifier chain below.
        val rectangleShape = Q_2.a
        val emptyValue = U.k.a
        val modifier = g0.o_2.a
        // Any caseIndex other than 0 to 5, negatives included, falls through to the else branch.
        when (caseIndex) {
            // Dialog card with an optional icon, title, message and a confirm button
            0 -> {
                // With changed = 2, 2 and 0xb gives 2, so B() is consulted, and a true result
                // calls P() and returns before anything is emitted. With changed = 3 the mask
                // gives 3, and the branch always draws. Every branch opens with this same check.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // first must be a g0.r_2. The 45f padding is applied to it before the clip and the
                // background are chained on, so the margin stays outside the coloured card.
                val outerPadding = 45f
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(first as g0.r_2, outerPadding)
                val dimensions = second as DialogDimensions
                val boxModifier = androidx.compose.foundation.a_2.b(
                    Gf.l_2.w(paddedModifier, H.e_2.b(dimensions.cornerRadius)),
                    AppColors.dialogBackground,
                    rectangleShape
                )
                val boxMeasurePolicy = A.v_2.e(g0.b_2.a, false)
                val composerImpl = composer as U.p_2
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                val createNode = F0.j.b
                // Emit the layout node: create or reuse it, then set measure policy, locals, key hash and modifier
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, boxMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composer, boxLocals)
                val setKeyHash = F0.j.j
                // The key hash is written only when O is true or K() differs from the hash read
                // before the node was emitted. The same test recurs for every node in every
                // branch.
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, boxMaterialized)
                // The outer column uses dimensions.contentPadding and centres its children
                // horizontally. It holds the optional icon, the text column and the button, in
                // that order.
                val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, dimensions.contentPadding)
                val centerHorizontally = g0.b_2.n
                val columnMeasurePolicy = D_2.a(A.o_2.e, centerHorizontally, composer, 54)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, columnMeasurePolicy)
                U.d_2.a0(setLocals, composer, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, columnMaterialized)
                val content = third as DialogContent
                // This V call is paired with the p(false) after the icon block. The pair runs
                // whether or not iconRes is null, so the sequence of calls stays balanced in both
                // cases. Removing either half would unbalance every pair that follows.
                composerImpl.V(-697881702)
                val iconRes = content.iconRes
                // When iconRes is null, neither the icon nor its iconSpacing gap is drawn, so the
                // text column becomes the first child of the column.
                if (iconRes != null) {
                    val iconId = iconRes.toInt()
                    val iconModifier = androidx.compose.foundation.layout.c_2.n(modifier, dimensions.iconSize)
                    P_2.a(C_2.x0(iconId, composer, 0), null, iconModifier, null, null, 0.0f, null, composer, 56, 120)
                    Spacing.vertical(dimensions.iconSpacing, composer, 0)
                }
                composerImpl.p(false)
                val textColumnModifier = androidx.compose.foundation.layout.a_2.l(modifier, dimensions.textPadding)
                val textMeasurePolicy = D_2.a(A.o_2.c, centerHorizontally, composer, 48)
                val textKeyHash = composerImpl.P
                val textLocals = composerImpl.m()
                val textMaterialized = g0.a_2.d(composer, textColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, textMeasurePolicy)
                U.d_2.a0(setLocals, composer, textLocals)
                if (composerImpl.O || composerImpl.K() != textKeyHash) {
                    r3.a_2.n(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, textMaterialized)
                // The title and message blocks each sit inside their own V/p(false) pair. Their
                // style and colour lookups nest further pairs, so with a title present there are
                // three opens and three closes.
                composerImpl.V(-598052855)
                val colors = content.colors
                val title = content.title
                // A null title skips its text entirely. A title without its own style falls back
                // to field h of the value read from w2_2.a. A null colors.textColor falls back to
                // T_2.d with T.c_2.b, and otherwise its field a supplies the Long colour.
                if (title != null) {
                    composerImpl.V(-598048605)
                    var titleStyle = title.style
                    if (titleStyle == null) {
                        val typographyLocal = w2_2.a
                        titleStyle = (composerImpl.k(typographyLocal) as v2_2).h
                    }
                    composerImpl.p(false)
                    val titleColor = colors.textColor
                    composerImpl.V(-598044564)
                    val titleTextColor: Long
                    if (titleColor == null) {
                        R.a_2.a
                        titleTextColor = T_2.d(composer, T.c_2.b)
                    } else {
                        titleTextColor = titleColor.a
                    }
                    composerImpl.p(false)
                    o2_2.b(title.text, null, titleTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530)
                }
                composerImpl.p(false)
                composerImpl.V(-598037769)
                val message = content.message
                // The messageSpacing gap is added only when a message exists, so a title-only
                // dialog goes straight to buttonSpacing. The fallbacks mirror the title's but use
                // k_2 and T.c_2.d. A single colors.textColor therefore overrides both texts at
                // once.
                if (message != null) {
                    Spacing.vertical(dimensions.messageSpacing, composer, 0)
                    composerImpl.V(-598031038)
                    var messageStyle = message.style
                    if (messageStyle == null) {
                        val typographyLocal = w2_2.a
                        messageStyle = (composerImpl.k(typographyLocal) as v2_2).k_2
                    }
                    composerImpl.p(false)
                    val messageColor = colors.textColor
                    composerImpl.V(-598027029)
                    val messageTextColor: Long
                    if (messageColor == null) {
                        R.a_2.a
                        messageTextColor = T_2.d(composer, T.c_2.d)
                    } else {
                        messageTextColor = messageColor.a
                    }
                    composerImpl.p(false)
                    o2_2.b(message.text, null, messageTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, messageStyle, composer, 0, 0, 65530)
                }
                composerImpl.p(false)
                // This branch makes three Z() calls, and each is matched, innermost first, by a
                // p(true). This one ends the text column, and the two at the end of the branch end
                // the outer column and then the box. The button is therefore a child of the outer
                // column, below the text column.
                composerImpl.p(true)
                Spacing.vertical(dimensions.buttonSpacing, composer, 0)
                val buttonShape = H.e_2.b(12f)
                val buttonModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                composerImpl.V(-697828117)
                // fourth is the confirm callback. A new DismissAction(27, onClick) is built and
                // stored with f0 only when f(onClick) is true or K() returned emptyValue.
                // Otherwise the object that K() returned is passed to the button unchanged.
                val onClick = fourth as () -> Unit
                val onClickChanged = composerImpl.f(onClick)
                var clickAction = composerImpl.K()
                if (onClickChanged || clickAction === emptyValue) {
                    clickAction = DismissAction(27, onClick)
                    composerImpl.f0(clickAction)
                }
                val rememberedClick = clickAction as () -> Unit
                composerImpl.p(false)
                // The button fills the width with fraction 1.0f and uses buttonShape made from
                // 12f. Its label is built from the same DialogContent through DialogButtonContent,
                // so the label and the texts above come from one source.
                u0_2.b(rememberedClick, buttonModifier, false, buttonShape, null, null, null, null, null,
                    c0.c_2.b(-594975706, DialogButtonContent(content, 4), composer), composer, 805306416, 500)
                composerImpl.p(true)
                composerImpl.p(true)
            }

            // Menu card with continue, play again and exit buttons
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // The card is padded by 30f and clipped with a shape from 14f, then given
                // backgroundColor. That same colour is reused later as the second colour of the
                // exit button.
                val cardModifier = Gf.l_2.w(androidx.compose.foundation.layout.a_2.m(modifier, 30f), H.e_2.b(14f))
                val backgroundColor = n0.x_2.e
                val boxModifier = androidx.compose.foundation.layout.c_2.s(
                    androidx.compose.foundation.a_2.b(cardModifier, backgroundColor, rectangleShape),
                    270f, 0.0f, 2
                )
                val boxMeasurePolicy = A.v_2.e(g0.b_2.a, false)
                val composerImpl = composer as U.p_2
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                val createNode = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, boxMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composer, boxLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, boxMaterialized)
                val sidePadding = 38f
                val itemSpacing = 26f
                // The column's side padding is 38f, its top is 34f and its last slot is
                // itemSpacing (26f). The bottom margin therefore equals the 26f gap between the
                // buttons.
                val columnModifier = androidx.compose.foundation.layout.a_2.p(modifier, sidePadding, 34f, sidePadding, itemSpacing)
                val columnMeasurePolicy = D_2.a(A.o_2.c, g0.b_2.m, composer, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, columnMeasurePolicy)
                U.d_2.a0(setLocals, composer, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, columnMaterialized)
                // The title is first with an "@" prefix, so a first of "player" is shown as
                // "@player". Its size 17 and line height 22 both go through sidesheet.a_2.M.
                val title = "@${first as String}"
                val titleSize = com.google.android.material.sidesheet.a_2.M(17)
                val titleLineHeight = com.google.android.material.sidesheet.a_2.M(22)
                o2_2.b(title, null, 0L, titleSize, null, A_2(590), null, 0L, null, null, titleLineHeight, 0, false, 0, 0,
                    null, null, composer, 199680, 6, 130006)
                // A 36f spacer separates the title from the first button, and the same 36f builds
                // all three button shapes. The two later spacers use itemSpacing (26f).
                val largeSpacing = 36f
                A.f_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, largeSpacing))
                val continueShape = H.e_2.b(largeSpacing)
                val continueModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val continueLabel = ButtonLabels.continueLabel
                // fourth, second and third are cast to () -> Unit here, in that order, for
                // continue, play again and exit. This follows the mapping set by the secondary
                // constructor.
                u0_2.b(fourth as () -> Unit, continueModifier, false, continueShape, null, null, null, null, null,
                    continueLabel, composer, 805306416, 500)
                A.f_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, itemSpacing))
                val playAgainShape = H.e_2.b(largeSpacing)
                val playAgainModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val playAgainLabel = ButtonLabels.playAgainLabel
                u0_2.b(second as () -> Unit, playAgainModifier, false, playAgainShape, null, null, null, null, null,
                    playAgainLabel, composer, 805306416, 500)
                A.f_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, itemSpacing))
                val exitShape = H.e_2.b(largeSpacing)
                // The exit button is the only one given explicit colours. R.C_2 receives
                // exitContainerColor in both the first and the fourth slot, backgroundColor in the
                // second slot and disabledContainerColor in the third.
                val exitContainerColor = n0.x_2.d
                val disabledContainerColor = Q_2.e(4289374890L)
                val exitColors = R.C_2(exitContainerColor, backgroundColor, disabledContainerColor, exitContainerColor)
                val exitModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val exitLabel = ButtonLabels.exitLabel
                u0_2.b(third as () -> Unit, exitModifier, false, exitShape, exitColors, null, null, null, null,
                    exitLabel, composer, 805306416, 484)
                // These two p(true) calls match this branch's two Z() calls and end the column and
                // then the box.
                composerImpl.p(true)
                composerImpl.p(true)
            }

            // Row with a toggle icon and a clickable option chip
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // first must be a j0_2 and is applied to the row before fraction 1.0f.
                // verticalPadding (10f) is then passed to both nested padding calls, and 16f is
                // also passed to the second one.
                val rowModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.a_2.l(modifier, first as j0_2), 1.0f
                )
                val verticalPadding = 10f
                val paddedRowModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.o(rowModifier, 0.0f, verticalPadding, 1),
                    16f, 0.0f, verticalPadding, 0.0f, 10
                )
                val spaceBetween = A.o_2.g
                val centerVertically = g0.b_2.k
                // The row spaces its two children, the toggle icon and the chip, with spaceBetween
                // and centres them vertically.
                val rowMeasurePolicy = B0_2.b(spaceBetween, centerVertically, composer, 54)
                val composerImpl = composer as U.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = g0.a_2.d(composer, paddedRowModifier)
                val createNode = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, rowMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composer, rowLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    r3.a_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, rowMaterialized)
                val circleShape = H.e_2.a
                val iconModifier = Gf.l_2.w(modifier, circleShape)
                composerImpl.V(1412130815)
                // Unlike the other remembered actions in this class, this one has no f(...) guard.
                // A StateToggle is created only when K() returns emptyValue, so a later call with
                // a different second never rebuilds it.
                var toggleAction = composerImpl.K()
                if (toggleAction === emptyValue) {
                    val state = second as Z_2
                    toggleAction = StateToggle(state, 24)
                    composerImpl.f0(toggleAction)
                }
                val onIconClick = toggleAction as () -> Unit
                composerImpl.p(false)
                val clickableIcon = androidx.compose.foundation.a_2.f(iconModifier, false, null, onIconClick, 7)
                val iconPainter = C_2.x0(2131231110, composer, 0)
                val tint = n0.x_2.e
                R.k0_2.a(iconPainter, null, clickableIcon, tint, composer, 3128, 0)
                val chipModifier = Gf.l_2.w(
                    androidx.compose.foundation.a_2.b(modifier, n0.x_2.b(0.2f, Q_2.e(4280229663L)), circleShape),
                    circleShape
                )
                val selectionHandler = fourth as SelectionHandler
                val selectedOption = third as SelectedOption
                // The chip's click action is a new SelectClick built from third and fourth on
                // every call. The only remembered action in this branch is the icon's.
                val clickableChip = androidx.compose.foundation.a_2.f(
                    chipModifier, false, null, SelectClick(27, selectedOption, selectionHandler), 7
                )
                val chipSpacing = 4f
                val chipPaddedModifier = androidx.compose.foundation.layout.a_2.n(clickableChip, 12f, chipSpacing)
                // The chip is a nested row whose children are 4f apart. chipSpacing is also its
                // second padding value, with 12f as the first.
                val chipMeasurePolicy = B0_2.b(A.o_2.g(chipSpacing), centerVertically, composer, 54)
                val chipKeyHash = composerImpl.P
                val chipLocals = composerImpl.m()
                val chipMaterialized = g0.a_2.d(composer, chipPaddedModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, chipMeasurePolicy)
                U.d_2.a0(setLocals, composer, chipLocals)
                if (composerImpl.O || composerImpl.K() != chipKeyHash) {
                    r3.a_2.n(chipKeyHash, composerImpl, chipKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, chipMaterialized)
                // The chip text is selectedOption.value passed through z6.a_2.O. Its style is
                // AppType.styles.body recoloured with the same tint as the toggle icon, so the
                // icon and the chip text share a colour.
                o2_2.b(z6.a_2.O(selectedOption.value), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null,
                    L_2.b(AppType.styles.body, tint, 0L, null, null, 0L, null, 0,
                        com.google.android.material.sidesheet.a_2.L(20.8), null, null, 16646142),
                    composer, 0, 0, 65534)
                val arrowModifier = androidx.compose.foundation.layout.c_2.n(modifier, 17.5f)
                P_2.a(C_2.x0(2131231088, composer, 0), null, arrowModifier, null, null, 0.0f, null, composer, 440, 120)
                // These two p(true) calls end the chip row and then the outer row.
                composerImpl.p(true)
                composerImpl.p(true)
            }

            // Featured modules section
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // third must be a b1_2 whose value is a FeaturedModulesState. The value is read on
                // each call, so the section always gets the current state object.
                val featuredModules = (third as b1_2).value as FeaturedModulesState
                val composerImpl = composer as U.p_2
                composerImpl.V(182287845)
                // ToggleAction(viewAllState, 15) is rebuilt and stored whenever f(viewAllState)
                // reports a change or K() returned emptyValue. A new first therefore gets a
                // matching action.
                val viewAllState = first as Z_2
                val stateChanged = composerImpl.f(viewAllState)
                var viewAllAction = composerImpl.K()
                if (stateChanged || viewAllAction === emptyValue) {
                    viewAllAction = ToggleAction(viewAllState, 15)
                    composerImpl.f0(viewAllAction)
                }
                val onClickViewAll = viewAllAction as () -> Unit
                composerImpl.p(false)
                val handler = fourth as FeaturedModulesHandler
                // ModuleCallback wraps fourth anew on every call, while the view-all action is
                // kept between calls. second must be ModuleEvents. This branch emits no node
                // itself, so it has no Z()/p(true) pairs.
                FeaturedModules.section(featuredModules, onClickViewAll, ModuleCallback(handler, 24), second as ModuleEvents,
                    composerImpl, 8)
            }

            // Module screen
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // second is converted by Pf.b_2.V before the call, and the other three fields are
                // passed after casting. This branch adds no groups, nodes or remembered actions.
                val entries = Pf.b_2.V(second as Ge.b_2)
                ModuleScreen.content(first as ModuleScreenState, entries, third as l3.D_2, fourth as K_2, composer, 4616)
            }

            // Card with background image, headline, greeting and two actions
            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // cornerRadius (16f) does more than clip this card. It is reused as the header's
                // side padding, the first padding value of the action button, and the button's
                // clip and border shape.
                val cardModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                )
                val cornerRadius = 16f
                val clippedCard = Gf.l_2.w(cardModifier, H.e_2.b(cornerRadius))
                val boxMeasurePolicy = A.v_2.e(g0.b_2.a, false)
                val composerImpl = composer as U.p_2
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, clippedCard)
                val createNode = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, boxMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composer, boxLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, boxMaterialized)
                val backgroundPainter = C_2.x0(2131231195, composer, 0)
                val contentScale = D0.i_2.a
                // The background painter is emitted first inside the box, before the content
                // column. It gets fraction 1.0f, 1.2f on both axes and -10f in the second offset
                // slot.
                P_2.a(backgroundPainter, null,
                    androidx.compose.foundation.layout.a_2.k(
                        K3.a_2.N(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1.2f, 1.2f),
                        0.0f, -10f, 1
                    ),
                    null, contentScale, 0.0f, null, composer, 25016, 104)
                val centerHorizontally = g0.b_2.n
                val columnMeasurePolicy = D_2.a(A.o_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, modifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, columnMeasurePolicy)
                U.d_2.a0(setLocals, composer, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, columnMaterialized)
                // The header column is padded with cornerRadius (16f) on the sides, topPadding
                // (24f) on top and headerSpacing (8f) in the last slot. It spaces its children 8f
                // apart and fills the width.
                val topPadding = 24f
                val headerSpacing = 8f
                val headerModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.a_2.p(modifier, cornerRadius, topPadding, cornerRadius, headerSpacing),
                    1.0f
                )
                val headerMeasurePolicy = D_2.a(A.o_2.g(headerSpacing), centerHorizontally, composer, 54)
                val headerKeyHash = composerImpl.P
                val headerLocals = composerImpl.m()
                val headerMaterialized = g0.a_2.d(composer, headerModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, headerMeasurePolicy)
                U.d_2.a0(setLocals, composer, headerLocals)
                if (composerImpl.O || composerImpl.K() != headerKeyHash) {
                    r3.a_2.n(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, headerMaterialized)
                val headline = z6.b_2.V(composer, 2131952268)
                val defaultStyle = L_2.d
                val headlineBrush = AppBrushes.titleGradient
                val headlineSize = com.google.android.material.sidesheet.a_2.M(32)
                val textStyles = AppType.styles
                val headlineStyle = textStyles.headline
                // The headline keeps the font weight from the span part (a) of
                // AppType.styles.headline and the paragraph part (c). It replaces the brush with
                // AppBrushes.titleGradient and sets size 32 and line height 35.2.
                val spanStyle = headlineStyle.a
                val fontWeight = spanStyle.c
                val headlineLineHeight = com.google.android.material.sidesheet.a_2.L(35.2)
                val paragraphStyle = headlineStyle.c
                o2_2.b(headline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L_2.a(defaultStyle, headlineBrush, headlineSize, fontWeight, spanStyle.f, headlineLineHeight,
                        paragraphStyle, 32243634),
                    composer, 0, 0, 65534)
                // third must be a String and fills the resource's format argument. The subtitle's
                // gradient comes from exactly two colour stops put in a two-slot array, so adding
                // a stop means growing the array as well.
                val subtitle = z6.b_2.U(2131952267, arrayOf<Any?>(third as String), composer)
                val subtitleFont = AppFonts.accent
                val subtitleSize = com.google.android.material.sidesheet.a_2.M(15)
                val gradientColors = arrayOfNulls<n0.x_2>(2)
                val gradientStart = Q_2.e(4294938688L)
                gradientColors[0] = n0.x_2(gradientStart)
                val gradientEnd = Q_2.e(4292651776L)
                gradientColors[1] = n0.x_2(gradientEnd)
                val colorList = Fe.n_2.W(gradientColors)
                val gradient = J_2(colorList, null, 0L, 9187343241974906880L, 0)
                val subtitleStyle = L_2(gradient, 0L, null, null, 0, 0L, null, 33554430)
                o2_2.b(subtitle, null, 0L, subtitleSize, null, null, subtitleFont, 0L, null, Z0.i_2(3), 0L, 0, false, 0, 0,
                    null, subtitleStyle, composer, 3072, 1572864, 64950)
                // This p(true) ends the header column, which makes the body column that follows
                // its sibling inside the outer column.
                composerImpl.p(true)
                val bodySpacing = 12f
                val bodyModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.a_2.n(modifier, bodySpacing, topPadding), 1.0f
                )
                val bodyMeasurePolicy = D_2.a(A.o_2.g(bodySpacing), centerHorizontally, composer, 54)
                val bodyKeyHash = composerImpl.P
                val bodyLocals = composerImpl.m()
                val bodyMaterialized = g0.a_2.d(composer, bodyModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, bodyMeasurePolicy)
                U.d_2.a0(setLocals, composer, bodyLocals)
                if (composerImpl.O || composerImpl.K() != bodyKeyHash) {
                    r3.a_2.n(bodyKeyHash, composerImpl, bodyKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, bodyMaterialized)
                P_2.a(C_2.x0(2131231211, composer, 0), null, androidx.compose.foundation.layout.c_2.n(modifier, 92f), null,
                    null, 0.0f, null, composer, 440, 120)
                // fourth must be a String and fills the greeting resource's argument. The result
                // is passed with "!" to g1.a_2.i before it is shown.
                val greeting = g1.a_2.i(z6.b_2.U(2131951930, arrayOf<Any?>(fourth as String), composer), "!")
                val white = n0.x_2.e
                val greetingSize = com.google.android.material.sidesheet.a_2.M(24)
                o2_2.b(greeting, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L_2.b(textStyles.headline, white, greetingSize, null, null, 0L, null, 0, 0L, null, null, 16777212),
                    composer, 0, 0, 65534)
                val description = z6.b_2.V(composer, 2131952266)
                val regularFont = AppFonts.regular
                o2_2.b(description, null, white, 0L, null, null, regularFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 384, 0, 131002)
                // This ends the body column, so the action button and the link that follow are
                // children of the outer column.
                composerImpl.p(true)
                // The button modifier chain is padding, full width, a clip with cornerRadius, a
                // background of n0.x_2.b, and finally m0.h_2.c with 1f, white and the same 16f
                // shape.
                val buttonModifier = m0.h_2.c(
                    androidx.compose.foundation.a_2.b(
                        Gf.l_2.w(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.a_2.n(modifier, cornerRadius, bodySpacing), 1.0f
                            ),
                            H.e_2.b(cornerRadius)
                        ),
                        n0.x_2.b,
                        rectangleShape
                    ),
                    1f, white, H.e_2.b(cornerRadius)
                )
                composerImpl.V(1410298574)
                // first must be ModuleActions and second must be LinkActions. Each gets a
                // ClickAction, tagged 19 and 20 respectively, that is rebuilt only when f(...)
                // reports a change to its own object or K() returned emptyValue.
                val moduleActions = first as ModuleActions
                val actionsChanged = composerImpl.f(moduleActions)
                var primaryAction = composerImpl.K()
                if (actionsChanged || primaryAction === emptyValue) {
                    primaryAction = ClickAction(moduleActions, 19)
                    composerImpl.f0(primaryAction)
                }
                val onPrimaryClick = primaryAction as () -> Unit
                composerImpl.p(false)
                u0_2.k(onPrimaryClick, buttonModifier, false, null, null, null, null, null, null,
                    ModuleLambdas.buttonContent, composer, 805306368, 508)
                // The link modifier passes 30f in the fourth padding slot. The click handler is
                // chained after the padding, so the padded area is part of the clickable modifier.
                val linkModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, 30f, 7)
                composerImpl.V(1410313250)
                val linkActions = second as LinkActions
                val linkChanged = composerImpl.f(linkActions)
                var linkAction = composerImpl.K()
                if (linkChanged || linkAction === emptyValue) {
                    linkAction = ClickAction(linkActions, 20)
                    composerImpl.f0(linkAction)
                }
                val onLinkClick = linkAction as () -> Unit
                composerImpl.p(false)
                val clickableLink = androidx.compose.foundation.a_2.f(linkModifier, false, null, onLinkClick, 7)
                val linkText = z6.b_2.V(composer, 2131952269)
                val linkWeight = A_2.k_2
                o2_2.b(linkText, clickableLink, white, com.google.android.material.sidesheet.a_2.M(16), null, linkWeight,
                    regularFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130960)
                // These two p(true) calls match the box and the outer column, the two Z() calls
                // still open in this branch.
                composerImpl.p(true)
                composerImpl.p(true)
            }

            // Module tabs and the page of the current module
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // The column spaces its children 16f apart and gets 360f in the third argument of
                // c_2.s and 24f in the second argument of a_2.o.
                val columnModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.s(modifier, 0.0f, 360f, 1),
                    24f, 0.0f, 2
                )
                val columnMeasurePolicy = D_2.a(A.o_2.g(16f), g0.b_2.m, composer, 6)
                val composerImpl = composer as U.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                val createNode = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, columnMeasurePolicy)
                U.d_2.a0(F0.j.f, composer, columnLocals)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, columnMaterialized)
                val modules = second as ArrayList<*>
                val pagerState = first as E.e_2
                // The tabs are built from the whole modules list and pagerState, and they are
                // drawn whether or not a current module is found below.
                ModulePager.tabs(64, pagerState, composer, modules)
                composerImpl.V(1415827056)
                // The index from pagerState.j() and the modules list go to Fe.m_2.s0, and the
                // result is cast to a nullable ModuleItem. If it is null, only the tabs remain,
                // and third and fourth are never cast.
                val currentModule = Fe.m_2.s0(pagerState.j(), modules) as ModuleItem?
                composerImpl.V(1415829584)
                if (currentModule != null) {
                    val navigator = third as ModuleNavigator
                    val scope = fourth as jf.e_2
                    // PageContent bundles the current item, the navigator, the scope, pagerState
                    // and the modules list. ModulePager.page is keyed by the item's id.
                    val pageContent = PageContent(currentModule, navigator, scope, pagerState, modules, 3)
                    ModulePager.page(currentModule.id, pageContent, composer, 0)
                }
                // Unlike branches 0, 1, 2 and 5, this branch has no p(true) calls of its own after
                // its Z() call. The two V calls and the column opened here are followed only by
                // this L7.a_2.o call.
                L7.a_2.o(composerImpl, false, false, true)
            }
        }
    }
}
