/*
 * Renders the row for one index of a lazy list, and kind decides how items, selection, extra and
 * onSelect are read. Kind 0 builds a FollowingRow for a CharacterFollowing with a toggle handler
 * and a click task. Kind 1 passes a CharacterSimple, its selected flag and edge padding to a_2.b.
 * Any other kind renders a TtsProduct through ProductItem, with two callbacks remembered around a
 * selected-tab state. Each branch sits in its own replace group, and the whole row is skipped when
 * Compose reports no change.
 */
package app.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notification.NotificationActionHandler
import app.product.ui.ProductItem
import app.product.ui.ProductStateLambda
import app.product.ui.ValueConsumer
import com.google.android.material.sidesheet.a_2
import com.prinovio.loki.domain.contents.model.CharacterSimple
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.user.model.CharacterFollowing
import kotlin.jvm.internal.Lambda

/**
 * selection and extra are untyped and cast per kind: a CharacterProfileViewModel and a
 * MutableState for kind 0, a String id and a List for kind 1, and a function returning TtsProduct
 * items and a MutableState<String> otherwise.
 */
class ItemListContent(val items: List<Any?>, val selection: Any?, val extra: Any?, val onSelect: Function1<*, *>, val kind: Int) :
        Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Here kind is fixed to 2: profileId becomes selection, searchQuery becomes extra, the state
     * compared with each product's fileName, and callbacks becomes onSelect.
     */
    constructor(
        items: List<Any?>,
        profileId: () -> List<*>,
        callbacks: NotificationActionHandler,
        searchQuery: MutableState<String>,
    ) : this(items, profileId, searchQuery, callbacks, 2)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: the item is skipped when neither the scope nor the index changed
        var dirty = changed
        // When the caller gave no information about scope, the composer is asked: 4 records a
        // change and 2 records none.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Index uses the next two bits in the same way: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The test requires 2, 16 and 128 set and bit 0 clear. For example, changed = 0 with both
        // checks unchanged gives 18, which fails for lack of 128, so the row is recomposed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val following = items[index] as CharacterFollowing
                composer.startReplaceGroup(-1235990925)
                val characterId = following.characterId
                // The toggle handler captures the row item, the view model and the state, and the
                // click task wraps onSelect with the same item under task kind 0.
                FollowingComposables.FollowingRow(
                    characterId,
                    following.name,
                    following.imageUrl,
                    following.description,
                    null,
                    FollowingToggleHandler(following, selection as CharacterProfileViewModel, extra as MutableState<*>),
                    SwitchableTask(0, onSelect, following),
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            1 -> {
                val item = items[index]
                val characterSimple = item as CharacterSimple
                composer.startReplaceGroup(746546972)
                val withIndex = index
                var modifier: Modifier = Modifier
                // The first and last items get extra padding at the outer edge
                if (withIndex == 0) {
                    modifier = modifier.padding(start = 20.dp)
                } else if (withIndex == (extra as List<*>).size - 1) {
                    modifier = modifier.padding(end = 20.dp)
                }
                val characterId = characterSimple.characterId
                val selectedId = (selection as String)
                // A row counts as selected when the id held in selection equals this character's
                // id.
                val isSelected = (selectedId == characterId)
                a_2.b(
                    isSelected,
                    characterSimple,
                    SwitchableTask(12, onSelect as NotificationActionHandler, characterSimple),
                    modifier,
                    composer,
                    64
                )
                composer.endReplaceGroup()
            }
            else -> {
                val item = items[index] as TtsProduct
                composer.startReplaceGroup(1021000777)
                val isOwned = item.isOwned
                // The selection function runs on every recomposition of this row, and contains
                // scans its whole result.
                val contains = (selection as Function0<List<TtsProduct>>).invoke().contains(item)
                val selectedTab = extra as MutableState<String>
                val isSelected = (selectedTab.value == item.fileName)
                composer.startReplaceGroup(1279870456)
                // The slot holds Composer.Empty only on the first composition at this position, so
                // the ProductStateLambda is built once and reused afterwards.
                var stateLambda = composer.rememberedValue()
                if (stateLambda === Composer.Empty) {
                    stateLambda = ProductStateLambda(selectedTab, 0)
                    composer.updateRememberedValue(stateLambda)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1279873574)
                // The ValueConsumer is remembered the same way, in its own group, so the two slots
                // never collide.
                var consumer = composer.rememberedValue()
                if (consumer === Composer.Empty) {
                    consumer = ValueConsumer(selectedTab, 0)
                    composer.updateRememberedValue(consumer)
                }
                composer.endReplaceGroup()
                // onSelect is handed on as a NotificationActionHandler, so for the secondary
                // constructor it is the callbacks argument that arrives here.
                ProductItem(
                    isOwned,
                    contains,
                    item,
                    isSelected,
                    stateLambda as () -> Unit,
                    consumer as (String) -> Unit,
                    onSelect as NotificationActionHandler,
                    composer,
                    221696
                )
                composer.endReplaceGroup()
            }
        }
    }
}
