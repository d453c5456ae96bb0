/*
 * Draws one of several Compose screens or panels from a single callback object. The constructor
 * fixes a variant code and three captured values, and invoke(composer, changed) switches on that
 * code, casts the captured values to the types that branch expects and emits its UI. Every branch
 * first checks the change bits and may skip the whole body. Callbacks are cached in remembered
 * slots keyed on the captured object, so they are rebuilt only when that object changes. Branches
 * that lay out nodes by hand must open and close composer groups in matching order, and each
 * branch returns UnitValue.INSTANCE.
 */
package app.profile

import android.content.Context
import app.actions.ClickLambda
import app.appbar.TopAppBarState
import app.buttons.ButtonContents
import app.colors.AppColors
import app.content.ContentHolder
import app.context.ContextPanel
import app.fields.InputFields
import app.gacha.PagerLambda
import app.gems.GemsBackLambda
import app.input.InputState
import app.loading.LoadingController
import app.navigation.NavResultHandler
import app.navigation.Navigator
import app.query.QueryLambda
import app.retry.RetryLambda
import app.scaffold.ScreenScaffold
import app.screens.ContentLambda
import app.screens.NavigatorLambda
import app.search.SearchResults
import app.searchbar.SearchScreens
import app.searchnav.SearchBackLambda
import app.store.StoreState
import app.theme.AppFontFamilies as FontFamilies
import app.theme.Typographies
import app.ui.gacha.GachaScreensKt
import app.ui.gacha.StringResources
import com.prinovio.loki.domain.gacha.model.Gacha
import core.UnitValue
import draw.Clipping
import functions.BiCallback
import functions.Callback
import functions.ValueCallback
import graphics.Colors
import graphics.Palette
import groups.GroupEnds
import keyhash.KeyHashUpdater
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxPolicies
import layout.LinePolicies
import layout.LineScope
import layout.RowPolicies
import layout.WeightScope
import material.Buttons
import material.Icons
import material.Texts
import node.NodeFunctions
import pager.PagerState
import painter.Painters
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.ObservableState
import shapes.RoundedShapes
import spacing.Spacers
import text.Weight
import textstyle.TextStyle
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer

/**
 * Composable content for several screens; [variant] selects which one is drawn
 * from the captured [first], [second] and [third] values.
 */
class GachaScreenLambda : BiCallback {
    /**
     * Branch selector for invoke, fixed at construction: 0 to 6 pick a specific screen, and any
     * other value falls through to the search top bar branch.
     */
    @JvmField
    val variant: Int

    /**
     * Cast differently per branch: a ValueCallback in 0 and 3, a Navigator in 1, a ComposableBlock
     * in 2, a NavResultHandler in 4, a PagerState in 5, a nullable String in 6 and SearchResults
     * otherwise. second and third are likewise cast per branch, so a value of the wrong type
     * throws ClassCastException only when invoke runs.
     */
    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(resultHandler: NavResultHandler, content: ContentHolder, state: MutableValue) {
        // Variant 4 layout: the result handler goes into first, the content holder into third and
        // the state into second, matching the casts branch 4 performs.
        variant = 4
        this.first = resultHandler
        this.third = content
        second = state
    }

    /**
     * Variant 1 layout: first holds the navigator, second the MutableValue whose value is read as
     * the input text, and third the InputState handed to the field content.
     */
    constructor(state: MutableValue, navigator: Navigator, input: InputState) {
        variant = 1
        second = state
        this.first = navigator
        this.third = input
    }

