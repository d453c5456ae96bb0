/*
 * Emits one of five UI fragments from a single composable lambda by driving the ComposerImpl
 * directly. Kind 0 lays out a title, a subtitle, and a row holding an image that follows a Boolean
 * state plus a caption. Kinds 1 and 2 emit one movable item per list entry, sized from the
 * constraints scope. Kind 3 shows four masked boxes for a String state, and any other kind shows
 * an input field bound to that String. Each node opened with startReusableNode must be closed with
 * end(true), and each replace or movable group with end(false), in strict nesting order.
 */
package app.chat.ui

import actions.StateAction
import common.Composables
import compat.NodeKeys
import androidx.compose.ui.text.font.FontWeight
import graphics.Colors
import handlers.StateUpdater
import image.ImageComposables
import inputs.InputFields
import layout.BoxPolicies
import layout.ConstraintsScope
import layout.RowPolicies
import layout.Spacing
import material.TextComposables
import model.ListEntry
import node.UiNodeOps
import palette.AppColors
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import runtime.RuntimeSupport
import runtime.ValueState
import shape.Shapes
import app.ui3.UiHelpers
import androidx.compose.ui.text.TextStyle
import theme.AppFonts
import theme.AppTypography
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.ListItems
import widgets.ModifierExtensions

// Composable lambda body shared by several screens; kind selects which content is emitted.
class ContentLambda2(
    val valueState: ValueState,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // When the 0x51 bits of changed equal 16 and the composer is skipping, the whole
                // group is skipped and none of the emission below runs.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    // Modifier from a_2.q with 10f in the second float slot and the others zero;
                    // the subtitle below uses 4f in the same slot.
                    val paddingValues = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
                    val text1: String = UiHelpers.stringResource(composer, 2131951870)
                    val titleSize = com.google.android.material.sidesheet.TextUnits.sp(16)
                    val titleLineHeight = com.google.android.material.sidesheet.TextUnits.sp(20.8)
                    val fontFamily = AppFonts.primary
                    val bold = FontWeight.bold
                    val titleColor = Colors.fromArgb(4294967295L)
                    TextComposables.text(
                        text1, paddingValues, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        TextStyle(titleColor, titleSize, bold, fontFamily, 0L, null, 3, titleLineHeight, null, 16613336),
                        composer, 48, 0, 65532,
                    )
                    val paddingValues2 = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val text2: String = UiHelpers.stringResource(composer, 2131951871)
                    val bodySize = com.google.android.material.sidesheet.TextUnits.sp(14)
                    val bodyLineHeight = com.google.android.material.sidesheet.TextUnits.sp(21)
                    val normal = FontWeight.normal
                    val subtitleColor = Colors.fromArgb(4294967295L)
                    val textStyle2 = TextStyle(subtitleColor, bodySize, normal, fontFamily, 0L, null, 3, bodyLineHeight, null, 16613336)
                    TextComposables.text(
                        text2, paddingValues2, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle2, composer, 48, 0,
                        65532,
                    )
                    // spacing is used twice: here as the row modifier's second float, and again as
                    // the value given to c_2.n for the image, so changing it affects both.
                    val spacing = 24f
                    val paddingValues4 = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 27f, 5)
                    // Children of the row are spaced 6f apart and centred vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Spacing.spacedBy(6f), Alignments.centerVertically, composer, 54)
                    val impl = composer as ComposerImpl
                    // The key hash and composition locals are read before startReusableNode, so
                    // they come from the enclosing position; they are then written into the new or
                    // reused node.
                    val rowHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materialize(composer, paddingValues4)
                    val rowFactory = UiNodeOps.factory
                    // Opens the row node. On first composition a node is created from the factory;
                    // on recomposition the existing node is reused, and the properties below are
                    // re-applied either way. It is closed by end(true) at the end of this branch.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowFactory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeSupport.setNodeProperty(UiNodeOps.setMeasurePolicy, composer, rowPolicy)
                    RuntimeSupport.setNodeProperty(UiNodeOps.setLocals, composer, rowLocals)
                    val rowKeyHashSetter = UiNodeOps.setCompositeKeyHash
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, so ordinary recomposition skips the setter.
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        NodeKeys.updateCompositeKeyHash(rowHash, impl, rowHash, rowKeyHashSetter)
                    }
                    RuntimeSupport.setNodeProperty(UiNodeOps.setModifier, composer, rowModifier)
                    val paddingValues5 = ModifierExtensions.clip(
                        androidx.compose.foundation.layout.c_2.n(modifier, spacing),
                        Shapes.circle,
                    )
                    // The replace group keeps the remembered toggle action in a stable slot;
                    // end(false) closes it right after.
                    impl.startReplaceGroup(1106733577)
                    var remembered: Any? = impl.rememberedValue()
                    val state = valueState
                    // ComposerCompanion.empty marks an unfilled slot, so StateAction is built once
                    // on first composition and reused afterwards. Unlike the input-field branch, a
                    // later change of valueState does not rebuild it.
                    if (remembered === ComposerCompanion.empty) {
                        remembered = StateAction(state, 12)
                        impl.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onToggle = remembered as () -> Unit
                    impl.end(false)
                    // onToggle is handed to a_2.f together with the clipped modifier, so the
                    // image's modifier carries the remembered action.
                    val paddingValues6 = androidx.compose.foundation.a_2.f(paddingValues5, false, null, onToggle, 7)
                    // state.value must be a Boolean or the cast throws. true selects the first
                    // drawable id and false the second, so the picture follows the state on each
                    // recomposition.
                    ImageComposables.image(
                        Composables.painterResource(
                            if (state.value as Boolean) 2131231161 else 2131231162,
                            composer,
                            0,
                        ),
                        "",
                        paddingValues6,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120,
                    )
                    val length6: String = UiHelpers.stringResource(composer, 2131951872)
                    val captionSize = com.google.android.material.sidesheet.TextUnits.sp(14)
                    val captionLineHeight = com.google.android.material.sidesheet.TextUnits.sp(21)
                    val captionColor = Colors.fromArgb(4294967295L)
                    // The caption takes no modifier, unlike the two texts above, and sits after
                    // the image inside the row.
                    TextComposables.text(
                        length6, null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        TextStyle(captionColor, captionSize, normal, fontFamily, 0L, null, 3, captionLineHeight, null, 16613336),
                        composer, 0, 0, 65534,
                    )
                    // Closes the row node opened by startReusableNode; without it, everything
                    // composed afterwards would nest inside the row.
                    impl.end(true)
                }
            }
            1, 2 -> {
                // For kinds 1 and 2 the receiver must be a ConstraintsScope, and its maxWidth and
                // maxHeight size every item.
                val scope = receiver as ConstraintsScope
                // When the caller left the scope bits (0xe) unset, the composer is asked directly:
                // 4 means the scope changed and 2 means unchanged. For example, changed 16 with an
                // unchanged scope gives dirty 18, so dirty and 0x5b equals 18 and the group may be
                // skipped.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val entries = (valueState.value as () -> Any?).invoke() as List<ListEntry>?
                    if (entries != null) {
                        for (element in entries) {
                            val id: String = element.id
                            val impl = composer as ComposerImpl
                            // A movable group keyed by the entry id lets an item keep its
                            // composition state when entries are reordered. Kinds 1 and 2 use
                            // different group keys.
                            impl.startMovableGroup(if (kind == 1) 1609650096 else 803555390, id)
                            // Every item receives the scope's max width and max height.
                            ListItems.itemRow(element, null, false, scope.maxWidth(), scope.maxHeight(), null, null, null, null, impl, 0, 486)
                            impl.end(false)
                        }
                    }
                }
            }
            3 -> {
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val boxModifier = EmptyModifier.instance
                    val boxHeight = 60f
                    // The row modifier uses c_2.h with boxHeight 60f; children are spaced 16f
                    // apart and top-aligned.
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(boxModifier, boxHeight)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Spacing.spacedBy(16f), Alignments.top, composer, 6)
                    val impl = composer as ComposerImpl
                    val rowHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap
                    val materializedRow = ComposedModifiers.materialize(composer, rowModifier)
                    val rowFactory = UiNodeOps.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowFactory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeSupport.setNodeProperty(UiNodeOps.setMeasurePolicy, composer, rowPolicy)
                    RuntimeSupport.setNodeProperty(UiNodeOps.setLocals, composer, rowLocals)
                    val rowKeyHashSetter = UiNodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        NodeKeys.updateCompositeKeyHash(rowHash, impl, rowHash, rowKeyHashSetter)
                    }
                    RuntimeSupport.setNodeProperty(UiNodeOps.setModifier, composer, materializedRow)
                    // Every entered character is shown as a mask symbol.
                    val value = valueState.value as String
                    // editorConfig ends up with value.length entries, every one of them the string
                    // "*".
                    val editorConfig = ArrayList<String>(value.length)
                    for (i in 0 until value.length) {
                        value[i]
                        editorConfig.add("*")
                    }
                    // The replace group wraps the box loop and is closed by end(false) after the
                    // loop, before the row's end(true).
                    impl.startReplaceGroup(-2023221258)
                    // Always exactly four boxes, whatever the input length. Box i shows
                    // editorConfig[i], or empty text when the input is shorter, and characters
                    // past the fourth get no box. For example, value "12" gives two entries, so
                    // boxes 0 and 1 show * and boxes 2 and 3 stay blank.
                    for (i in 0 until 4) {
                        // The box modifier chains c_2.r with 48f, c_2.h with boxHeight, and a_2.b
                        // with the box background colour and Shapes.rounded(4).
                        val paddingValues4 = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.c_2.r(boxModifier, 48f),
                                boxHeight,
                            ),
                            AppColors.boxBackground,
                            Shapes.rounded(4),
                        )
                        // Each box centres its single text child.
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                        val boxHash = impl.compoundKeyHash
                        val boxLocals = impl.currentCompositionLocalMap
                        val materializedBox = ComposedModifiers.materialize(composer, paddingValues4)
                        val boxFactory = UiNodeOps.factory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(boxFactory)
                        } else {
                            impl.useNode()
                        }
                        RuntimeSupport.setNodeProperty(UiNodeOps.setMeasurePolicy, composer, boxPolicy)
                        RuntimeSupport.setNodeProperty(UiNodeOps.setLocals, composer, boxLocals)
                        val boxKeyHashSetter = UiNodeOps.setCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != boxHash) {
                            NodeKeys.updateCompositeKeyHash(boxHash, impl, boxHash, boxKeyHashSetter)
                        }
                        RuntimeSupport.setNodeProperty(UiNodeOps.setModifier, composer, materializedBox)
                        val digit: String = editorConfig.getOrNull(i) ?: ""
                        TextComposables.text(
                            digit,
                            null,
                            AppColors.digitText,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            AppTypography.instance.label,
                            composer,
                            0,
                            0,
                            65530,
                        )
                        // Closes box i's node, pairing with the startReusableNode inside this
                        // iteration.
                        impl.end(true)
                    }
                    impl.end(false)
                    impl.end(true)
                }
            }
            else -> {
                // Fallback for every kind outside 0 to 3: an input field bound to the String held
                // in valueState.
                val state = valueState
                val value = state.value as String
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-216734613)
                // Unlike the toggle in kind 0, the StateUpdater is rebuilt whenever the valueState
                // instance changes, so the callback writes to the current state.
                val stateChanged = impl.changed(state)
                var remembered: Any? = impl.rememberedValue()
                if (stateChanged || remembered === ComposerCompanion.empty) {
                    remembered = StateUpdater(state, 20)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onValueChange = remembered as (String) -> Unit
                impl.end(false)
                // The field shows the current value and reports edits through onValueChange; 3120
                // is passed through as the call's changed flags.
                InputFields.inputField(
                    value,
                    onValueChange,
                    androidx.compose.foundation.layout.a_2.q(EmptyModifier.instance, 0.0f, 25f, 0.0f, 14f, 5),
                    null,
                    impl,
                    3120,
                )
            }
        }
    }
}
