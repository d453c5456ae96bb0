/*
 * Builds a card as a composable lambda: a full-width box holds a centered column, which holds an
 * inner column of title and description, then a full-width button. Variant 0 paints the card
 * background with white text and uses TitledButtonLabel for the button. Any other variant paints a
 * white background, adds a 60 dp image above black text, and uses ImageButtonLabel. Every layout
 * node follows the same sequence: read the key hash and locals, materialize the modifier, start a
 * reusable node, create it or reuse it, set its measure policy, locals, key hash and modifier, add
 * children, then end the node. The click handler is kept in composer memory and rebuilt only when
 * onClick changes.
 */
package alertdialog

import app.compose.ActionCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import spacing.ScreenSpacer
import theme.AccentPalette
import ui.colors.ComposePalette as Palette

/**
 * The modifier is applied only to the outer box, and every inner node starts from a plain
 * Modifier. The name is shown as the title, the description as centered body text, and onClick
 * runs when the button is pressed.
 */
class TitledTextContent(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val name: String,
    val description: String,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // The body is rebuilt unless the masked bits of p2 equal 2 while the composer is skipping.
        // In that case it goes to skipToGroupEnd and keeps the previous output.
        if ((p2 and 11) != 2 || !p1.skipping) {
            when (variant) {
                0 -> {
                    // Width is filled before padding, so the 16 dp acts as an outer margin. The
                    // clip then rounds the corners, and the rectangular background drawn after the
                    // clip follows those 8 dp corners.
                    val modifier2 = modifier.fillMaxWidth(1f)
                    val spacing = 16.dp
                    val modifier3 = modifier2.padding(spacing).clip(RoundedCornerShape(8.dp))
                        .background(Palette.cardBackground, RectangleShape)
                    // Outer box
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode, so they belong to the enclosing position rather than to
                    // the new node.
                    val keyHash = p1.compoundKeyHash
                    val compositionLocalMap = p1.currentCompositionLocalMap
                    val modifier4 = p1.materializeModifier(modifier3)
                    val uiNodeConstructor = ComposeUiNode.Constructor
                    // Each startReusableNode must be matched by an endNode. This branch opens
                    // three nodes (box, outer column, inner column), and they are closed at the
                    // three endNode calls below.
                    p1.startReusableNode()
                    // The node is created on first insertion; on later passes useNode reuses the
                    // node already in the tree.
                    if (p1.inserting) {
                        p1.createNode(uiNodeConstructor)
                    } else {
                        p1.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the value to the node when the node is new or the value
                    // differs from the last one written.
                    Updater<ComposeUiNode>(p1).set(boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(p1).set(compositionLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in a slot and applied only on insertion or when
                    // it differs, so a reused node with an unchanged hash is left alone.
                    if (p1.inserting || p1.rememberedValue() != keyHash) {
                        p1.updateRememberedValue(keyHash)
                        p1.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(p1).set(modifier4, setModifier)
                    // Padded, centered column
                    val plainModifier = Modifier
                    // This column padding sits inside the clipped background, so the content ends
                    // up 16 dp inside the card, and the card itself sits 16 dp inside the
                    // modifier's bounds.
                    val columnModifier = plainModifier.padding(spacing)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The outer column centers its children vertically and horizontally.
                    val outerColumnPolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontally, p1, 54)
                    val keyHash2 = p1.compoundKeyHash
                    val compositionLocalMap2 = p1.currentCompositionLocalMap
                    val modifier5 = p1.materializeModifier(columnModifier)
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(uiNodeConstructor)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(outerColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(compositionLocalMap2, setLocals)
                    if (p1.inserting || p1.rememberedValue() != keyHash2) {
                        p1.updateRememberedValue(keyHash2)
                        p1.apply(keyHash2, setKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(modifier5, setModifier)
                    // Title and description column
                    val innerColumnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, p1, 48)
                    val keyHash3 = p1.compoundKeyHash
                    val compositionLocalMap3 = p1.currentCompositionLocalMap
                    // A plain Modifier gives the inner column no padding or size of its own, so it
                    // wraps its texts.
                    val modifier6 = p1.materializeModifier(plainModifier)
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(uiNodeConstructor)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(innerColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(compositionLocalMap3, setLocals)
                    if (p1.inserting || p1.rememberedValue() != keyHash3) {
                        p1.updateRememberedValue(keyHash3)
                        p1.apply(keyHash3, setKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(modifier6, setModifier)
                    // This puts a 16 dp gap above the title.
                    ScreenSpacer.vertical(spacing, p1, 6)
                    // Typography is read from LocalTypography during composition, so the title
                    // follows the current theme's titleMedium style.
                    val typography = p1.consume(LocalTypography).titleMedium
                    val white = Color.White
                    // Only the text, the white color and the style are set; all other Text
                    // parameters keep their defaults.
                    Text(name,
                        null,
                        white,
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
                        typography,
                        p1,
                        384,
                        0,
                        65530)
                    // This puts a 4 dp gap between title and description.
                    ScreenSpacer.vertical(4.dp, p1, 6)
                    val caption = p1.consume(LocalTypography).bodyMedium
                    val textAlign = TextAlign.Center
                    // The description alone gets TextAlign.Center, so wrapped lines are centered
                    // within the text's width. The title only relies on the column's horizontal
                    // centering.
                    Text(description,
                        null,
                        white,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        caption,
                        p1,
                        384,
                        0,
                        65018)
                    // This closes the inner column, so the spacer and button that follow belong to
                    // the outer column.
                    p1.endNode()
                    ScreenSpacer.vertical(spacing, p1, 6)
                    val buttonShape = RoundedCornerShape(12.dp)
                    val primary = Palette.primary
                    val accentDark = AccentPalette.accentDark
                    val accentTint = AccentPalette.accentTint
                    // The arguments are, in order, the container, content, disabled container and
                    // disabled content colors.
                    val colorSpec = ButtonColors(primary, white, accentTint, accentDark)
                    val modifier7 = plainModifier.fillMaxWidth(1f)
                    // Click handler remembered per onClick
                    p1.startReplaceableGroup(-1436472147)
                    val onClick = this.onClick
                    // On first composition rememberedValue returns Composer.Empty, so a handler is
                    // built. After that, a new handler is built only when changed reports a
                    // different onClick.
                    val changed = p1.changed(onClick)
                    var clickAction = p1.rememberedValue()
                    if (changed || clickAction == Composer.Empty) {
                        clickAction = ActionCallback(28, onClick)
                        p1.updateRememberedValue(clickAction)
                    }
                    p1.endReplaceableGroup()
                    // The button fills the width with 12 dp rounded corners, and its label comes
                    // from TitledButtonLabel.content.
                    Button(clickAction as () -> Unit,
                        modifier7,
                        false,
                        buttonShape,
                        colorSpec,
                        null,
                        null,
                        null,
                        null,
                        TitledButtonLabel.content,
                        p1,
                        805306416,
                        484)
                    // The two endNode calls close the outer column and then the outer box, the
                    // reverse of the order in which they were opened.
                    p1.endNode()
                    p1.endNode()
                }
                else -> {
                    // This branch uses the same layout as variant 0 but on a white background. The
                    // modifier chain is built step by step: fill width, 16 dp margin, 8 dp rounded
                    // clip, then background.
                    val modifier2 = modifier.fillMaxWidth(1f)
                    val spacing = 16.dp
                    val modifier3 = modifier2.padding(spacing)
                    val corner = 8.dp
                    val modifier4 = modifier3.clip(RoundedCornerShape(corner))
                    val white = Color.White
                    val modifier5 = modifier4.background(white, RectangleShape)
                    // Outer box
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = p1.compoundKeyHash
                    val compositionLocalMap = p1.currentCompositionLocalMap
                    val modifier6 = p1.materializeModifier(modifier5)
                    val uiNodeConstructor = ComposeUiNode.Constructor
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(uiNodeConstructor)
                    } else {
                        p1.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(p1).set(boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(p1).set(compositionLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != keyHash) {
                        p1.updateRememberedValue(keyHash)
                        p1.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(p1).set(modifier6, setModifier)
                    // Padded, centered column
                    val plainModifier = Modifier
                    val columnModifier = plainModifier.padding(spacing)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val outerColumnPolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontally, p1, 54)
                    val keyHash2 = p1.compoundKeyHash
                    val compositionLocalMap2 = p1.currentCompositionLocalMap
                    val modifier7 = p1.materializeModifier(columnModifier)
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(uiNodeConstructor)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(outerColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(compositionLocalMap2, setLocals)
                    if (p1.inserting || p1.rememberedValue() != keyHash2) {
                        p1.updateRememberedValue(keyHash2)
                        p1.apply(keyHash2, setKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(modifier7, setModifier)
                    // Image, title and description column
                    val innerColumnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, p1, 48)
                    val keyHash3 = p1.compoundKeyHash
                    val compositionLocalMap3 = p1.currentCompositionLocalMap
                    val modifier8 = p1.materializeModifier(plainModifier)
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(uiNodeConstructor)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(innerColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(compositionLocalMap3, setLocals)
                    if (p1.inserting || p1.rememberedValue() != keyHash3) {
                        p1.updateRememberedValue(keyHash3)
                        p1.apply(keyHash3, setKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(modifier8, setModifier)
                    ScreenSpacer.vertical(spacing, p1, 6)
                    // The image is a drawable loaded with painterResource from a fixed resource id
                    // and drawn 60 dp square. It has no content description.
                    Image(painterResource(2131231203, p1, 0),
                        null,
                        plainModifier.size(60.dp),
                        null,
                        null,
                        0.0f,
                        null,
                        p1,
                        440,
                        120)
                    // The 8 dp corner radius is reused as the gap between the image and the title.
                    ScreenSpacer.vertical(corner, p1, 6)
                    val typography = p1.consume(LocalTypography).titleMedium
                    val black = Color.Black
                    // The text is black because it sits on a white background; apart from that,
                    // the two texts match variant 0.
                    Text(name,
                        null,
                        black,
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
                        typography,
                        p1,
                        384,
                        0,
                        65530)
                    ScreenSpacer.vertical(4.dp, p1, 6)
                    val caption = p1.consume(LocalTypography).bodyMedium
                    val textAlign = TextAlign.Center
                    Text(description,
                        null,
                        black,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        caption,
                        p1,
                        384,
                        0,
                        65018)
                    // This closes the image-and-text column; the spacer and button below go in the
                    // outer column.
                    p1.endNode()
                    ScreenSpacer.vertical(spacing, p1, 6)
                    val buttonShape = RoundedCornerShape(12.dp)
                    val primary = Palette.primary
                    val accentDark = AccentPalette.accentDark
                    val accentTint = AccentPalette.accentTint
                    val colorSpec = ButtonColors(primary, white, accentTint, accentDark)
                    val modifier9 = plainModifier.fillMaxWidth(1f)
                    // Click handler remembered per onClick
                    p1.startReplaceableGroup(-351430073)
                    val onClick = this.onClick
                    val changed = p1.changed(onClick)
                    var clickAction = p1.rememberedValue()
                    if (changed || clickAction == Composer.Empty) {
                        // CallbackInvoker with variant 1 calls its callback if it is not null and
                        // returns Unit, so each press runs onClick once.
                        clickAction = CallbackInvoker(1, onClick)
                        p1.updateRememberedValue(clickAction)
                    }
                    p1.endReplaceableGroup()
                    // This button matches variant 0 except that its label comes from
                    // ImageButtonLabel.content.
                    Button(clickAction as () -> Unit,
                        modifier9,
                        false,
                        buttonShape,
                        colorSpec,
                        null,
                        null,
                        null,
                        null,
                        ImageButtonLabel.content,
                        p1,
                        805306416,
                        484)
                    // These calls close the outer column and then the outer box, balancing the
                    // three startReusableNode calls in this branch.
                    p1.endNode()
                    p1.endNode()
                }
            }
            // Returning here keeps a composed pass from reaching skipToGroupEnd.
            return
        }
        // This is reached only in the skip case: the composer jumps past this group and keeps its
        // existing nodes unchanged.
        p1.skipToGroupEnd()
    }
}