    /**
     * Used for every other variant; the caller must pass values whose types match the casts of the
     * branch chosen by variant.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * composerArg must be a ComposerImpl and changedArg a Number carrying change bits. Every
     * branch returns UnitValue.INSTANCE, so the call is made only for its effect on the
     * composition.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            // Each branch masks changedArg with 0xb before deciding to skip. changed=2 or 6 both
            // mask to 2 and may skip when the composer is skipping. changed=3 masks to 3 and
            // changed=4 masks to 0, and both force the body to run.
            0 -> {
                val composer = composerArg as Composer
                // Nothing changed since the last composition: keep the previous content.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The replace group wraps the optional formatted title, so its slots stay
                    // aligned whether or not the formatting call happens on this pass.
                    impl.startReplaceGroup(-251496970)
                    // The title appears only when second's Boolean is true; it is formatted with
                    // the size of third's list, so a list of 3 items passes 3 as the only format
                    // argument. Otherwise the title is an empty string.
                    val title = if ((second as MutableValue).value as Boolean)
                        StringResources.formatted(
                            2131952200,
                            arrayOf<Any?>(((third as MutableValue).value as List<*>).size),
                            impl
                        )
                    else ""
                    impl.endGroup(false)
                    val appBar = TopAppBarState(title, null)
                    impl.startReplaceGroup(-251505390)
                    val onBack = first as ValueCallback
                    val changed = impl.changed(onBack)
                    // A new CallbackLambda is built only when onBack differs from the previous
                    // pass or the slot is still empty; otherwise the stored object is reused, so
                    // the scaffold sees the same click handler across recompositions.
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === ComposerDefaults.empty) {
                        remembered = CallbackLambda(1, onBack)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Callback
                    impl.endGroup(false)
                    // The scaffold gets the app bar and the cached back handler, and no actions
                    // block is passed in this branch.
                    ScreenScaffold.show(null, appBar, null, onClick, impl, 0, 5)
                }
                UnitValue.INSTANCE
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The text is read from second on every pass, outside the remember group, so
                    // each recomposition hands the latest value to the input row.
                    val value = (second as MutableValue).value as String
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-890256419)
                    val navigator = first as Navigator
                    val changed = impl.changed(navigator)
                    // The navigator is wrapped once per navigator instance and reused as the row's
                    // back action until a different navigator arrives.
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === ComposerDefaults.empty) {
                        remembered = NavigatorLambda(navigator, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    val onBack = remembered as Callback
                    impl.endGroup(false)
                    val input = third as InputState
                    // Binds the InputState captured in third into the field content passed to the
                    // input row.
                    val fieldLambda = FieldLambda(input, 5)
                    val modifier = ModifierCompanion.INSTANCE
                    val padding = 16f
                    InputFields.inputRow(
                        value,
                        onBack,
                        fieldLambda,
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, padding, 0.0f, 9),
                        impl,
                        3072
                    )
                }
                UnitValue.INSTANCE
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Builds a rounded banner: leading content from first, then a row of two
                    // buttons whose clicks call second and third. Each node is emitted by hand:
                    // start a reusable node, create or reuse it, then apply measure policy,
                    // locals, key hash and modifier in that order.
                    val modifier = ModifierCompanion.INSTANCE
                    // The 12 radius is shared by the banner clip and both button clips, so all
                    // their corners match.
                    val corner = 12f
                    val clipped = Clipping.clip(modifier, RoundedShapes.rounded(corner))
                    val rowColor = Colors.fromArgb(4279966491L)
                    val rectangle = Colors.RECTANGLE
                    val rowModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.a_2.b(clipped, rowColor, rectangle), 1.0f
                    )
                    val padding = 16f
                    val paddedRow = androidx.compose.foundation.layout.a_2.n(rowModifier, padding, padding)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = LinePolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val impl = composer as ComposerImpl
                    val rowHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, paddedRow)
                    val nodeFactory = NodeFunctions.nodeFactory
                    // startReusableNode must be followed by exactly one createNode, on first
                    // insertion, or useNode, when the existing node is reused, before any setter
                    // runs; the same sequence repeats for every node below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeFunctions.setMeasurePolicy
                    NodeUpdater.applySetter(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = NodeFunctions.setLocals
                    NodeUpdater.applySetter(setLocals, composer, rowLocals)
                    val setKeyHash = NodeFunctions.setKeyHash
                    // The key hash setter runs only on first insertion or when the remembered hash
                    // differs from the current compound key hash, so an unchanged node skips that
                    // update.
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        KeyHashUpdater.update(rowHash, impl, rowHash, setKeyHash)
                    }
                    val setModifier = NodeFunctions.setModifier
                    NodeUpdater.applySetter(setModifier, composer, rowMaterialized)
                    (first as ComposableBlock).invoke(LineScope.INSTANCE, composer, 6)
                    // first has already drawn its leading content inside the banner node using
                    // LineScope. The button row that follows is a second child of the same banner
                    // node and spaces its own children 6 apart.
                    val buttonsPolicy =
                        RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(6f), Alignments.top, composer, 6)
                    val buttonsHash = impl.compoundKeyHash
                    val buttonsLocals = impl.currentLocals()
                    val buttonsMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.applySetter(setMeasurePolicy, composer, buttonsPolicy)
                    NodeUpdater.applySetter(setLocals, composer, buttonsLocals)
                    if (impl.inserting || impl.rememberedValue() != buttonsHash) {
                        KeyHashUpdater.update(buttonsHash, impl, buttonsHash, setKeyHash)
                    }
                    NodeUpdater.applySetter(setModifier, composer, buttonsMaterialized)
                    val weightScope = WeightScope.INSTANCE
                    // Each button is clipped, made clickable and passed through the same weighting
                    // call, then given a background. The two buttons differ only in colour,
                    // callback and label, so the row treats them alike.
                    val firstClip = Clipping.clip(modifier, RoundedShapes.rounded(corner))
                    impl.startReplaceGroup(-1582126938)
                    val onFirstClick = second as Callback
                    val firstChanged = impl.changed(onFirstClick)
                    // ClickLambda wraps second's callback with code 10 and is cached like the
                    // other callbacks; the second button does the same with code 11 and third's
                    // callback.
                    var firstRemembered = impl.rememberedValue()
                    val empty = ComposerDefaults.empty
                    if (firstChanged || firstRemembered === empty) {
                        firstRemembered = ClickLambda(10, onFirstClick)
                        impl.updateRememberedValue(firstRemembered)
                    }
                    val firstClick = firstRemembered as Callback
                    impl.endGroup(false)
                    val firstButton = androidx.compose.foundation.a_2.b(
                        weightScope.weighted(
                            androidx.compose.foundation.a_2.f(firstClip, false, null, firstClick, 7), true
                        ),
                        Colors.fromArgb(4284374622L),
                        rectangle
                    )
                    val topStart = Alignments.topStart
                    // Each button is its own box node aligned top-start, and its label is centered
                    // inside it through the box scope.
                    val firstBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val firstBoxHash = impl.compoundKeyHash
                    val firstBoxLocals = impl.currentLocals()
                    val firstBoxMaterialized = ModifierMaterializer.materialize(composer, firstButton)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.applySetter(setMeasurePolicy, composer, firstBoxPolicy)
                    NodeUpdater.applySetter(setLocals, composer, firstBoxLocals)
                    if (impl.inserting || impl.rememberedValue() != firstBoxHash) {
                        KeyHashUpdater.update(firstBoxHash, impl, firstBoxHash, setKeyHash)
                    }
                    NodeUpdater.applySetter(setModifier, composer, firstBoxMaterialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val labelPadding = 10f
                    val firstLabelModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, labelPadding, 1)
                    val center = Alignments.center
                    val firstLabel = boxScope.a(firstLabelModifier, center)
                    // Both labels share font family, strong weight, font size, line height and
                    // colour; only the resource string differs.
                    val firstText = StringResources.string(composer, 2131951908)
                    val firstFontSize = com.google.android.material.sidesheet.a_2.M(16)
                    val firstLineHeight = com.google.android.material.sidesheet.a_2.L(20.8)
                    val fontFamily = FontFamilies.primary
                    val weight = Weight.STRONG
                    val firstColor = Colors.fromArgb(4294967295L)
                    Texts.text(
                        firstText, firstLabel, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle(firstColor, firstFontSize, weight, fontFamily, 0L, null, 3, firstLineHeight, null, 16613336),
                        composer, 0, 0, 65532
                    )
                    // endGroup(true) closes the first button's node before the second one opens,
                    // so the two boxes become siblings inside the button row.
                    impl.endGroup(true)
                    val secondClip = Clipping.clip(modifier, RoundedShapes.rounded(corner))
                    impl.startReplaceGroup(-1582093337)
                    val onSecondClick = third as Callback
                    val secondChanged = impl.changed(onSecondClick)
                    var secondRemembered = impl.rememberedValue()
                    if (secondChanged || secondRemembered === empty) {
                        secondRemembered = ClickLambda(11, onSecondClick)
                        impl.updateRememberedValue(secondRemembered)
                    }
                    val secondClick = secondRemembered as Callback
                    impl.endGroup(false)
                    val secondButton = androidx.compose.foundation.a_2.b(
                        weightScope.weighted(
                            androidx.compose.foundation.a_2.f(secondClip, false, null, secondClick, 7), true
                        ),
                        Colors.fromArgb(4294901882L),
                        rectangle
                    )
                    val secondBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val secondBoxHash = impl.compoundKeyHash
                    val secondBoxLocals = impl.currentLocals()
                    val secondBoxMaterialized = ModifierMaterializer.materialize(composer, secondButton)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.applySetter(setMeasurePolicy, composer, secondBoxPolicy)
                    NodeUpdater.applySetter(setLocals, composer, secondBoxLocals)
                    if (impl.inserting || impl.rememberedValue() != secondBoxHash) {
                        KeyHashUpdater.update(secondBoxHash, impl, secondBoxHash, setKeyHash)
                    }
                    NodeUpdater.applySetter(setModifier, composer, secondBoxMaterialized)
                    val secondLabel =
                        boxScope.a(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, labelPadding, 1), center)
                    val secondText = StringResources.string(composer, 2131951913)
                    val secondFontSize = com.google.android.material.sidesheet.a_2.M(16)
                    val secondLineHeight = com.google.android.material.sidesheet.a_2.L(20.8)
                    val secondColor = Colors.fromArgb(4294967295L)
                    Texts.text(
                        secondText, secondLabel, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle(secondColor, secondFontSize, weight, fontFamily, 0L, null, 3, secondLineHeight, null, 16613336),
                        composer, 0, 0, 65532
                    )
                    // Three nodes are still open at this point: the second box, the button row and
                    // the banner row. The three true flags close them so the composer's group
                    // stack is balanced again.
                    GroupEnds.endNodes(impl, true, true, true)
                }
                UnitValue.INSTANCE
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Builds a titled scaffold whose actions slot is a composable block made from
                    // the store in second and the controller in third.
                    val title = StringResources.string(composer, 2131951869)
                    val appBar = TopAppBarState(title, null)
                    val controller = third as ScreenController
                    val store = second as StoreState
                    val actions = ComposableBlocks.create(-877819552, ContentLambda(6, store, controller), composer)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(96423803)
                    // The back action wraps first's ValueCallback in CallbackLambda code 19 and is
                    // rebuilt only when that callback changes.
                    val onBack = first as ValueCallback
                    val changed = impl.changed(onBack)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === ComposerDefaults.empty) {
                        remembered = CallbackLambda(19, onBack)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Callback
                    impl.endGroup(false)
                    // Unlike branch 0, this call supplies an actions block, and the trailing flags
                    // differ from branch 0's accordingly.
                    ScreenScaffold.show(null, appBar, actions, onClick, impl, 384, 1)
                }
                UnitValue.INSTANCE
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Same shape as branch 3, but the actions come from the content holder and
                    // state, and the back action is a GemsBackLambda over the result handler.
                    val title = StringResources.string(composer, 2131952204)
                    val appBar = TopAppBarState(title, null)
                    val contentHolder = third as ContentHolder
                    val state = second as MutableValue
                    val actions = ComposableBlocks.create(-453426272, ContentLambda(8, contentHolder, state), composer)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1467119761)
                    val navResultHandler = first as NavResultHandler
                    val changed = impl.changed(navResultHandler)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === ComposerDefaults.empty) {
                        remembered = GemsBackLambda(navResultHandler, 14)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Callback
                    impl.endGroup(false)
                    ScreenScaffold.show(null, appBar, actions, onClick, impl, 384, 1)
                }
                UnitValue.INSTANCE
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The pager state is wrapped in a cached PagerLambda for the content's click
                    // callback.
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1305593201)
                    val pagerState = first as PagerState
                    val changed = impl.changed(pagerState)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === ComposerDefaults.empty) {
                        remembered = PagerLambda(pagerState, 4)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Callback
                    impl.endGroup(false)
                    // Both Gacha values are read from the observable states in second and third on
                    // every pass, so a change to either reaches gachaContent on the next
                    // recomposition.
                    GachaScreensKt.gachaContent(
                        onClick,
                        (second as ObservableState).value as Gacha,
                        (third as ObservableState).value as Gacha,
                        null,
                        impl,
                        576
                    )
                }
                UnitValue.INSTANCE
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Draws a rounded card holding a header with icon and heading, an optional
                    // message, a box hosting the context panel, and a full-width retry button. The
                    // card node stays open until the final endGroup(true).
                    val modifier = ModifierCompanion.INSTANCE
                    val card = androidx.compose.foundation.a_2.b(modifier, AppColors.surface, RoundedShapes.rounded(8f))
                    val padding = 16f
                    val paddedCard = androidx.compose.foundation.layout.a_2.m(card, padding)
                    val centerVertically = Alignments.centerVertically
                    val columnPolicy = LinePolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val impl = composer as ComposerImpl
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, paddedCard)
                    val nodeFactory = NodeFunctions.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeFunctions.setMeasurePolicy
                    NodeUpdater.applySetter(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeFunctions.setLocals
                    NodeUpdater.applySetter(setLocals, composer, columnLocals)
                    val setKeyHash = NodeFunctions.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        KeyHashUpdater.update(columnHash, impl, columnHash, setKeyHash)
                    }
                    val setModifier = NodeFunctions.setModifier
                    NodeUpdater.applySetter(setModifier, composer, columnMaterialized)
                    // The 12 value is reused below as the header's bottom padding, the spacer
                    // under the message and the retry button's corner radius.
                    val bottomPadding = 12f
                    val headerModifier =
                        androidx.compose.foundation.layout.a_2.p(modifier, padding, padding, padding, bottomPadding)
                    val headerPolicy =
                        LinePolicies.measurePolicy(Arrangements.spacedBy(6f), centerVertically, composer, 54)
                    val headerHash = impl.compoundKeyHash
                    val headerLocals = impl.currentLocals()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.applySetter(setMeasurePolicy, composer, headerPolicy)
                    NodeUpdater.applySetter(setLocals, composer, headerLocals)
                    if (impl.inserting || impl.rememberedValue() != headerHash) {
                        KeyHashUpdater.update(headerHash, impl, headerHash, setKeyHash)
                    }
                    NodeUpdater.applySetter(setModifier, composer, headerMaterialized)
                    val iconModifier = androidx.compose.foundation.layout.c_2.o(modifier, 78f, 34f)
                    val painter = Painters.fromResource(2131231120, composer, 0)
                    val accent = AppColors.accent
                    // The icon is tinted with the accent colour, which is also the retry button's
                    // background.
                    Icons.icon(painter, null, iconModifier, accent, composer, 440, 0)
                    val heading = StringResources.string(composer, 2131952259)
                    val typography = Typographies.DEFAULT
                    val bodyStyle = typography.body
                    val textColor = Palette.contentColor
                    // The heading uses the body typography with its colour swapped for the
                    // palette's content colour; every other style field is kept.
                    Texts.text(
                        heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copyOf(bodyStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534
                    )
                    // Closes the header node, so the message, panel box and button become later
                    // children of the card.
                    impl.endGroup(true)
                    // The message sits in its own replace group so the slot layout stays stable
                    // whether first is null, drawing nothing, or a string, drawing a 12-size
                    // caption followed by a 12 spacer.
                    impl.startReplaceGroup(163317622)
                    val message = first as String?
                    if (message != null) {
                        val fontSize = com.google.android.material.sidesheet.a_2.M(12)
                        val lineHeight = com.google.android.material.sidesheet.a_2.L(15.6)
                        val messageWeight = Weight.NORMAL
                        Texts.text(
                            message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.copyOf(
                                typography.caption, textColor, fontSize, messageWeight, null, 0L, null, 0,
                                lineHeight, null, null, 16646136
                            ),
                            composer, 0, 0, 65534
                        )
                        Spacers.verticalSpace(bottomPadding, composer, 6)
                    }
                    impl.endGroup(false)
                    val panelModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 30f, 7
                    )
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxHash = impl.compoundKeyHash
                    val boxLocals = impl.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(composer, panelModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.applySetter(setMeasurePolicy, composer, boxPolicy)
                    NodeUpdater.applySetter(setLocals, composer, boxLocals)
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        KeyHashUpdater.update(boxHash, impl, boxHash, setKeyHash)
                    }
                    NodeUpdater.applySetter(setModifier, composer, boxMaterialized)
                    // third must be an Android Context, and the panel is drawn inside the box node
                    // opened just above.
                    ContextPanel.panel(third as Context, composer, 8)
                    // Closes the panel box before the retry button is added as the card's last
                    // child.
                    impl.endGroup(true)
                    val buttonModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                        accent,
                        RoundedShapes.rounded(bottomPadding)
                    )
                    impl.startReplaceGroup(163350726)
                    val loadingController = second as LoadingController
                    val changed = impl.changed(loadingController)
                    // The retry callback is rebuilt only when a different LoadingController
                    // arrives; otherwise the same RetryLambda is reused across passes.
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === ComposerDefaults.empty) {
                        remembered = RetryLambda(loadingController, 29)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Callback
                    impl.endGroup(false)
                    // The button's content is ButtonContents.retryLabel, and it fills the width
                    // through the modifier built just above.
                    Buttons.button(
                        onClick, buttonModifier, false, null, null, null, null, null, null,
                        ButtonContents.retryLabel, composer, 805306368, 508
                    )
                    // Closes the card node opened at the start of this branch, balancing its
                    // startReusableNode.
                    impl.endGroup(true)
                }
                UnitValue.INSTANCE
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Fallback for any variant outside 0 to 6: a search top bar whose count is
                    // first's total, so a total of 42 is passed as 42. The query callback forwards
                    // to the controller through QueryLambda, and the back action is a
                    // SearchBackLambda over the navigator.
                    val total = (first as SearchResults).total
                    val title = StringResources.string(composer, 2131951931)
                    val appBar = TopAppBarState(title, null)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1176835026)
                    val controller = second as ScreenController
                    // The two callbacks use separate replace groups, so each has its own
                    // remembered slot and is rebuilt only when its own captured object changes.
                    val queryChanged = impl.changed(controller)
                    var queryRemembered = impl.rememberedValue()
                    val empty = ComposerDefaults.empty
                    if (queryChanged || queryRemembered === empty) {
                        queryRemembered = QueryLambda(controller, 22)
                        impl.updateRememberedValue(queryRemembered)
                    }
                    val onQuery = queryRemembered as ValueCallback
                    impl.endGroup(false)
                    val count: Int = total
                    impl.startReplaceGroup(1176830079)
                    val navigator = third as Navigator
                    val backChanged = impl.changed(navigator)
                    var backRemembered = impl.rememberedValue()
                    if (backChanged || backRemembered === empty) {
                        backRemembered = SearchBackLambda(navigator, 2)
                        impl.updateRememberedValue(backRemembered)
                    }
                    val onBack = backRemembered as Callback
                    impl.endGroup(false)
                    SearchScreens.searchTopBar(onQuery, null, count, appBar, null, onBack, impl, 0)
                }
                UnitValue.INSTANCE
            }
        }
    }
}
