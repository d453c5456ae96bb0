/*
 * Builds composable item content for lazy lists, a lazy grid, a pager and animated navigation from
 * one four-argument function object whose integer kind picks the branch. Each branch casts its
 * arguments to a scope, an index or back-stack entry, a Composer and a changed bitmask. It also
 * casts the list, holder and callback fields to the types that branch needs. Kinds 0 to 5 render
 * electric items, carousel pages, characters, episodes, saved posts and weekday chips, and can
 * skip recomposition through the changed bits. Every other kind shows a navigation entry inside
 * its owner providers.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.avatar.state.ElectricsLoaded
import app.events.EventState
import app.events.LikeEvent
import app.ui.action.ActionLambda
import app.ui.action.EpisodeClickHandler
import app.ui.carousel.CarouselDefaults
import app.ui.carousel.CarouselScope
import app.ui.carousel.CarouselState
import app.ui.compose.applyCompositeKeyHash
import app.ui.compose.groupedStringResource
import app.ui.compose.unmatchedGroupException
import app.ui.content.EpisodeCard
import app.ui.content.ItemClickAction
import app.ui.electric.ElectricItem
import app.ui.lambda.EntryContentLambda
import app.ui.post.PostThumbnail
import app.ui.saved.SavedPostsViewModel
import app.result.PostPreview
import app.result.SavedPostsScreenState
import app.ui.schedule.ScheduleViewModel
import app.ui.weekday.WeekdayChip
import com.google.android.material.sidesheet.CharacterDetailItem
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.monetize.model.Electric
import java.time.DayOfWeek
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.PersistentList

/**
 * The three fields are untyped and mean different things per kind. A kind paired with fields of
 * the wrong types therefore fails with a ClassCastException when the lambda is invoked, not when
 * it is constructed.
 */
