/*
 * Renders one item of a lazy list or lazy grid, with `tag` choosing which of eight item kinds an
 * instance draws. Each call receives an item scope, an index, a Composer and changed flags. It
 * reads the element at that index from `items` and casts `handler` to the callback type that kind
 * needs. It then emits the item's composable inside a replaceable group. Before rendering, every
 * branch asks `canSkip` whether inputs are unchanged and composition is skipping, and if so jumps
 * to the group end. Groups and layout nodes are opened and closed in pairs so the Composer's slot
 * table stays consistent.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm.ui.ComposeUiHelpers
import app.settings.BlockedCharacter
import app.character.ui2.CoinScreens
import app.character.ui2.CoinViews
import app.character.ui2.GenericEvent
import app.feed.PostGridItemState
import app.gacha.StickerSlot
import app.elralin.FlashSale
import app.elralin.HolidaySale
import app.elralin.Normal
import app.elralin.ProductState
import app.home2.CharactersViewModel
import app.monetize.DispatcherCallback
import app.navigation.NavResultHandler
import app.navigation.NavResultHandler2
import app.profile.ActionDispatcher
import app.profile.ClickAction
import app.notification.model.NotificationState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.common.ActionListener
import app.ui.common.PostCard
import app.ui.components.ComposeUtils as ComponentsUtils
import app.ui.content.MediaThumbnail
import app.ui.modifier.debouncedClickable
import app.ui.support.UiUtils
import app.ui3.UiHelpers
import app.ui7.ComposeUtils
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.gacha.model.GachaProbability
import com.prinovio.loki.domain.monetize.model.CoinHistory
import kotlin.jvm.internal.Lambda

/**
 * `items` is only read by index and `handler` is cast to a different type per tag, so a handler of
 * the wrong type fails with ClassCastException at render time. Tags 0 to 6 pick a specific kind,
 * and any other value, negative ones included, renders CoinHistory rows.
 */