class ContentLambda(
    @JvmField val list: Any?,
    @JvmField val holder: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Callers pass the item scope, the index (or a nullable back-stack entry), the Composer and
     * the changed flags, in that order. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // If the caller left the scope bits (mask 6) unset, the composer is asked whether
                // the scope changed, and 4 (changed) or 2 (same) is recorded in the dirty flags.
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                // The index bits (mask 0x30) are filled the same way with 32 or 16. For example,
                // changed = 128 with an unchanged scope and index gives dirty = 128|2|16 = 146,
                // and 146 and 0x93 = 146, so the item is skipped if the composer allows it. With
                // changed = 0 the result is 18, so the item recomposes.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The index is used directly, so it must lie within the PersistentList. An
                    // out-of-range index throws.
                    val electric = (list as PersistentList<*>)[index] as Electric
                    // The replace group opened here must be closed by the matching endReplaceGroup
                    // below on every path, or the composer's group structure is left unbalanced.
                    composer.startReplaceGroup(-416153943)
                    val selectedElectric = (holder as ElectricsLoaded).selectedElectric
                    // Selection compares ids, not instances, so an Electric equal in id to the
                    // stored selection is highlighted even if it is a different object.
                    val isSelected = electric.id == selectedElectric?.id
                    val modifier = Modifier.size(136.dp, 160.dp)
                    ElectricItem(electric, isSelected, callback as Function1<*, *>, modifier, composer, 3080)
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                p1 as PagerScope
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Pager pages get no scope check. Only the page bits are filled (32 or 16), and
                // the mask 0x91 must equal 144. For example, changed = 128 with an unchanged page
                // gives 144, so the page is skipped while the composer is skipping.
                if (((if ((changed and 0x30) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed) and 0x91) == 144
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.graphicsLayer(CarouselDefaults.pageLayer)
                    // The Box-style policy places the page content at top start and is shared
                    // across pages.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is opened with startReusableNode and closed with the endNode at the
                    // end of this branch. A new node is created only on first insertion, and the
                    // existing one is reused on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered one, which avoids redundant node updates on plain
                    // recompositions.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // wrap the page index around the real item count
                    val itemIndex = page % (callback as CarouselState).itemCount.intValue
                    (holder as ComposableLambda).invoke(list as CarouselScope, itemIndex, composer, 0)
                    composer.endNode()
                }
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Characters are read from an ArrayList by index, so the list must not shrink
                    // between counting and composing items.
                    val character = (list as ArrayList<*>)[index] as Character
                    composer.startReplaceGroup(-1304817111)
                    CharacterDetailItem(
                        character,
                        Modifier.clickable(
                            onClick = ItemClickAction(holder as MutableState<*>, callback as Function1<*, *>, character, 0),
                        ),
                        composer,
                        8,
                    )
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val episode = (list as ArrayList<*>)[index] as Episode
                    composer.startReplaceGroup(-859953761)
                    EpisodeCard(
                        episode,
                        Modifier.fillMaxWidth(1.0f).clickable(
                            enabled = (holder as EventState).event == LikeEvent,
                            onClick = ActionLambda(8, callback as EpisodeClickHandler, episode),
                        ),
                        composer,
                        8,
                    )
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val post = (list as ArrayList<*>)[index] as PostPreview
                    composer.startReplaceGroup(1333367903)
                    val screenState = holder as State<*>
                    // The screen state value is read during composition, so a change to isEditMode
                    // recomposes this item.
                    val isEditMode = (screenState.value as SavedPostsScreenState).isEditMode
                    // Selection comes from the post itself, not from the screen state, so it
                    // updates only when a new PostPreview is supplied.
                    val isSelected = post.isSelected
                    val modifier = Modifier.clickable(
                        onClick = ItemClickAction(callback as SavedPostsViewModel, post, screenState, 1),
                    )
                    PostThumbnail(post.thumbnail, modifier, isEditMode, isSelected, false, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val day = (list as List<*>)[index] as DayOfWeek
                    composer.startReplaceGroup(572800808)
                    // Each day gets its own grouped string lookup. The else branch throws through
                    // unmatchedGroupException, which keeps the when exhaustive.
                    val label = when (day) {
                        DayOfWeek.MONDAY -> groupedStringResource(composer, 1819594974, 2131951797, composer, false)
                        DayOfWeek.TUESDAY -> groupedStringResource(composer, 1819597823, 2131951833, composer, false)
                        DayOfWeek.WEDNESDAY -> groupedStringResource(composer, 1819600769, 2131951835, composer, false)
                        DayOfWeek.THURSDAY -> groupedStringResource(composer, 1819603744, 2131951826, composer, false)
                        DayOfWeek.FRIDAY -> groupedStringResource(composer, 1819606622, 2131951796, composer, false)
                        DayOfWeek.SATURDAY -> groupedStringResource(composer, 1819609504, 2131951821, composer, false)
                        DayOfWeek.SUNDAY -> groupedStringResource(composer, 1819612382, 2131951825, composer, false)
                        else -> throw unmatchedGroupException(1819593924, composer, false)
                    }
                    val dayValue = day.value
                    // The holder holds day numbers. DayOfWeek.value runs from 1 for Monday to 7
                    // for Sunday, so Saturday is shown as selected when the holder contains 6.
                    val selected = (holder as List<*>).contains(dayValue)
                    composer.startReplaceGroup(1819617487)
                    val viewModel = callback as ScheduleViewModel
                    // The non-short-circuit `or` makes both changed calls run every time, so each
                    // input's slot is checked on every pass even when the first already reports a
                    // change.
                    val invalid = composer.changed(viewModel) or composer.changed(day)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt when the view model or day changed, or on first
                    // composition when the slot still holds Composer.Empty. Otherwise the
                    // remembered instance is reused.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(13, viewModel, day)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as Function0<*>
                    composer.endReplaceGroup()
                    WeekdayChip(label, selected, action, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Every kind outside 0 to 5 lands here. This branch never skips and ignores the
                // changed flags after reading them.
                val scope = p1 as AnimatedContentScope
                var entry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // When the holder flag is false, the passed entry is replaced by a match from the
                // visible entries, so only an entry still present there gets rendered.
                if (!((holder as MutableState<*>).value as Boolean)) {
                    // use the last visible entry that equals the target one, or none
                    val target = entry
                    val visibleEntries = (callback as State<*>).value as List<*>
                    // lastOrNull keeps the latest equal entry. If the list has two entries equal
                    // to the target, the second one is used, and if none match, the entry becomes
                    // null.
                    entry = visibleEntries.lastOrNull { target == it as NavBackStackEntry? } as NavBackStackEntry?
                }
                // A null entry, whether passed in or left by the lookup above, renders nothing for
                // this frame.
                if (entry != null) {
                    // The entry content is remembered under a fixed key and tracked, so it is
                    // recomposed in place rather than recreated while the entry stays the same.
                    val content = rememberComposableLambda(-1263531443, true, EntryContentLambda(19, entry, scope), composer)
                    LocalOwnersProvider(entry, list as SaveableStateHolder, content, composer, 384)
                }
            }
        }
        return Unit
    }
}