class ContentItemRenderer(
    val items: List<*>,
    val handler: Any?,
    val tag: Int
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    // Mirrors the generated change-detection of a lazy list item: true when nothing changed and the group can be skipped
    private fun canSkip(scope: Any, index: Int, composer: Composer, changed: Int): Boolean {
        // `dirty` starts as the caller's flags, and bits the caller left empty are filled in by
        // asking the Composer directly.
        var dirty = changed
        // When neither bit of 6 is set, the caller gave no information about the scope, so 4 is
        // recorded if it changed and 2 if it is equal.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The index works the same way in the 0x30 bits: 32 when it changed, 16 when it is equal.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs `dirty` masked by 0x93 to equal 146 (bits 2, 16 and 128 set, bit 1 clear)
        // and `composer.skipping`. Example: `changed` = 0 with an equal scope and index gives
        // dirty 18, and 18 and 0x93 is 18, so the item still renders. Bit 128 can only come from
        // the caller's `changed`.
        return (dirty and 0x93) == 146 && composer.skipping
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (tag) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // On a skip nothing is read from `items`, and the content already composed for
                // this index is kept.
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as ProductState
                    composer.startReplaceableGroup(-346189479)
                    // One dispatcher receives clicks from all three product kinds. Only the first
                    // ClickAction argument differs between the FlashSale, Normal and HolidaySale
                    // branches.
                    val dispatcher = handler as ActionDispatcher

                    // Each subtype has its own inner group key, so an index that switches between
                    // product kinds gets its slots replaced rather than reused.
                    when (item) {
                        is FlashSale -> {
                            composer.startReplaceableGroup(-346204298)
                            UiUtils.FlashSaleItem(
                                item,
                                Modifier.clip(RoundedCornerShape(16.dp))
                                    .debouncedClickable(1000L, ClickAction(1, dispatcher, item)),
                                composer,
                                0
                            )
                            composer.endReplaceableGroup()
                        }

                        is Normal -> {
                            composer.startReplaceableGroup(-344994151)
                            ComposeUiHelpers.NormalProductItem(
                                item,
                                Modifier.clip(RoundedCornerShape(16.dp))
                                    .debouncedClickable(1000L, ClickAction(2, dispatcher, item)),
                                composer,
                                0
                            )
                            composer.endReplaceableGroup()
                        }

                        is HolidaySale -> {
                            composer.startReplaceableGroup(-343781772)
                            ComposeUtils.HolidaySaleItem(
                                item,
                                Modifier.clip(RoundedCornerShape(16.dp))
                                    .debouncedClickable(1000L, ClickAction(3, dispatcher, item)),
                                composer,
                                0
                            )
                            composer.endReplaceableGroup()
                        }

                        else -> {
                            // A ProductState that is none of the three handled subtypes opens and
                            // closes an empty group, then throws NoWhenBranchMatchedException.
                            composer.startReplaceableGroup(681569258)
                            composer.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composer.endReplaceableGroup()
                }
            }

            1 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    // Grid post states are drawn on the card background with square corners. The
                    // click action is built from the NavResultHandler and the item state.
                    val item = items[index] as PostGridItemState
                    composer.startReplaceableGroup(250804599)
                    ComponentsUtils.PostGridItem(
                        item,
                        Modifier.background(AppColors.CardBackground, RectangleShape),
                        ClickAction(4, handler as NavResultHandler, item),
                        composer,
                        8
                    )
                    composer.endReplaceableGroup()
                }
            }

            2 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    // Posts in this grid are drawn as PostCard, with a plain clickable that wraps
                    // the NavResultHandler2 and the post.
                    val post = items[index] as Post
                    composer.startReplaceableGroup(87254256)
                    PostCard(
                        post,
                        Modifier.clickable(onClick = ClickAction(6, handler as NavResultHandler2, post)),
                        composer,
                        8
                    )
                    composer.endReplaceableGroup()
                }
            }

            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    // Each probability row is built as an inline Row: a fixed 54.dp group of star
                    // icons, a weighted title, and the rate at the end. For the stripe, an
                    // `indexOf` result of 0 or 2 leaves the row transparent, while 1, or -1 for an
                    // element not found, uses RowHighlight at half alpha.
                    val item = items[index] as GachaProbability
                    composer.startReplaceableGroup(1793683170)

                    // Rows alternate their background by position in the list
                    val rowModifier = Modifier
                        .fillMaxWidth(1.0f)
                        .background(
                            if ((handler as StickerSlot).indexOf(item) % 2 == 0) Color.Transparent
                            else AppColors.RowHighlight.copy(alpha = 0.5f),
                            RectangleShape
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                    // The outer row spreads its children with SpaceBetween and centres them
                    // vertically.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts. They are written into the node once it exists.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On recomposition the node
                    // already at this position is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, so an unchanged hash is not applied again on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

                    // The star group is a nested row of fixed width, so titles line up across rows
                    // whatever the rarity.
                    val starsModifier = Modifier.width(54.dp)
                    val starsPolicy = rowMeasurePolicy(Arrangement.spacedBy(2.dp), Alignment.Top, composer, 6)
                    val starsKeyHash = composer.compoundKeyHash
                    val starsLocals = composer.currentCompositionLocalMap
                    val starsMaterialized = composer.materializeModifier(starsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(starsPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(starsLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != starsKeyHash) {
                        composer.updateRememberedValue(starsKeyHash)
                        composer.apply(starsKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(starsMaterialized, ComposeUiNode.SetModifier)

                    composer.startReplaceableGroup(-348727451)
                    val starCount = item.rarity
                    // One 12.dp icon is drawn per rarity point, so rarity 3 draws three icons.
                    // Zero or a negative rarity draws none and leaves the 54.dp slot empty.
                    repeat(starCount) {
                        Image(
                            painterResource(R.drawable.icon, composer, 0),
                            null,
                            Modifier.size(12.dp),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            440,
                            120
                        )
                    }
                    composer.endReplaceableGroup()
                    // This closes the star row node, so the two Text calls below become children
                    // of the outer row.
                    composer.endNode()

                    // `weight(1f)` gives the title all the width left after the star slot and the
                    // rate text, and the padding keeps it apart from both.
                    val titleModifier = with(RowScopeInstance) { Modifier.weight(1f) }.padding(horizontal = 12.dp)
                    val typography = AppTypography
                    val textColor = Color.White
                    // The title uses titleSmall in white with a 16.9.sp line height. The rate
                    // below uses bold bodySmall in the same colour.
                    val titleStyle = typography.titleSmall.copy(color = textColor, lineHeight = 16.9.sp)
                    Text(
                        item.name, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65532
                    )
                    val rateStyle = typography.bodySmall.copy(color = textColor, fontWeight = FontWeight.Bold)
                    Text(
                        item.rate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        rateStyle, composer, 0, 0, 65534
                    )
                    // This closes the outer row node opened at the start of this branch.
                    composer.endNode()
                    composer.endReplaceableGroup()
                }
            }

            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as NotificationState
                    composer.startReplaceableGroup(-1535063176)
                    composer.startReplaceableGroup(-2127726775)
                    // The click callback is kept in the slot table and reused across
                    // recompositions. It is rebuilt only on first composition, while the slot
                    // still holds Composer.Empty, or when the handler or the item compares as
                    // changed.
                    val onItemClick = handler as Function1<*, *>
                    // The non-short-circuit `or` makes both `changed` calls run every time. Each
                    // call takes its own slot, so skipping the second would shift the slots read
                    // after it.
                    val invalid = composer.changed(onItemClick) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickAction(7, onItemClick, item)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    UiHelpers.NotificationItem(null, onClick as () -> Unit, item, composer, 0)
                    composer.endReplaceableGroup()
                }
            }

            5 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    val post = items[index] as Post
                    composer.startReplaceableGroup(463464219)
                    // Only the first media asset is shown. The third argument says whether more
                    // exist: 3 media entries give true, and 1 gives false.
                    val asset = post.media.firstOrNull()
                    composer.startReplaceableGroup(1538971918)

                    // A post with no media emits nothing, but both groups are still opened and
                    // closed, so the group structure is the same in both cases.
                    if (asset != null) {
                        MediaThumbnail(
                            asset.previewUrl,
                            asset.contentType,
                            post.media.size > 1,
                            null,
                            ClickAction(9, handler as ActionListener, post),
                            composer,
                            0
                        )
                    }

                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }

            6 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    // Blocked characters are drawn at a fixed 64.dp height. The event is built
                    // from the view model and the item.
                    val item = items[index] as BlockedCharacter
                    composer.startReplaceableGroup(1327342624)
                    CoinScreens.CharacterItem(
                        item,
                        GenericEvent(0, handler as CharactersViewModel, item),
                        Modifier.height(64.dp),
                        composer,
                        384
                    )
                    composer.endReplaceableGroup()
                }
            }

            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (canSkip(scope, index, composer, changed)) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as CoinHistory
                    composer.startReplaceableGroup(746829731)
                    val title = item.title
                    // `createdAt` is multiplied by 1000 and passed on as milliseconds, so 90
                    // becomes 90000.
                    val timeMillis = 1000L * item.createdAt
                    // The coin count is the signed change in balance: 100 to 150 gives 50, and 100
                    // to 80 gives -20.
                    val coinCount = item.afterAmount - item.beforeAmount
                    composer.startReplaceableGroup(-1638466961)
                    val dispatcher = handler as ActionDispatcher
                    // The remembered callback depends only on the dispatcher, not on the row's
                    // item. It is rebuilt only when the dispatcher changes, and every row's
                    // callback passes the same argument 1 with no item data.
                    val invalid = composer.changed(dispatcher)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DispatcherCallback(dispatcher, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    val modifier = Modifier.clickable(onClick = onClick as () -> Unit)
                    CoinViews.CoinHistoryItem(
                        title,
                        timeMillis,
                        coinCount,
                        item.coinName,
                        modifier,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
