/*
 * Collects static helpers used from several places: readers for length-prefixed fields in an
 * Android Parcel, a duplicate and cycle check over component declarations, subtitle cue emission,
 * time-difference and 16-byte block arithmetic, and Compose-style UI functions written directly
 * against the composer. The Parcel readers share one scheme: readSize turns a field header into a
 * payload length, reading one more int when needed. The payload is then read, and the position is
 * set to start plus length so the next field is found even if the reader used less. Every UI
 * function follows one order: open a restart group, fold per-argument change bits into a dirty
 * mask, skip when nothing changed, otherwise cache values in slots and emit nodes, and finally
 * register a restart object that replays the call. emitAllCues drives emitCuesForIndex,
 * HorizontalPages and VerticalPages both end in Extensions.pagerLayout, and PagerScreen hosts
 * HorizontalPages.
 */
package app.ui3

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import anchors.AnimateBlock
import anchors.DragBlock
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import animation.Animations
import badges.Tier
import bars.TopBarContent
import blocks.ButtonRestart
import blocks.GradientBorder
import blocks.TextRestart
import callbacks.BoundAction
import callbacks.SheetRestart
import callbacks.StateReader
import cards.CardData
import cards.CardStyle
import cards.ClickAction
import cards.LabelContent
import cards.StyledText
import clicks.ClickHandler
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.firebase.components.DependencyCycleException
import common.CoreFunctions
import common.Extensions
import compat.ComposeCompat
import components.Component
import components.ComponentNode
import components.Dependency
import components.InterfaceKey
import components.Qualified
import contract.Contract
import convert.Converters
import core.Options
import coroutines.Scopes
import decor.PillBackground
import dialogs.Dialogs
import drag.DraggableState
import drag.Listener
import extras.Extras
import factories.ViewModelFactories
import fn.Action0
import fn.Action1
import fn.Action2
import fonts.FontWeight
import gallery.ControlsContent
import gallery.GalleryParts
import gallery.HideEffect
import gallery.ScrollToPageEffect
import gallery.TapHandler
import geometry.Offsets
import gestures.FlingBehavior
import gestures.Orientation
import graphics.ColorValue
import graphics.Colors
import graphics.GraphicsContext
import graphics.LinearGradient
import graphics.Shape
import handlers.ItemClick
import headers.HeaderAction
import headers.HeaderParts
import holder.SharedState
import images.Images
import info.InfoItem
import input.PointerInputs
import items.CardRestart
import app.cache.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.FixedPadding
import layout.HorizontalArrangement
import layout.Padding
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import layout.VerticalArrangement
import lazy.BeyondBoundsState
import lazy.ContentLambda
import lazy.ItemBounds
import lazy.ListRestart
import lazy.ListState
import lazy.MeasureLambda
import lazy.ProviderLambda
import lazy.SemanticsLambda
import lazy.ValueProperty
import lazyhost.LazyHost
import lazylayout.ItemProvider
import lazylayout.ItemRestart
import lazylayout.LayoutSemantics
import lazylayout.PinnedContent
import lists.ListBuilders
import material.Controls
import material.Progress
import material.Scaffolds
import material.Sheets
import material.Texts
import mutation.Priority
import navigation.HeaderHandler
import node.NodeSetters
import pager.HorizontalRestart
import pager.PageSize
import pager.PagerState
import pager.PagerStates
import pager.VerticalRestart
import pages.PageContent
import paging.PageCount
import palette.Palette
import params.Payload
import platform.Locals
import prefs.HeaderRestart
import prefs.ToggleCallback
import progress.ProgressRestart
import reflect.PropertyRef
import restarts.LabelRestart
import restarts.SheetBody
import rings.RingShape
import rings.TierMappings
import rows.RowRestart
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerSentinel
import runtime.MutableValue
import runtime.Policy
import runtime.ScopeHolder
import runtime.ValueState
import saveable.StateHolder
import screens.LoadEffect
import app.ui.ScreenContent
import screens.ScreenNavigator
import screens.SwitchParts
import scrollable.Scrollables
import scrolling.NestedConnection
import semantics.Configuration
import semantics.PropertyKey
import settings.LinkItem
import settings.ToggleItem
import settingsvm.SettingsViewModel
import shadows.ShadowDraw
import shadows.ShadowRestart
import shapes.RoundedShapes
import shared.Lists
import shared.Painters
import sheet.DismissAction
import sheet.SheetContent
import sheet.SheetDefaults
import sheet.SheetVisibility
import snapping.SnapDefaults
import snapping.SnapFling
import snapping.SnapPosition
import status.ButtonStatus
import style.TextAlign
import subtitles.OutputOptions
import subtitles.Subtitle
import subtitles.TimedCues
import switches.SwitchRestart
import text.TextStyle
import theme.Fonts
import app.theme.Typography
import timing.SpanUnit
import timing.TimeSpan
import toggles.ToggleAction
import transform.TransformEffect
import transitions.Fades
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.Materializer
import ui.Modifier
import ui.VerticalAlignment
import units.Density
import units.LayoutDirection
import unnamed.PagerRestart
import util.ValueConsumer
import viewmodel.LocalOwner
import viewmodel.ViewModels
import widgets.Widgets
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import kotlin.experimental.or
import kotlin.experimental.xor

abstract class UiHelpers : Contract {

    abstract fun loadWithKey(
        context: Context,
        scopeKey: String,
        name: Payload,
        navigationViewModel: Options,
        viewModel: Listener,
    )

    abstract fun load(
        context: Context,
        name: Payload,
        navigationViewModel: Options,
        navController: Listener,
    )

    abstract fun scanBytes(
        text: ByteArray,
        start: Int,
        end: Int,
    ): Int

    abstract fun encodeString(
        key: String,
        bytes: ByteArray,
        offset: Int,
        length: Int,
    ): Int

    abstract fun decodeBytes(
        text: ByteArray,
        offset: Int,
        length: Int,
    ): String

    companion object {

        /**
         * Exposed to Java as a plain static field. It starts null, so any reader must handle null.
         */
        @JvmField
        var defaultInstance: SharedState? = null

        @JvmStatic
        fun readParcelable(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>,
        ): Parcelable? {
            // readSize may consume one more int from the parcel when the size is stored
            // separately, so it must run before dataPosition is captured. The saved position is
            // then the first payload byte.
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            // A zero size means the field was written as null. The header and any extended size
            // have already been consumed, so the parcel is left at the next field.
            if (readSize == 0) {
                return null
            }
            val parcelable: Parcelable = creator.createFromParcel(parcel) as Parcelable
            // Jumps to start + size rather than relying on where the creator stopped; e.g. size 24
            // read from position 100 always resumes at 124.
            parcel.setDataPosition(readSize + dataPosition)
            return parcelable
        }

        /** The size sits in the header's upper half; a value of 0xffff there means it follows as its own int. */
        @JvmStatic
        fun readSize(
            i: Int,
            parcel: Parcel,
        ): Int {
            // Example: for header 0x00180005 the upper half is 0x0018, so the size is 24 and
            // nothing more is read. For 0xFFFF0005 the masked value equals -65536 (0xFFFF0000), so
            // the next int of the parcel is the size. The toChar().code step keeps the shifted
            // value unsigned, in 0..65535.
            if ((i and 0xffff.inv()) != -65536) {
                return (i shr 16).toChar().code
            }
            return parcel.readInt()
        }

        @JvmStatic
        fun readBooleanWrapper(
            i: Int,
            parcel: Parcel,
        ): Boolean? {
            // Nullable boolean field: size 0 yields null. Any other size must be exactly 4, and
            // then any nonzero int reads as true.
            val readSize: Int = readSize(i, parcel)
            if (readSize == 0) {
                return null
            }
            // Uses checkExactSize on the size already read. Calling checkSize here would run
            // readSize a second time and could consume another int from the parcel.
            checkExactSize(parcel, readSize, 4)
            if (parcel.readInt() != 0) {
                return java.lang.Boolean.TRUE
            }
            return java.lang.Boolean.FALSE
        }

        @JvmStatic
        fun readByteArray(
            i: Int,
            parcel: Parcel,
        ): ByteArray? {
            val readSize: Int = readSize(i, parcel)
            // Captured after readSize for the same reason as in readParcelable: an extended size
            // int has already been consumed by then.
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val createByteArray: ByteArray = parcel.createByteArray()
            parcel.setDataPosition(readSize + dataPosition)
            return createByteArray
        }

        @JvmStatic
        fun infiniteOfSign(
            value: Long,
        ): Long {
            // Picks the infinity with the sign of value. Zero counts as non-negative and maps to
            // positive infinity. saturatedDifference uses this to clamp an overflowed difference.
            return if (value < 0L) TimeSpan.negativeInfinite else TimeSpan.positiveInfinite
        }

        /** Fails when two components provide the same value or the dependency graph has a cycle. */
        @JvmStatic
        fun checkDependencyCycles(list: ArrayList<*>) {
            val size: Int = list.size
            // Maps each provided interface, split by whether its provider is a set contribution,
            // to the nodes providing it. One ComponentNode is made per component and shared by
            // every key it provides, so a component offering two interfaces is still one node
            // later.
            val hashMap = HashMap<InterfaceKey, MutableSet<ComponentNode>>(size)
            val it: Iterator<*> = list.iterator()
            while (it.hasNext()) {
                val component = it.next() as Component
                val node = ComponentNode(component)
                for (qualified in component.providedInterfaces as Set<Qualified>) {
                    // Only type 0 components count as single-value providers and are filed under
                    // key flag false. Every other type is filed under flag true, next to other set
                    // contributors.
                    val isValue: Boolean = component.type == 0
                    val key = InterfaceKey(qualified, !isValue)
                    if (!hashMap.containsKey(key)) {
                        hashMap[key] = HashSet()
                    }
                    val set = hashMap[key] as MutableSet<ComponentNode>
                    // A second single-value provider for the same key fails at once; e.g. two type
                    // 0 components both providing X. The test needs the set to be non-empty
                    // already, so the first provider always passes, and set contributors may share
                    // a key freely.
                    if (set.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $qualified.")
                    }
                    set.add(node)
                }
            }
            val it2: Iterator<MutableSet<ComponentNode>> = hashMap.values.iterator()
            while (it2.hasNext()) {
                for (node in it2.next()) {
                    for (dependency in node.component.dependencies as Set<Dependency>) {
                        // Only dependencies with injection 0 become edges; the others stay out of
                        // the graph and cannot take part in a cycle. A type 2 dependency looks up
                        // the set-contribution key, and any other type looks up the single-value
                        // key.
                        if (dependency.injection == 0) {
                            val isSet: Boolean = dependency.type == 2
                            val qualified = dependency.qualified
                            val providers = hashMap[InterfaceKey(qualified, isSet)]
                            // A dependency that nothing in the list provides is skipped rather
                            // than reported, so this method detects duplicates and cycles only,
                            // not missing providers.
                            if (providers == null) {
                                continue
                            }
                            // Edges are stored both ways: node.dependencies points at the
                            // providers, and provider.dependents points back at the consumer. The
                            // peeling loop below depends on both directions.
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            // Collects the distinct nodes. A node filed under several keys appears only once
            // because the HashSet drops the repeats.
            val hashSet = HashSet<ComponentNode>()
            for (nodes in hashMap.values) {
                hashSet.addAll(nodes)
            }
            // Seeds the worklist with the nodes that nothing depends on.
            val hashSet2 = HashSet<ComponentNode>()
            for (node in hashSet) {
                if (node.dependents.isEmpty()) {
                    hashSet2.add(node)
                }
            }
            // Peels the graph. Each removed node is counted and taken out of its dependencies'
            // dependents sets, and a dependency whose dependents become empty joins the worklist.
            // A node inside a cycle never loses its last dependent, so it is never counted. The
            // dependents sets are changed in place.
            var processed = 0
            while (hashSet2.isNotEmpty()) {
                val next = hashSet2.iterator().next()
                hashSet2.remove(next)
                processed++
                for (dependency in next.dependencies) {
                    dependency.dependents.remove(next)
                    if (dependency.dependents.isEmpty()) {
                        hashSet2.add(dependency)
                    }
                }
            }
            // Fewer peeled nodes than components means a cycle remains. Example: A depends on B
            // and B on A; neither has empty dependents, nothing is peeled, and processed 0 differs
            // from size 2. An empty list gives 0 == 0 and passes.
            if (processed != list.size) {
                val arrayList = ArrayList<Any?>()
                for (node in hashSet) {
                    // Nodes that still have both a dependent and a dependency after peeling are
                    // listed in the exception text.
                    if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                        arrayList.add(node.component)
                    }
                }
                throw DependencyCycleException(
                    "Dependency cycle detected: " + Arrays.toString(
                        arrayList.toTypedArray()
                    )
                )
            }
        }

        /**
         * Takes the end offset returned by readObjectHeader once all fields are read. Stopping
         * before it or reading past it both throw ParseException.
         */
        @JvmStatic
        fun enforceFullyRead(
            endPosition: Int,
            parcel: Parcel,
        ) {
            if (parcel.dataPosition() != endPosition) {
                throw ParseException("Overread allowed size end=$endPosition", parcel)
            }
        }

        @JvmStatic
        fun isEqualInt(
            i: Int,
            other: Int,
        ): Boolean {
            return i == other
        }

        @JvmStatic
        fun getValueOrNull(
            configuration: Configuration,
            key: PropertyKey,
        ): Any? {
            return configuration.props.get(key)
        }

        /**
         * Emits the cues active from event index up to the next event as one TimedCues with a
         * start and a duration. emitAllCues calls this for each index it covers.
         */
        @JvmStatic
        fun emitCuesForIndex(
            subtitle: Subtitle,
            index: Int,
            output: ValueConsumer,
        ) {
            val eventTime = subtitle.eventTime(index)
            val cues = subtitle.cuesAt(eventTime)
            // Empty cues mark a gap, so nothing is emitted for that index.
            if (cues.isEmpty()) {
                return
            }
            // Non-empty cues on the final event have no next event to end them, so this case
            // throws instead of emitting.
            if (index == subtitle.eventTimeCount() - 1) {
                throw IllegalStateException()
            }
            // The duration is the gap to the next event; e.g. events at 2000 and 3500 give 1500. A
            // zero or negative gap emits nothing.
            val duration = subtitle.eventTime(index + 1) - subtitle.eventTime(index)
            if (duration > 0L) {
                output.accept(TimedCues(cues, eventTime, duration))
            }
        }

        @JvmStatic
        fun readBoolean(
            i: Int,
            parcel: Parcel,
        ): Boolean {
            // Unlike readBooleanWrapper, size 0 is not accepted. checkSize demands exactly 4, so a
            // field written as null fails here.
            checkSize(parcel, i, 4)
            return parcel.readInt() != 0
        }

        /**
         * Reads the size itself, so it must be called once per field header and only while that
         * size is still unread. The message gives the size in decimal and hex, e.g. "Expected size
         * 4 got 8 (0x8)".
         */
        @JvmStatic
        fun checkSize(
            parcel: Parcel,
            i: Int,
            expectedSize: Int,
        ) {
            val readSize: Int = readSize(i, parcel)
            if (readSize != expectedSize) {
                val hexString: String = Integer.toHexString(readSize)
                throw ParseException("Expected size $expectedSize got $readSize (0x$hexString)", parcel)
            }
        }

        @JvmStatic
        fun readFloat(
            i: Int,
            parcel: Parcel,
        ): Float {
            // Reads a fixed 4-byte float. Like readBoolean, it rejects size 0, so it cannot read a
            // field written as null.
            checkSize(parcel, i, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun readInt(
            i: Int,
            parcel: Parcel,
        ): Int {
            checkSize(parcel, i, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun ActionItem(
            changed: Int,
            onClick: Action1,
            composer: Composer,
            label: String,
        ) {
            val impl = composer as ComposerImpl
            // Opens the restart group for this call. Everything up to endRestartGroup belongs to
            // it, including the skip path.
            impl.startRestartGroup(-847135343)
            var dirty: Int
            // Bits 1-3 of dirty hold the label's change state and bits 4-6 hold onClick's. When
            // the caller left a slot at zero, the value is compared here: 4 means changed and 2
            // unchanged for the first slot, 32 and 16 for the second. A nonzero slot from the
            // caller is kept as it is.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            // Skips only when bit 0 is clear and both slots report unchanged. With changed = 0 and
            // nothing different, dirty = 2 or 16 = 18, and 18 and 0x5b is 18, so the body is
            // skipped. If the label changed, dirty = 4 or 16 = 20, which masks to 16, so the body
            // runs.
            if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val boxModifier = androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0f)
                val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = Materializer.materialize(impl, boxModifier)
                val factory = NodeSetters.factory
                // Emits one node: it is created from NodeSetters.factory while inserting,
                // otherwise the existing node is reused. Then its measure policy, locals, key hash
                // and modifier are written, in that order.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.setNodeProperty(NodeSetters.setLocals, impl, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the value stored in the slot
                // differs, so an unchanged node is not updated again.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setModifier, impl, materialized)
                impl.startReplaceGroup(1774278038)
                // The click wrapper is cached in its own replace group. It is rebuilt only when
                // onClick was reported changed (32 in its slot) or on first composition, when the
                // slot is still EMPTY, so the clickable area otherwise keeps the same instance.
                val onClickChanged = (dirty and 0x70) == 32
                var remembered = impl.rememberedValue()
                if (onClickChanged || remembered === ComposerSentinel.EMPTY) {
                    remembered = BoundAction(4, onClick)
                    impl.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Action0
                impl.end(false)
                CoreFunctions.clickableArea(
                    clickAction, null,
                    ComposableLambdas.create(663797076, LabelContent(label, onClick), impl), impl, 384, 2,
                )
                // end(true) closes the node opened by startReusableNode; the end(false) above
                // closed only the replace group.
                impl.end(true)
            }
            // When endRestartGroup returns a scope, LabelRestart is stored in it. The composer can
            // then rerun ActionItem on its own with the same label, onClick and the caller's
            // original change bits.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LabelRestart(label, onClick, changed)
            }
        }

        @JvmStatic
        fun readIntegerWrapper(
            i: Int,
            parcel: Parcel,
        ): Int? {
            val readSize: Int = readSize(i, parcel)
            if (readSize == 0) {
                return null
            }
            // Same shape as readBooleanWrapper, but returns the int itself.
            checkExactSize(parcel, readSize, 4)
            return java.lang.Integer.valueOf(parcel.readInt())
        }

        @JvmStatic
        fun BottomSheetHost(
            state: SheetVisibility,
            onDismiss: DismissAction,
            content: SheetContent,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1653735355)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onDismiss)) 32 else 16)
            }
            // Slots: state 0xe, onDismiss 0x70, content 0x380. The modifier slot is forced to
            // 0xc00 without comparing the argument, so the modifier never triggers recomposition.
            val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (impl.changedInstance(content)) 256 else 128) else dirty) or 0xc00
            // Mask 0x16db checks bit 0 and the four slots. With nothing changed, 2 + 16 + 128 plus
            // the forced 0xc00 gives 3218, and 3218 and 0x16db is 1170, so the body is skipped.
            val usedModifier: Modifier?
            if ((dirtyAll and 0x16db) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                // The sheet state is remembered inside this call, so it survives recomposition.
                // The visibility effect and modalSheet below share it.
                val sheetState = Sheets.rememberSheetState(true, null, impl, 6, 2)
                val visible = state.visible
                val visibleKey: Boolean = visible
                impl.startReplaceGroup(-537862189)
                // The effect object is rebuilt when the sheet state instance changes or state was
                // reported changed (4 in its slot). Otherwise the cached one is reused.
                val stateChanged = (dirtyAll and 0xe) == 4
                val effectChanged = impl.changed(sheetState) or stateChanged
                var remembered = impl.rememberedValue()
                if (effectChanged || remembered === ComposerSentinel.EMPTY) {
                    remembered = VisibilityEffect(state, sheetState, null)
                    impl.updateRememberedValue(remembered)
                }
                val effect = remembered as Action2
                impl.end(false)
                // Keyed on the current visibility, so the effect is relaunched whenever visible
                // flips rather than on every recomposition.
                ComposeRuntime.launchedEffect(effect, impl, visibleKey)
                // The modal sheet is composed only while visible is true; when it turns false, the
                // sheet leaves composition.
                if (visible) {
                    // Change bits are remapped for modalSheet. onDismiss's slot moves down 3 bits
                    // into its first slot, and the forced modifier slot moves down 6 bits into its
                    // second slot; e.g. unchanged onDismiss, 16, becomes 2.
                    Sheets.modalSheet(
                        onDismiss, emptyModifier, sheetState, 0.0f, null, ColorValue.containerShade, 0L, 0.0f, 0L, null,
                        SheetDefaults.handle, null,
                        ComposableLambdas.create(1975279421, SheetBody(1, state, content), impl), impl,
                        ((dirtyAll shr 3) and 0xe) or 0x30030000 or ((dirtyAll shr 6) and 0x70),
                        384, 2520,
                    )
                }
                usedModifier = emptyModifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart replays with the modifier actually used: EmptyModifier after a full
                // run, or the caller's value after a skip.
                scope.updateBlock = SheetRestart(state, onDismiss, content, usedModifier, changed, 4)
            }
        }

        @JvmStatic
        fun readLong(
            i: Int,
            parcel: Parcel,
        ): Long {
            checkSize(parcel, i, 8)
            return parcel.readLong()
        }

        @JvmStatic
        fun LinkRow(
            item: LinkItem,
            onClick: Action0,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-953949239)
            var dirty: Int
            // Three slots: item 0xe, onClick 0x70, modifier 0x380. Each argument is compared only
            // when the caller left its slot at zero.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            // Skips when all three slots report unchanged: 2 + 16 + 128 = 146 survives the 0x2db
            // mask. A changed modifier sets 256 instead of 128, and the test fails.
            if ((dirty and 0x2db) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(-1568584386)
                val onClickChanged = (dirty and 0x70) == 32
                var remembered = impl.rememberedValue()
                // The click wrapper is rebuilt only when onClick changed (32 in its slot) or on
                // first composition, which keeps the clickable modifier stable across
                // recompositions.
                if (onClickChanged || remembered === ComposerSentinel.EMPTY) {
                    remembered = ClickAction(28, onClick)
                    impl.updateRememberedValue(remembered)
                }
                val clickAction = remembered as Action0
                impl.end(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.f(modifier, false, null, clickAction, 7), 16f, 0.0f, 2,
                )
                val verticalAlignment = Alignments.centerVertically
                val measurePolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, impl, 48)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = Materializer.materialize(impl, rowModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.setNodeProperty(NodeSetters.setLocals, impl, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setModifier, impl, materialized)
                impl.startReplaceGroup(1492295248)
                // The row's only child is this title, resolved from item.titleRes.
                val title = Extensions.stringResource(impl, item.titleRes)
                impl.end(false)
                Texts.text(
                    title, null, Palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Typography.current.body, impl, 0, 0, 65530,
                )
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // RowRestart receives the original changed bits, so a restarted call repeats the
                // same comparisons.
                scope.updateBlock = RowRestart(changed, 7, onClick, modifier, item)
            }
        }

        @JvmStatic
        fun readLongWrapper(
            i: Int,
            parcel: Parcel,
        ): Long? {
            val readSize: Int = readSize(i, parcel)
            if (readSize == 0) {
                return null
            }
            // Exactly 8 bytes are required for a non-null long; a declared size of 4 throws rather
            // than reading a partial value.
            checkExactSize(parcel, readSize, 8)
            return java.lang.Long.valueOf(parcel.readLong())
        }

        @JvmStatic
        fun StatusButton(
            state: ButtonStatus,
            modifier: Modifier,
            onClicked: Action0,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-685968053)
            var dirty: Int
            // Slots: state 0xe, modifier 0x70, onClicked 0x380, with the same compare-when-zero
            // rule as LinkRow.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClicked)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // state goes through rememberUpdatedState, so the derived state below, which is
                // built only once, reads the latest status rather than the one from first
                // composition.
                val currentState = ComposeRuntime.rememberUpdatedState(state, impl)
                val gradientColors = arrayOfNulls<ColorValue>(2)
                val startColor = Colors.color(4294956509L)
                gradientColors[0] = ColorValue(startColor)
                val endColor = Colors.color(4292327679L)
                gradientColors[1] = ColorValue(endColor)
                val colorList = Lists.listOf(gradientColors)
                val gradient = LinearGradient(colorList, null, 0L, 9187343241974906880L, 0)
                impl.startReplaceGroup(-637165212)
                var rememberedVisible = impl.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                // Created only on first composition. It stays correct because it reads
                // currentState instead of a captured status.
                if (rememberedVisible === empty) {
                    rememberedVisible = ComposeRuntime.derivedStateOf(StateReader(currentState, 14))
                    impl.updateRememberedValue(rememberedVisible)
                }
                val visibleState = rememberedVisible as ValueState
                impl.end(false)
                val visible = visibleState.getValue() as Boolean
                val emptyModifier = EmptyModifier.INSTANCE
                // When visible, a clipped, clickable box with a gradient border is emitted;
                // otherwise a 24 spacer takes its place. Each branch has its own replace group
                // key, so switching branches replaces the content instead of reusing the other
                // branch's slots.
                if (visible) {
                    impl.startReplaceGroup(1722843932)
                    val center = Alignments.center
                    val height = 24f
                    val clipped = clipTo(modifier, RoundedShapes.rounded(height))
                    impl.startReplaceGroup(-637156038)
                    val onClickedChanged = (dirty and 0x380) == 256
                    var rememberedClick = impl.rememberedValue()
                    // The click wrapper is rebuilt when onClicked changed (256 in its slot) or on
                    // first composition.
                    if (onClickedChanged || rememberedClick === empty) {
                        rememberedClick = ClickHandler(13, onClicked)
                        impl.updateRememberedValue(rememberedClick)
                    }
                    val clickAction = rememberedClick as Action0
                    impl.end(false)
                    val sized = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.a_2.f(clipped, false, null, clickAction, 7), 32f, height,
                    )
                    impl.startReplaceGroup(-637151263)
                    var rememberedBorder = impl.rememberedValue()
                    // The border drawer is built once and never rebuilt, so it keeps the gradient
                    // from first composition. The gradient is made from fixed colors on every
                    // call, so it always matches.
                    if (rememberedBorder === empty) {
                        rememberedBorder = GradientBorder(gradient, 2)
                        impl.updateRememberedValue(rememberedBorder)
                    }
                    val drawBorder = rememberedBorder as Action1
                    impl.end(false)
                    val drawn = androidx.compose.ui.draw.a_2.a(sized, drawBorder)
                    val measurePolicy = BoxPolicies.boxPolicy(center, false)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocalMap()
                    val materialized = Materializer.materialize(impl, drawn)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeRuntime.setNodeProperty(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                    ComposeRuntime.setNodeProperty(NodeSetters.setLocals, impl, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeProperty(NodeSetters.setModifier, impl, materialized)
                    // The content follows the latest status: ordinal 0 shows nothing, 1 an image,
                    // 2 a circular progress indicator and 3 an animation. Any other ordinal throws
                    // through invalidBranch.
                    val ordinal = (currentState.getValue() as ButtonStatus).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw ComposeCompat.invalidBranch(2057302497, impl, false)
                                }
                                impl.startReplaceGroup(-647579952)
                                UiSupport.rawAnimation(
                                    2131886215, androidx.compose.foundation.layout.c_2.h(emptyModifier, 18f), false, null, 0,
                                    false, impl, 48, 60,
                                )
                                impl.end(false)
                            } else {
                                impl.startReplaceGroup(-647856875)
                                val progressColor = Colors.color(4283367461L)
                                Progress.circular(
                                    androidx.compose.foundation.layout.c_2.n(emptyModifier, 10f), progressColor, 1f, 0L, 0,
                                    impl, 438, 24,
                                )
                                impl.end(false)
                            }
                        } else {
                            impl.startReplaceGroup(-648094304)
                            Images.image(
                                Painters.painterResource(2131231149, impl, 0), null, null, null, null, 0.0f, null, impl, 56,
                                124,
                            )
                            impl.end(false)
                        }
                    } else {
                        impl.startReplaceGroup(-647358860)
                        impl.end(false)
                    }
                    // end(true) closes the box node, and end(false) closes the visible branch's
                    // replace group.
                    impl.end(true)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1724119210)
                    Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.h(emptyModifier, 24f))
                    impl.end(false)
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart keeps the original state argument; the body reads the newest status
                // through currentState anyway.
                scope.updateBlock = ButtonRestart(changed, 9, onClicked, modifier, state)
            }
        }

        @JvmStatic
        fun PagerScreen(
            initialPage: Int,
            pageItems: List<*>,
            backPressed: Action0,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-699879140)
            val emptyModifier = EmptyModifier.INSTANCE
            // Bit 8 of defaults marks modifier as omitted, in which case EmptyModifier is used.
            // The chosen value is also what the restart replays.
            val screenModifier: Modifier?
            if ((defaults and 8) != 0) {
                screenModifier = emptyModifier
            } else {
                screenModifier = modifier
            }
            val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // activity is null when the local context is not a ComponentActivity, so
            // ControlsContent, which receives both, must handle that case.
            val activity = if (context is ComponentActivity) context else null
            // The pager state is remembered with a page count built from pageItems.
            val pagerState = PagerStates.rememberPagerState(0, PageCount(pageItems, 1), impl, 0, 3)
            val rememberedScope = impl.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            // The coroutine scope comes from a ScopeHolder created once in its slot and reused
            // afterwards. It is handed to ControlsContent.
            val coroutineScope = ((if (rememberedScope === empty) androidx.fragment.app.c0_2.i(ComposeRuntime.coroutineContextOf(impl), impl) else rememberedScope) as ScopeHolder).scope
            impl.startReplaceGroup(1884054144)
            var rememberedSelected = impl.rememberedValue()
            val policy = Policy.valuePolicy
            // Four UI states are kept in separate slots: selected starts null, loading false,
            // controlsVisible true and hintVisible false. Each is created only while its slot is
            // EMPTY, so the values persist across recompositions.
            if (rememberedSelected === empty) {
                rememberedSelected = ComposeRuntime.mutableStateOf(null, policy)
                impl.updateRememberedValue(rememberedSelected)
            }
            val selected = rememberedSelected as MutableValue
            var rememberedLoading = ComposeCompat.nextRemembered(1884056077, impl, false)
            if (rememberedLoading === empty) {
                rememberedLoading = ComposeRuntime.mutableStateOf(java.lang.Boolean.FALSE, policy)
                impl.updateRememberedValue(rememberedLoading)
            }
            val loading = rememberedLoading as MutableValue
            var rememberedControls = ComposeCompat.nextRemembered(1884058272, impl, false)
            if (rememberedControls === empty) {
                rememberedControls = ComposeRuntime.mutableStateOf(java.lang.Boolean.TRUE, policy)
                impl.updateRememberedValue(rememberedControls)
            }
            val controlsVisible = rememberedControls as MutableValue
            var rememberedHint = ComposeCompat.nextRemembered(1884060193, impl, false)
            if (rememberedHint === empty) {
                rememberedHint = ComposeRuntime.mutableStateOf(java.lang.Boolean.FALSE, policy)
                impl.updateRememberedValue(rememberedHint)
            }
            val hintVisible = rememberedHint as MutableValue
            impl.end(false)
            val unitKey = Unit
            impl.startReplaceGroup(1884062170)
            // Rebuilds the scroll effect when pagerState or initialPage changed. For initialPage
            // the caller's bits decide: 0 gives 0 xor 6 = 6 > 4, so the int is compared. 2
            // (unchanged) gives 4 and is not compared. 4 (changed) passes the second test
            // directly, and 6 (static) gives 0 and is never compared.
            val scrollChanged = impl.changed(pagerState) or
                ((((changed and 0xe) xor 6) > 4 && impl.changedInt(initialPage)) || (changed and 6) == 4)
            var rememberedScroll = impl.rememberedValue()
            if (scrollChanged || rememberedScroll === empty) {
                rememberedScroll = ScrollToPageEffect(pagerState, initialPage, null)
                impl.updateRememberedValue(rememberedScroll)
            }
            val scrollEffect = rememberedScroll as Action2
            impl.end(false)
            // Keyed on Unit, a key that never changes while this call stays in composition.
            ComposeRuntime.launchedEffect(scrollEffect, impl, unitKey)
            impl.startReplaceGroup(1884064289)
            // The progress dialog is composed only while loading is true.
            if (loading.getValue() as Boolean) {
                Dialogs.progressDialog(null, null, impl, 0)
            }
            impl.end(false)
            val hintValue = hintVisible.getValue() as Boolean
            impl.startReplaceGroup(1884068618)
            var rememberedHide = impl.rememberedValue()
            if (rememberedHide === empty) {
                rememberedHide = HideEffect(hintVisible, null)
                impl.updateRememberedValue(rememberedHide)
            }
            val hideEffect = rememberedHide as Action2
            impl.end(false)
            // The hide effect is remembered once and relaunched through its key whenever the value
            // of hintVisible changes.
            ComposeRuntime.launchedEffect(hideEffect, impl, hintValue)
            val currentPage = pagerState.currentPage()
            impl.startReplaceGroup(1884072977)
            val pageChanged = impl.changedInt(currentPage)
            var rememberedCounter = impl.rememberedValue()
            if (pageChanged || rememberedCounter === empty) {
                // The counter text is rebuilt when the current page changes and is 1-based: page 0
                // of 5 items reads "1/5".
                rememberedCounter = ComposeRuntime.mutableStateOf("${pagerState.currentPage() + 1}/${pageItems.size}", policy)
                impl.updateRememberedValue(rememberedCounter)
            }
            val counter = rememberedCounter as MutableValue
            impl.end(false)
            // Converts 140 to pixels with the current density, so the shade length scales with the
            // screen.
            val fadeHeight = (impl.consume(Locals.density) as Density).toPx(140f)
            val shadeColors = arrayOfNulls<ColorValue>(3)
            val black = Colors.color(4278190080L)
            shadeColors[0] = ColorValue(black)
            val halfBlack = ColorValue.withAlpha(0.6f, Colors.color(4278190080L))
            shadeColors[1] = ColorValue(halfBlack)
            val transparent = ColorValue.transparent
            shadeColors[2] = ColorValue(transparent)
            val shadeList = Lists.listOf(shadeColors)
            val shadeStart = Offsets.offset(0.0f, 0.0f)
            val shadeEnd = Offsets.offset(0.0f, fadeHeight)
            // A vertical shade going from black through 60% black to transparent, running from the
            // top edge down fadeHeight pixels.
            val shade = LinearGradient(shadeList, null, shadeStart, shadeEnd, 0)
            val background = androidx.compose.foundation.a_2.b(screenModifier, Palette.background, Colors.rectangleShape)
            impl.startReplaceGroup(1884094598)
            var rememberedTap = impl.rememberedValue()
            // The tap handler is created once with controlsVisible and attached through
            // pointerInput keyed on Unit.
            if (rememberedTap === empty) {
                rememberedTap = TapHandler(controlsVisible, null)
                impl.updateRememberedValue(rememberedTap)
            }
            val tapHandler = rememberedTap as Action2
            impl.end(false)
            val rootModifier = androidx.compose.foundation.layout.c_2.d(
                PointerInputs.pointerInput(background, unitKey, tapHandler), 1.0f,
            )
            val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocalMap()
            val materialized = Materializer.materialize(impl, rootModifier)
            val factory = NodeSetters.factory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeRuntime.setNodeProperty(NodeSetters.setMeasurePolicy, impl, measurePolicy)
            ComposeRuntime.setNodeProperty(NodeSetters.setLocals, impl, locals)
            val setKeyHash = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeRuntime.setNodeProperty(NodeSetters.setModifier, impl, materialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val center = Alignments.center
            // The pager is centered in the root box. Its page content receives pagerState, the
            // items and the selected state.
            HorizontalPages(
                pagerState, boxScope.a(emptyModifier, center), null, null, 0, 0.0f, null, null, false, false, null, null,
                null, ComposableLambdas.create(1513139700, PageContent(pagerState, pageItems, selected, 1), impl), impl, 0,
                3072, 8188,
            )
            val controlsShown = controlsVisible.getValue() as Boolean
            val controlsEnter = Fades.fadeIn(null, 3)
            val controlsExit = Fades.fadeOut(null, 3)
            // The controls overlay fades with controlsVisible. It is given the shade, the back
            // action, the items, the counter, the scope, activity and context, and the loading,
            // selected and hint states.
            androidx.compose.animation.a_2.c(
                controlsShown,
                androidx.compose.foundation.layout.c_2.d(boxScope.a(emptyModifier, Alignments.bottomEnd), 1.0f),
                controlsEnter, controlsExit, null,
                ComposableLambdas.create(
                    -2029154178,
                    ControlsContent(
                        shade, backPressed, pageItems, counter, coroutineScope, activity, context, loading, selected,
                        hintVisible,
                    ),
                    impl,
                ),
                impl, 200064, 16,
            )
            val hintShown = hintVisible.getValue() as Boolean
            val hintEnter = Fades.fadeIn(null, 3)
            val hintExit = Fades.fadeOut(null, 3)
            // The hint overlay fades with hintVisible and is centered above the pager.
            androidx.compose.animation.a_2.c(
                hintShown, boxScope.a(emptyModifier, center), hintEnter, hintExit, null, GalleryParts.loadingOverlay, impl,
                200064, 16,
            )
            // Closes the root box node before the restart group ends.
            impl.end(true)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PagerRestart(initialPage, pageItems, backPressed, screenModifier, changed, defaults)
            }
        }

        @JvmStatic
        fun readIntArray(
            i: Int,
            parcel: Parcel,
        ): IntArray? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // createIntArray reads its own length prefix; the jump to start + size afterwards
            // lands on the next field either way.
            val createIntArray: IntArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + readSize)
            return createIntArray
        }

        @JvmStatic
        fun readString(
            i: Int,
            parcel: Parcel,
        ): String? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // readString consumes its own length and padding. Resetting the position to start +
            // size keeps the reader aligned with the declared field size.
            val readString: String = parcel.readString()
            parcel.setDataPosition(readSize + dataPosition)
            return readString
        }

        @JvmStatic
        fun readStringArray(
            i: Int,
            parcel: Parcel,
        ): Array<String?>? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val createStringArray: Array<String?> = parcel.createStringArray()
            parcel.setDataPosition(readSize + dataPosition)
            return createStringArray
        }

        @JvmStatic
        fun readStringArrayList(
            i: Int,
            parcel: Parcel,
        ): ArrayList<String>? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val createStringArrayList: ArrayList<String> = parcel.createStringArrayList()
            parcel.setDataPosition(readSize + dataPosition)
            return createStringArrayList
        }

        @JvmStatic
        fun readTypedArray(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>,
        ): Array<Any?>? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // The creator's type parameter is unchecked. The array holds whatever the creator
            // returns, and the cast only satisfies the Parcel signature.
            @Suppress("UNCHECKED_CAST")
            val createTypedArray: Array<Any?>? = parcel.createTypedArray(creator as Parcelable.Creator<Any?>)
            parcel.setDataPosition(readSize + dataPosition)
            return createTypedArray
        }

        @JvmStatic
        fun readTypedArrayList(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>,
        ): ArrayList<*>? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val createTypedArrayList: ArrayList<*>? = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(readSize + dataPosition)
            return createTypedArrayList
        }

        /** Shifts a 16-byte block left by one bit, folding the carried-out bit back in with 0x87. */
        @JvmStatic
        fun doubleBlock(
            value: ByteArray,
        ): ByteArray {
            // Only 16-byte input is accepted; any other length throws IllegalArgumentException
            // with this message.
            require(value.size == 16) { "value must be a block." }

            return ByteArray(16).apply {
                for (i in 0 until 16) {
                    // Each byte is shifted left, and the and with 0xFE keeps the low 8 bits,
                    // dropping the sign-extension bits of the widened byte.
                    this[i] = value[i].toInt().shl(1).and(0xFE).toByte()
                    if (i < 15) {
                        val bi = value[i + 1]
                        // Carries the top bit of the next byte into bit 0. The byte is
                        // sign-extended, so shr 7 gives -1 or 0, and the and with 1 leaves 1 or 0.
                        this[i] = this[i] or (bi.toInt().shr(7).and(1).toByte())
                    }
                }
                val bi = this[15]
                // The top bit of byte 0 is shifted out of the block. shr 7 of the sign-extended
                // byte is -1 or 0, so the and yields 0x87 or 0 and the last byte is xored without
                // a branch. Example: 0x80 followed by fifteen zero bytes gives fifteen zero bytes
                // and a last byte of 0x87.
                this[15] = bi xor (value[0].toInt().shr(7).and(135).toByte())
            }
        }

        @JvmStatic
        fun requireNonNegative(
            i: Int,
        ) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(
            key: Any?,
            errorMessage: String,
        ) {
            if (key == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun modeToString(
            mode: Int,
        ): String = when {
            // Values outside 0..2 are not rejected but rendered as text; e.g. 7 gives
            // "Invalid(value=7)".
            isEqualInt(mode, 0) -> "Blocking"
            isEqualInt(mode, 1) -> "Optional"
            isEqualInt(mode, 2) -> "Async"
            else -> "Invalid(value=$mode)"
        }

        @JvmStatic
        fun readBigDecimal(
            i: Int,
            parcel: Parcel,
        ): BigDecimal? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // The payload holds the unscaled value as a byte array followed by the scale as an
            // int, both within the declared size. Bytes for 12345 with scale 2 give 123.45.
            val unscaled: ByteArray = parcel.createByteArray()
            val readInt: Int = parcel.readInt()
            parcel.setDataPosition(dataPosition + readSize)
            return BigDecimal(BigInteger(unscaled), readInt)
        }

        @JvmStatic
        fun readBundle(
            i: Int,
            parcel: Parcel,
        ): Bundle? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val readBundle: Bundle = parcel.readBundle()
            parcel.setDataPosition(readSize + dataPosition)
            return readBundle
        }

        @JvmStatic
        fun validateSpan(
            span: Int,
        ): Long {
            // Rejects zero and negative spans: 0 throws, and 5 returns 5L.
            if (span <= 0) {
                throw IllegalArgumentException("The span value should be higher than 0")
            }
            return span.toLong()
        }

        /** Difference of two raw time values; on overflow it is computed in two parts or saturates. */
        @JvmStatic
        fun saturatedDifference(
            value: Long,
            origin: Long,
            unit: SpanUnit,
        ): Long {
            val difference = value - origin
            // Signed overflow test for value - origin. The result's sign differs from value's yet
            // matches origin's, which happens only when the true difference does not fit in a
            // Long.
            if (((difference xor value) and (difference xor origin).inv()) < 0L) {
                val millis = SpanUnit.MILLISECONDS
                // For units finer than milliseconds, the difference is rebuilt in two parts: whole
                // milliseconds from value and origin each divided by the factor, and the leftover
                // units from their remainders. Each part fits in a Long, and TimeSpan.plus adds
                // them.
                if (unit.compareTo(millis) < 0) {
                    // factor is one millisecond expressed in unit, as given by convertUnit.
                    val factor = UiSupport.convertUnit(1L, millis, unit)
                    val wholeDifference = value / factor - origin / factor
                    val restDifference = value % factor - origin % factor
                    return TimeSpan.plus(Extensions.toSpan(wholeDifference, millis), Extensions.toSpan(restDifference, unit))
                }
                // For milliseconds and coarser units the result saturates. The wrapped difference
                // has the opposite sign of the true one, so the infinity picked from it is
                // negated. Example: value Long.MAX_VALUE and origin -1 wrap to a negative number,
                // infiniteOfSign gives negative infinity, and the negation yields positive
                // infinity.
                return TimeSpan.negate(infiniteOfSign(difference))
            }
            // No overflow: the plain difference is converted in the given unit.
            return Extensions.toSpan(difference, unit)
        }

        @JvmStatic
        fun skipField(
            i: Int,
            parcel: Parcel,
        ) {
            // Moves past a field's payload without reading it. An extended size int is consumed by
            // readSize first, so the jump starts at the payload.
            val readSize: Int = readSize(i, parcel)
            parcel.setDataPosition(parcel.dataPosition() + readSize)
        }

        @JvmStatic
        fun HorizontalPages(
            state: PagerState,
            modifier: Modifier?,
            contentPadding: Padding?,
            pageSize: PageSize?,
            beyondViewportCount: Int,
            pageSpacing: Float,
            verticalAlignment: VerticalAlignment?,
            flingBehavior: SnapFling?,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            key: Action1?,
            nestedConnection: NestedConnection?,
            snapPosition: SnapPosition?,
            pageContent: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1870896258)
            var dirty: Int
            // Here each argument has a 2-bit field inside a 3-bit slot: state at mask 6, then
            // 0x30, 0x180 and so on. The arguments after the tenth continue in changed1.
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // For each defaulted argument, its defaults bit marks the slot static, with both bits
            // set (e.g. 0x30), so it is never compared. Otherwise the argument is compared only
            // when the caller left its slot at zero.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            val pageSizeDefault = defaults and 8
            val contentChanged = 2048
            if (pageSizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(pageSize)) 2048 else 1024)
            }
            val beyondDefault = defaults and 0x10
            if (beyondDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInt(beyondViewportCount)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changedFloat(pageSpacing)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changed(verticalAlignment)) 1048576 else 524288)
            }
            // flingBehavior is handled separately: it is compared only when not defaulted, and a
            // defaulted fling is marked unchanged (4194304) rather than static.
            var fling: SnapFling?
            if ((changed and 0xc00000) == 0) {
                val flingBits: Int
                if ((defaults and 0x80) == 0) {
                    fling = flingBehavior
                    if (impl.changed(flingBehavior)) {
                        flingBits = 8388608
                    } else {
                        flingBits = 4194304
                    }
                } else {
                    fling = flingBehavior
                    flingBits = 4194304
                }
                dirty = dirty or flingBits
            } else {
                fling = flingBehavior
            }
            val scrollDefault = defaults and 0x100
            if (scrollDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(userScrollEnabled)) 67108864 else 33554432)
            }
            val reverseDefault = defaults and 0x200
            if (reverseDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(reverseLayout)) 536870912 else 268435456)
            }
            // key and nestedConnection live in changed1, snapPosition is forced static at 0x180,
            // and pageContent is compared as an instance.
            val keyDefault = defaults and 0x400
            val dirtyKey: Int
            if (keyDefault != 0) {
                dirtyKey = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirtyKey = changed1 or (if (impl.changedInstance(key)) 4 else 2)
            } else {
                dirtyKey = changed1
            }
            var dirty1 = (
                if ((changed1 and 0x30) == 0) {
                    dirtyKey or (if ((defaults and 0x800) == 0 && impl.changedInstance(nestedConnection)) 32 else 16)
                } else {
                    dirtyKey
                }
                ) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (!impl.changedInstance(pageContent)) 1024 else contentChanged)
            }
            var beyondCount = beyondViewportCount
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            // Skip test: 0x12492493 picks bit 0 and the lower bit of each of ten slots in dirty,
            // and 306783378 is that mask with bit 0 clear, meaning every slot reports unchanged or
            // static. dirty1 is tested the same way over its four slots with 0x493 and 1170.
            val usedModifier: Modifier?
            val usedPadding: Padding?
            val usedPageSize: PageSize?
            val usedAlignment: VerticalAlignment?
            val usedKey: Action1?
            val usedSnap: SnapPosition?
            val usedConnection: NestedConnection?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedModifier = modifier
                usedPadding = contentPadding
                usedPageSize = pageSize
                usedAlignment = verticalAlignment
                usedKey = key
                usedSnap = snapPosition
                usedConnection = nestedConnection
            } else {
                impl.startDefaults()
                val orientation = Orientation.Horizontal
                // When bit 0 of changed is set and defaults are still valid, the defaults group is
                // skipped and the arguments are used as passed. The fling and connection slots are
                // cleared when those were defaulted, leaving their comparison to pagerLayout.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0x1c00000.inv()
                    }
                    if ((defaults and 0x800) != 0) {
                        dirty1 = dirty1 and 0x70.inv()
                    }
                    usedModifier = modifier
                    usedPadding = contentPadding
                    usedPageSize = pageSize
                    usedAlignment = verticalAlignment
                    usedKey = key
                    usedConnection = nestedConnection
                    usedSnap = snapPosition
                } else {
                    // Otherwise each omitted argument gets its default: EmptyModifier, zero
                    // padding, PageSize.fill, 0 pages beyond the viewport, 0 spacing, vertical
                    // centering, a fling remembered from state, scrolling enabled, no reversal, no
                    // key, and a nested connection remembered for horizontal orientation.
                    usedModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
                    if (paddingDefault != 0) {
                        val zero = 0f
                        usedPadding = FixedPadding(zero, zero, zero, zero)
                    } else {
                        usedPadding = contentPadding
                    }
                    usedPageSize = if (pageSizeDefault != 0) PageSize.fill else pageSize
                    beyondCount = if (beyondDefault != 0) 0 else beyondCount
                    spacing = if (spacingDefault != 0) 0f else spacing
                    usedAlignment = if (alignmentDefault != 0) Alignments.centerVertically else verticalAlignment
                    if ((defaults and 0x80) != 0) {
                        fling = UiSupport.rememberFlingBehavior(state, impl, (dirty and 0xe) or 0x30000)
                        dirty = dirty and 0x1c00000.inv()
                    }
                    scrollEnabled = if (scrollDefault != 0) true else scrollEnabled
                    reverse = if (reverseDefault != 0) false else reverse
                    usedKey = if (keyDefault != 0) null else key
                    if ((defaults and 0x800) != 0) {
                        usedConnection = UiSupport.rememberNestedConnection(state, orientation, impl, (dirty and 0xe) or 0x1b0)
                        dirty1 = dirty1 and 0x70.inv()
                    } else {
                        usedConnection = nestedConnection
                    }
                    usedSnap = SnapDefaults.start
                }
                impl.endDefaults()
                val horizontalAlignment = Alignments.centerHorizontally
                val shifted6 = dirty shr 6
                val shifted9 = dirty shl 9
                val shifted1 = dirty1 shl 6
                // Bits are remapped to pagerLayout's argument order. The modifier slot moves down
                // 3 bits to its first slot, state moves up 3 to its second, padding stays at
                // 0x380, and reverse moves from 0x70000000 down to 0x1c00. For example, unchanged
                // state (2) becomes 16.
                Extensions.pagerLayout(
                    usedModifier, state, usedPadding, reverse, orientation, fling, scrollEnabled, beyondCount, spacing,
                    usedPageSize, usedConnection, usedKey, horizontalAlignment, usedAlignment, usedSnap, pageContent, impl,
                    ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 3) and 0x70) or (dirty and 0x380) or
                        ((dirty shr 18) and 0x1c00) or (0x70000 and shifted6) or (shifted6 and 0x380000) or
                        (0x1c00000 and shifted9) or (shifted9 and 0xe000000) or ((dirty shl 18) and 0x70000000),
                    ((dirty shr 9) and 0x1c00) or (((dirty1 shr 3) and 0xe) or 0x180 or ((dirty1 shl 3) and 0x70)) or
                        (0xe000 and shifted1) or (shifted1 and 0x70000),
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart carries the resolved values, not the nulls passed in, together with
                // the original changed, changed1 and defaults, so a rerun sees the same defaults
                // mask.
                scope.updateBlock = HorizontalRestart(
                    state, usedModifier, usedPadding, usedPageSize, beyondCount, spacing, usedAlignment, fling,
                    scrollEnabled, reverse, usedKey, usedConnection, usedSnap, pageContent, changed, changed1, defaults,
                )
            }
        }

        @JvmStatic
        fun emitAllCues(
            subtitle: Subtitle,
            options: OutputOptions,
            output: ValueConsumer,
        ) {
            // A subtitle without events emits nothing, whatever the options.
            if (subtitle.eventTimeCount() == 0) {
                return
            }
            val startTime = options.startTime
            var index = 0
            var startIndex: Int
            // This sentinel start time means no start was given: output begins at event 0 and no
            // partial piece is cut.
            if (startTime == -9223372036854775807L) {
                startIndex = 0
            } else {
                // -1 is treated as "no later event", so the main loop below emits nothing. When
                // the event just before has exactly startTime, the index steps back so that event
                // is emitted whole rather than cut.
                startIndex = subtitle.nextEventIndex(startTime)
                if (startIndex == -1) {
                    startIndex = subtitle.eventTimeCount()
                } else if (startIndex > 0 && subtitle.eventTime(startIndex - 1) == startTime) {
                    startIndex--
                }
            }
            val emittedPartial: Boolean
            // With a real start time, the cues already active at startTime are emitted from
            // startTime up to the next event, provided that event exists and lies after startTime.
            // emittedPartial records whether this cut happened.
            if (startTime != -9223372036854775807L) {
                val cues = subtitle.cuesAt(startTime)
                val nextEventTime = subtitle.eventTime(startIndex)
                if (!cues.isEmpty() && startIndex < subtitle.eventTimeCount()) {
                    val outputStart = options.startTime
                    if (outputStart < nextEventTime) {
                        output.accept(TimedCues(cues, outputStart, nextEventTime - outputStart))
                        emittedPartial = true
                    } else {
                        emittedPartial = false
                    }
                } else {
                    emittedPartial = false
                }
            } else {
                emittedPartial = false
            }
            // Emits every event from startIndex to the end through emitCuesForIndex, which skips
            // empty gaps and zero-length spans.
            var current = startIndex
            while (current < subtitle.eventTimeCount()) {
                emitCuesForIndex(subtitle, current, output)
                current++
            }
            // With outputAll, earlier events are emitted after the later ones. If a piece was cut,
            // startIndex steps back to the event containing startTime and the events before it are
            // emitted whole. Then the head of that event, from its own time up to startTime, is
            // emitted last.
            if (options.outputAll) {
                if (emittedPartial) {
                    startIndex--
                }
                while (index < startIndex) {
                    emitCuesForIndex(subtitle, index, output)
                    index++
                }
                if (emittedPartial) {
                    // Example: events at 0, 10 and 20, startTime 15, next event index 2. The cut
                    // piece is 15 for 5, the loop handles index 2, and with outputAll index 0
                    // gives 0 for 10 and the head piece gives 10 for 5.
                    output.accept(
                        TimedCues(
                            subtitle.cuesAt(startTime), subtitle.eventTime(startIndex),
                            startTime - subtitle.eventTime(startIndex),
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun LazyItems(
            modifier: Modifier,
            state: ListState,
            contentPadding: Padding,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            beyondBoundsCount: Int,
            horizontalAlignment: HorizontalAlignment?,
            verticalArrangement: VerticalArrangement?,
            verticalAlignment: VerticalAlignment?,
            horizontalArrangement: HorizontalArrangement?,
            content: Action1,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(620764179)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Slot order in dirty: modifier, state, contentPadding, reverseLayout, isVertical,
                // flingBehavior and userScrollEnabled. beyondBoundsCount is forced static at
                // 0xc00000 without comparison.
                dirty = (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(state)) 32 else 16)
            }
            val contentUnchanged = 128
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedBoolean(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(userScrollEnabled)) 1048576 else 524288)
            }
            var dirtyAll = dirty or 0xc00000
            // Defaulted alignment and arrangement slots are marked static. Unlike in
            // HorizontalPages, these defaults resolve to null below rather than to concrete
            // values.
            val horizontalAlignmentDefault = defaults and 0x100
            if (horizontalAlignmentDefault != 0) {
                dirtyAll = dirty or 0x6c00000
            } else if ((changed and 0x6000000) == 0) {
                dirtyAll = dirtyAll or (if (impl.changed(horizontalAlignment)) 67108864 else 33554432)
            }
            val verticalArrangementDefault = defaults and 0x200
            if (verticalArrangementDefault != 0) {
                dirtyAll = dirtyAll or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or (if (impl.changed(verticalArrangement)) 536870912 else 268435456)
            }
            val verticalAlignmentDefault = defaults and 0x400
            var dirty1: Int
            if (verticalAlignmentDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (impl.changed(verticalAlignment)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val horizontalArrangementDefault = defaults and 0x800
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changed(horizontalArrangement)) 32 else 16)
            }
            val dirty2 = if ((changed1 and 0x180) == 0) dirty1 or (if (impl.changedInstance(content)) 256 else contentUnchanged) else dirty1
            var beyondCount = beyondBoundsCount
            // Skip test as in HorizontalPages. The ten slots of dirtyAll, plus verticalAlignment,
            // horizontalArrangement and content in dirty2, must all report unchanged or static;
            // three unchanged dirty2 slots give 2 + 16 + 128 = 146.
            val usedHorizontalAlignment: HorizontalAlignment?
            val usedVerticalArrangement: VerticalArrangement?
            val usedVerticalAlignment: VerticalAlignment?
            val usedHorizontalArrangement: HorizontalArrangement?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedHorizontalAlignment = horizontalAlignment
                usedVerticalArrangement = verticalArrangement
                usedVerticalAlignment = verticalAlignment
                usedHorizontalArrangement = horizontalArrangement
            } else {
                var horizontalArrangementValue: HorizontalArrangement? = null
                val horizontalAlignmentValue: HorizontalAlignment?
                if (horizontalAlignmentDefault != 0) {
                    horizontalAlignmentValue = null
                } else {
                    horizontalAlignmentValue = horizontalAlignment
                }
                val verticalArrangementValue: VerticalArrangement?
                if (verticalArrangementDefault != 0) {
                    verticalArrangementValue = null
                } else {
                    verticalArrangementValue = verticalArrangement
                }
                val verticalAlignmentValue: VerticalAlignment?
                if (verticalAlignmentDefault != 0) {
                    verticalAlignmentValue = null
                } else {
                    verticalAlignmentValue = verticalAlignment
                }
                if (horizontalArrangementDefault == 0) {
                    horizontalArrangementValue = horizontalArrangement
                }
                val stateBits = (dirtyAll shr 3) and 0xe
                val contentBits = stateBits or ((dirty2 shr 3) and 0x70)
                // content is wrapped in rememberUpdatedState, so the derived content state reads
                // the newest lambda without the provider being rebuilt when only content changes.
                val latestContent = ComposeRuntime.rememberUpdatedState(content, impl)
                // The item provider is rebuilt only when state changed, by the caller-bit rule
                // explained in PagerScreen; stateBits carries the state slot moved down to the
                // first position.
                val stateChanged = (((contentBits and 0xe) xor 6) > 4 && impl.changed(state)) || (contentBits and 6) == 4
                var rememberedProvider = impl.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (stateChanged || rememberedProvider === empty) {
                    val bounds = ItemBounds()
                    // Both bounds start at Int.MAX_VALUE before any item has been laid out.
                    bounds.first = ComposeRuntime.mutableIntStateOf(Int.MAX_VALUE)
                    bounds.last = ComposeRuntime.mutableIntStateOf(Int.MAX_VALUE)
                    val stateClass = ValueState::class.java
                    val policy = Policy.derivedPolicy
                    // Two chained derived states: the content state reads the latest content
                    // lambda, and the provider state combines it with state and bounds. Both use
                    // derivedPolicy to decide equality.
                    val contentState = ComposeRuntime.derivedStateOfPolicy(ContentLambda(latestContent, 0), policy)
                    val providerState = ComposeRuntime.derivedStateOfPolicy(ProviderLambda(contentState, state, bounds, 0), policy)
                    // Wraps the value getter of providerState as a property reference, so every
                    // read of the item provider goes through the derived state.
                    rememberedProvider = ValueProperty(0, 0, stateClass, providerState, "value", "getValue()Ljava/lang/Object;")
                    impl.updateRememberedValue(rememberedProvider)
                }
                val itemProvider = rememberedProvider as PropertyRef
                val semanticsBits = stateBits or ((dirtyAll shr 9) and 0x70)
                // The semantics object is rebuilt when state or isVertical changes. semanticsBits
                // moves the isVertical slot from 0xe000 down to 0x70 so that the same test shape
                // applies.
                val semanticsStateChanged = (((semanticsBits and 0xe) xor 6) > 4 && impl.changed(state)) || (semanticsBits and 6) == 4
                val semanticsChanged = ((((semanticsBits and 0x70) xor 0x30) > 32 && impl.changedBoolean(isVertical)) || (semanticsBits and 0x30) == 32) or semanticsStateChanged
                var rememberedSemantics = impl.rememberedValue()
                if (semanticsChanged || rememberedSemantics === empty) {
                    rememberedSemantics = SemanticsLambda(state, isVertical, 0)
                    impl.updateRememberedValue(rememberedSemantics)
                }
                val layoutSemantics = rememberedSemantics as LayoutSemantics
                val rememberedScope = impl.rememberedValue()
                // The coroutine scope is created once through a ScopeHolder, as in PagerScreen,
                // and is captured by the measure lambda.
                val coroutineScope = ((if (rememberedScope === empty) androidx.fragment.app.c0_2.i(ComposeRuntime.coroutineContextOf(impl), impl) else rememberedScope) as ScopeHolder).scope
                val graphicsContext = impl.consume(Locals.graphicsContext) as GraphicsContext
                // notCapturing negates the capture-in-progress local. It is a measure input, so a
                // change in either direction rebuilds the measure policy.
                val notCapturing = !(impl.consume(Locals.captureInProgress) as Boolean)
                val shifted = dirtyAll shr 6
                val contentShifted = dirty2 shl 21
                // Gathers the slots of every measure input into one mask. state through isVertical
                // keep their places, and beyondBoundsCount and horizontalAlignment move down 6
                // bits. verticalAlignment and horizontalArrangement come from dirty2 shifted up
                // 21, and verticalArrangement stays at 0x70000000.
                val measureBits = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (contentShifted and 0x1c00000) or (contentShifted and 0xe000000) or (dirtyAll and 0x70000000)
                val reverseBits = dirtyAll and 0x1c00
                // Each term trusts the caller's changed bit, skips comparing on unchanged or
                // static, and compares otherwise. The resolved values, not the raw arguments, are
                // compared for alignment and arrangement.
                val measureInputsChanged =
                    ((((measureBits and 0x70) xor 0x30) > 32 && impl.changed(state)) || (measureBits and 0x30) == 32) or
                        ((((measureBits and 0x380) xor 0x180) > 256 && impl.changed(contentPadding)) || (measureBits and 0x180) == 256) or
                        ((((measureBits and 0x1c00) xor 0xc00) > 2048 && impl.changedBoolean(reverseLayout)) || (measureBits and 0xc00) == 2048) or
                        ((((0xe000 and measureBits) xor 0x6000) > 16384 && impl.changedBoolean(isVertical)) || (measureBits and 0x6000) == 16384) or
                        ((((measureBits and 0x380000) xor 0x180000) > 1048576 && impl.changed(horizontalAlignmentValue)) || (measureBits and 0x180000) == 1048576) or
                        ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && impl.changed(verticalAlignmentValue)) || (measureBits and 0xc00000) == 8388608) or
                        ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && impl.changed(horizontalArrangementValue)) || (measureBits and 0x6000000) == 67108864)
                val arrangementChanged: Boolean
                // The same rule for verticalArrangement, written inverted: the result is false
                // only when no comparison is needed or none finds a change, and the caller did not
                // report a change.
                if (((((measureBits and 0x70000000) xor 0x30000000) <= 536870912) || !impl.changed(verticalArrangementValue)) && (measureBits and 0x30000000) != 536870912) {
                    arrangementChanged = false
                } else {
                    arrangementChanged = true
                }
                // graphicsContext and notCapturing have no caller bits, so they are always
                // compared.
                val measureChanged = measureInputsChanged or arrangementChanged or impl.changed(graphicsContext) or impl.changedBoolean(notCapturing)
                var rememberedMeasure = impl.rememberedValue()
                // The measure lambda captures every input, so it is replaced whenever any of them
                // changes; otherwise the cached one is reused.
                if (!measureChanged && rememberedMeasure !== empty) {
                    usedVerticalAlignment = verticalAlignmentValue
                    usedHorizontalArrangement = horizontalArrangementValue
                    usedHorizontalAlignment = horizontalAlignmentValue
                    usedVerticalArrangement = verticalArrangementValue
                } else {
                    usedVerticalArrangement = verticalArrangementValue
                    usedHorizontalArrangement = horizontalArrangementValue
                    usedHorizontalAlignment = horizontalAlignmentValue
                    usedVerticalAlignment = verticalAlignmentValue
                    val measureBlock = MeasureLambda(
                        state, isVertical, contentPadding, reverseLayout, itemProvider, verticalArrangementValue,
                        horizontalArrangementValue, notCapturing, 0, coroutineScope, graphicsContext,
                        horizontalAlignmentValue, verticalAlignmentValue,
                    )
                    impl.updateRememberedValue(measureBlock)
                    rememberedMeasure = measureBlock
                }
                val measurePolicy = rememberedMeasure as Action2
                val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
                // The caller's modifier is chained with the state's remeasurement and await
                // modifiers before the item provider, the semantics and the orientation derived
                // from isVertical are applied.
                val layoutModifier = androidx.compose.foundation.lazy.layout.b_2.d(
                    modifier.then(state.remeasurement).then(state.awaitModifier), itemProvider, layoutSemantics,
                    orientation, userScrollEnabled, reverseLayout,
                )
                val beyondBits = stateBits or ((dirtyAll shr 18) and 0x70)
                // The beyond-bounds state is rebuilt when state changes.
                val beyondChanged = ((((beyondBits and 0xe) xor 6) > 4 && impl.changed(state)) || (beyondBits and 6) == 4) or
                    (((beyondBits and 0x70) xor 0x30) > 32 && impl.changedInt(0))
                var rememberedBeyond = impl.rememberedValue()
                if (beyondChanged || rememberedBeyond === empty) {
                    rememberedBeyond = BeyondBoundsState(state, 0)
                    impl.updateRememberedValue(rememberedBeyond)
                }
                val beyondBoundsState = rememberedBeyond as BeyondBoundsState
                val layoutDirection = impl.consume(Locals.layoutDirection) as LayoutDirection
                // Final assembly: beyond-bounds handling and the item animator's modifier are
                // applied, and scrolling is attached with the state's interaction source. The lazy
                // layout then measures with the remembered policy and the state's prefetch state.
                LazyHost.lazyLayout(
                    itemProvider,
                    Scrollables.scrollable(
                        CoreFunctions.beyondBounds(
                            layoutModifier, beyondBoundsState, state.beyondBoundsInfo, reverseLayout, layoutDirection,
                            orientation, userScrollEnabled, impl, 0x200 or reverseBits or (dirtyAll and 0x380000),
                        ).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, null,
                        impl, 64,
                    ),
                    state.prefetchState, measurePolicy, impl, 0,
                )
                beyondCount = 0
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart carries the resolved alignments and arrangements, including nulls
                // for defaults, plus the original change bits and defaults mask.
                scope.updateBlock = ListRestart(
                    modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
                    beyondCount, usedHorizontalAlignment, usedVerticalArrangement, usedVerticalAlignment,
                    usedHorizontalArrangement, content, changed, changed1, defaults,
                )
            }
        }

        @JvmStatic
        fun ShadowBox(
            modifier: Modifier,
            padding: Padding?,
            shadowColor: Long,
            content: Action2?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-205610727)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changedInt(2131231248)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Slots: a fixed int in 0xe, modifier 0x70, padding forced static at 0x180,
            // shadowColor 0x1c00 and content 0xe000.
            var dirtyAll = (if ((changed and 0x70) == 0) dirty or (if (impl.changed(modifier)) 32 else 16) else dirty) or 0x180
            if ((changed and 0x1c00) == 0) {
                dirtyAll = dirtyAll or (if (impl.changedLong(shadowColor)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (impl.changedInstance(content)) 16384 else 8192)
            }
            // Skips when all five slots are unchanged or static: 2 + 16 + 128 + 1024 + 8192 = 9362
            // survives the 0xb6db mask.
            val usedPadding: Padding?
            if ((0xb6db and dirtyAll) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedPadding = padding
            } else {
                val zero = 0f
                val noPadding = FixedPadding(zero, zero, zero, zero)
                val context = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                // The shadow is drawn through ShadowDraw with the composition's context and
                // shadowColor, and zero padding is then applied. The restart replays with that
                // zero padding.
                val shadowModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.ui.draw.a_2.b(modifier, ShadowDraw(context, shadowColor)), noPadding,
                )
                val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = Materializer.materialize(impl, shadowModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.setNodeProperty(NodeSetters.setLocals, impl, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setModifier, impl, materialized)
                impl.startReplaceGroup(172878252)
                // A null content leaves the box empty. content receives its own slot bits moved
                // from 0xe000 down to the first slot; e.g. unchanged 8192 becomes 2.
                if (content != null) {
                    content.invoke(impl, (dirtyAll shr 12) and 0xe)
                }
                impl.end(false)
                impl.end(true)
                usedPadding = noPadding
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ShadowRestart(modifier, usedPadding, shadowColor, content, changed)
            }
        }

        @JvmStatic
        fun readObjectHeader(
            parcel: Parcel,
        ): Int {
            // Reads the header of a whole object. readSize may then read an extra size int, so the
            // start position is taken only afterwards.
            val readInt: Int = parcel.readInt()
            val readSize: Int = readSize(readInt, parcel)
            val dataPosition: Int = parcel.dataPosition()
            // Only the low 16 bits are compared, against the fixed object header id; the upper
            // half is the size already used above.
            if (readInt.toChar() != '\u4f45') {
                val hexString: String = Integer.toHexString(readInt)
                throw ParseException("Expected object header. Got 0x$hexString", parcel)
            }
            val end: Int = readSize + dataPosition
            // end must not fall below the start and must stay inside the parcel's data; e.g. start
            // 40, size 100 and dataSize 120 give end 140, which throws. The returned end is the
            // value enforceFullyRead checks against.
            if (end >= dataPosition && end <= parcel.dataSize()) {
                return end
            }
            throw ParseException("Size read is invalid start=$dataPosition end=$end", parcel)
        }

        @JvmStatic
        fun TransformedText(
            text: String,
            modifier: Modifier,
            textAlign: TextAlign?,
            style: TextStyle,
            transform: Action1,
            onResult: Action1,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(880866665)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(textAlign)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.changed(style)) 2048 else 1024)
            }
            // The defaults group holds no defaults: with bit 0 set and valid defaults it is
            // skipped, and otherwise it stays empty.
            impl.startDefaults()
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
            }
            impl.endDefaults()
            impl.startReplaceGroup(-821249984)
            // shownText is reset to the empty string whenever text is reported changed (4 in its
            // slot) and on first composition, so output for a previous text is not kept.
            val textChanged = (dirty and 0xe) == 4
            var remembered = impl.rememberedValue()
            if (textChanged || remembered === ComposerSentinel.EMPTY) {
                remembered = ComposeRuntime.mutableStateOf("", Policy.valuePolicy)
                impl.updateRememberedValue(remembered)
            }
            val shownText = remembered as MutableValue
            impl.end(false)
            // The modifier slot passes through at 0x70, while textAlign's slot moves from 0x380 up
            // 21 bits to 0x70000000, the slot of Texts.text's tenth argument.
            Texts.text(
                shownText.getValue() as String, modifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                null,
                TextStyle.copy(style, ColorValue.white, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214), impl,
                (dirty and 0x70) or ((dirty shl 21) and 0x70000000), 0, 65020,
            )
            // Keyed on text, so the effect restarts whenever text changes. It is given transform,
            // onResult and shownText, the state Texts.text above displays.
            ComposeRuntime.launchedEffect(TransformEffect(transform, text, onResult, shownText, null), impl, text)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestart(text, modifier, textAlign, style, transform, onResult, changed)
            }
        }

        @JvmStatic
        fun checkExactSize(
            parcel: Parcel,
            size: Int,
            expectedSize: Int,
        ) {
            // Unlike checkSize, nothing is read from the parcel: the caller passes a size it
            // already read, as the nullable readers do.
            if (size != expectedSize) {
                val hexString: String = Integer.toHexString(size)
                throw ParseException("Expected size $expectedSize got $size (0x$hexString)", parcel)
            }
        }

        @JvmStatic
        fun SwitchRow(
            item: ToggleItem,
            onToggle: ToggleCallback,
            modifier: Modifier,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-264042556)
            var usedEnabled = enabled
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onToggle)) 32 else 16)
            }
            // Slots: item 0xe, onToggle 0x70, modifier 0x380. The enabled slot is forced static at
            // 0xc00 without comparison.
            val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (impl.changed(modifier)) 256 else 128) else dirty) or 0xc00
            // Skip test: 2 + 16 + 128 plus the static 0xc00, masked by 0x16db, leaves 1170.
            if ((dirtyAll and 0x16db) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val itemEnabled = item.enabled
                impl.startReplaceGroup(-1014684736)
                // The checked state is seeded from item.enabled and re-created when that flag
                // changes, so a change to the item resets the switch, while local toggles persist
                // until then.
                val enabledChanged = impl.changedBoolean(itemEnabled)
                var rememberedChecked = impl.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (enabledChanged || rememberedChecked === empty) {
                    rememberedChecked = ComposeRuntime.mutableStateOf(item.enabled, Policy.valuePolicy)
                    impl.updateRememberedValue(rememberedChecked)
                }
                val checked: ValueState = rememberedChecked as MutableValue
                impl.end(false)
                impl.startReplaceGroup(-1014680054)
                // Both toggle wrappers capture onToggle and the checked state. Each is rebuilt
                // when the state object changes or onToggle changed (32 in its slot).
                val checkedChanged = impl.changed(checked)
                val toggleBits = dirtyAll and 0x70
                val clickChanged = checkedChanged or (toggleBits == 32)
                var rememberedClick = impl.rememberedValue()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = ToggleAction(23, onToggle, checked)
                    impl.updateRememberedValue(rememberedClick)
                }
                val clickAction = rememberedClick as Action0
                impl.end(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.f(modifier, false, null, clickAction, 7), 16f, 0.0f, 2,
                )
                val verticalAlignment = Alignments.centerVertically
                val measurePolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, impl, 48)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = Materializer.materialize(impl, rowModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                ComposeRuntime.setNodeProperty(NodeSetters.setLocals, impl, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(NodeSetters.setModifier, impl, materialized)
                val rowScope = RowScopeImpl.INSTANCE
                impl.startReplaceGroup(1492295248)
                val title = Extensions.stringResource(impl, item.titleRes)
                impl.end(false)
                val titleModifier = rowScope.weighted(EmptyModifier.INSTANCE, true)
                val textColor = Palette.textPrimary
                Texts.text(
                    title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Typography.current.body, impl, 0, 0, 65528,
                )
                val isChecked = checked.getValue() as Boolean
                impl.startReplaceGroup(661426418)
                val toggleChanged = impl.changed(checked) or (toggleBits == 32)
                var rememberedToggle = impl.rememberedValue()
                if (toggleChanged || rememberedToggle === empty) {
                    rememberedToggle = ToggleCallback(7, onToggle, checked)
                    impl.updateRememberedValue(rememberedToggle)
                }
                val onCheckedChange = rememberedToggle as Action1
                impl.end(false)
                val thumbContent = SwitchParts.thumbContent
                val accent = Palette.accent
                val track = Palette.track
                val transparent = ColorValue.transparent
                val switchColors = Controls.switchColors(
                    textColor, accent, textColor, track, transparent, textColor, accent, textColor, track, transparent, impl,
                )
                usedEnabled = true
                // The switch receives the checked value and the toggle callback. Its flags move
                // the static enabled slot from 0x1c00 up 3 bits to 0xe000.
                androidx.compose.material3.a_2.a(
                    isChecked, onCheckedChange, null, thumbContent, true, switchColors, null, impl,
                    ((dirtyAll shl 3) and 0xe000) or 0xc00,
                )
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SwitchRestart(item, onToggle, modifier, usedEnabled, changed, 13)
            }
        }

        @JvmStatic
        fun InfoCard(
            item: InfoItem,
            onClick: ItemClick,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-616241062)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            // Skip test for two slots, as in ActionItem.
            if ((dirty and 0x5b) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The card is clipped to an 8 rounded shape. Title and subtitle styles come from
                // the current typography with a fixed line height, and the subtitle is also
                // recolored with the secondary text color.
                val cardModifier = clipTo(EmptyModifier.INSTANCE, RoundedShapes.rounded(8f))
                val typeScale = Typography.current
                val titleStyle = TextStyle.copy(
                    typeScale.title, 0L, 0L, null, null, 0L, null, 3, com.google.android.material.sidesheet.a_2.M(21),
                    null, null, 16613375,
                )
                val title = item.title
                val styledTitle = StyledText(title, titleStyle)
                val labelStyle = typeScale.label
                val lineHeight = com.google.android.material.sidesheet.a_2.M(21)
                val subtitleStyle = TextStyle.copy(
                    labelStyle, Palette.textSecondary, 0L, null, null, 0L, null, 3, lineHeight, null, null, 16613374,
                )
                val subtitle = item.subtitle
                val styledSubtitle = StyledText(subtitle, subtitleStyle)
                val icon = item.icon
                val tag = item.tag
                // onClick fills two of the card's arguments, so its slot is copied from 0x70 into
                // the card's fourth (0x1c00) and fifth (0xe000) slots.
                Widgets.card(
                    CardData(styledTitle, styledSubtitle, tag, icon, 40), CardStyle(), cardModifier, onClick, onClick, impl,
                    ((dirty shl 6) and 0x1c00) or ((dirty shl 9) and 0xe000), 0,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRestart(item, onClick, changed, 5)
            }
        }

        @JvmStatic
        fun ProgressBadge(
            progress: Float,
            tier: Tier?,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1981566342)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changedFloat(progress)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changed(tier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // progress is animated, so the ring moves toward a new value instead of jumping.
                // The raw progress slot is forwarded to the animation.
                val animatedProgress = Animations.animateFloat(progress, null, "", impl, (dirty and 0xe) or 0xc00, 22)
                val colors = ListBuilders.newBuilder()
                val tierCase: Int
                // A null tier maps to -1; otherwise TierMappings.tierOrder picks the case.
                if (tier == null) {
                    tierCase = -1
                } else {
                    tierCase = TierMappings.tierOrder[tier.ordinal]
                }
                // Cases 1, 2 and 3 each give four colors: a solid first color, a second color,
                // then that second color at 50% and at 35% alpha. Any other case, including a null
                // tier, gives four transparent entries, so the ring always receives four colors.
                if (tierCase != 1) {
                    if (tierCase != 2) {
                        if (tierCase != 3) {
                            val transparent = ColorValue.transparent
                            colors.add(ColorValue(transparent))
                            colors.add(ColorValue(transparent))
                            colors.add(ColorValue(transparent))
                            colors.add(ColorValue(transparent))
                        } else {
                            val first = Colors.color(4294946874L)
                            colors.add(ColorValue(first))
                            val second = Colors.color(4294888262L)
                            colors.add(ColorValue(second))
                            val half = ColorValue.withAlpha(0.5f, Colors.color(4294888262L))
                            colors.add(ColorValue(half))
                            val faint = ColorValue.withAlpha(0.35f, Colors.color(4294888262L))
                            colors.add(ColorValue(faint))
                        }
                    } else {
                        val first = Colors.color(4294905517L)
                        colors.add(ColorValue(first))
                        val second = Colors.color(4293936639L)
                        colors.add(ColorValue(second))
                        val half = ColorValue.withAlpha(0.5f, Colors.color(4293936639L))
                        colors.add(ColorValue(half))
                        val faint = ColorValue.withAlpha(0.35f, Colors.color(4293936639L))
                        colors.add(ColorValue(faint))
                    }
                } else {
                    val first = Colors.color(4284495866L)
                    colors.add(ColorValue(first))
                    val second = Colors.color(4287785983L)
                    colors.add(ColorValue(second))
                    val half = ColorValue.withAlpha(0.5f, Colors.color(4287785983L))
                    colors.add(ColorValue(half))
                    val faint = ColorValue.withAlpha(0.35f, Colors.color(4287785983L))
                    colors.add(ColorValue(faint))
                }
                val colorList = ListBuilders.build(colors)
                // The outer box is clipped to RingShape. The inner box below carries a 20% black
                // background behind the icon.
                val clipped = clipTo(modifier, RingShape())
                val width = 45f
                val badgeModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(clipped, width), 41f)
                val topStart = Alignments.topStart
                val measurePolicy = BoxPolicies.boxPolicy(topStart, false)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = Materializer.materialize(impl, badgeModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeRuntime.setNodeProperty(setMeasurePolicy, impl, measurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeRuntime.setNodeProperty(setLocals, impl, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeRuntime.setNodeProperty(setModifier, impl, materialized)
                val innerModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.r(EmptyModifier.INSTANCE, width), 40f),
                    ColorValue.withAlpha(0.2f, Colors.color(4278190080L)), Colors.rectangleShape,
                )
                val innerPolicy = BoxPolicies.boxPolicy(topStart, false)
                val innerKeyHash = impl.compoundKeyHash
                val innerLocals = impl.currentLocalMap()
                val innerMaterialized = Materializer.materialize(impl, innerModifier)
                // The inner node reuses the factory and setters fetched for the outer box.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, impl, innerPolicy)
                ComposeRuntime.setNodeProperty(setLocals, impl, innerLocals)
                if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                    ComposeCompat.updateKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, impl, innerMaterialized)
                Images.image(Painters.painterResource(2131231157, impl, 0), null, null, null, null, 0.0f, null, impl, 56, 124)
                // The ring receives the four colors and the current animated progress as a Float.
                Widgets.gradientRing(null, Converters.toColorList(colorList), (animatedProgress.getValue() as Number).toFloat(), impl, 0)
                // Closes the inner node, then the outer one, in reverse of the order they were
                // opened.
                impl.end(true)
                impl.end(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProgressRestart(progress, tier, modifier, changed)
            }
        }

        @JvmStatic
        fun SettingsScreen(
            navigator: ScreenNavigator,
            modifier: Modifier?,
            viewModel: SettingsViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(909306004)
            // Skip test: only navigator's slot is compared, and the modifier and viewModel slots
            // are fixed by or-ing 0xb0. An unchanged navigator gives 2 or 0xb0 = 178, which masks
            // with 0x2db to 146.
            val usedModifier: Modifier?
            val usedViewModel: SettingsViewModel?
            if ((((if ((changed and 0xe) == 0) changed or (if (impl.changedInstance(navigator)) 4 else 2) else changed) or 0xb0) and 0x2db) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedModifier = modifier
                usedViewModel = viewModel
            } else {
                impl.startDefaults()
                // When defaults are evaluated, the view model comes from the current
                // ViewModelStoreOwner; if there is none, an IllegalStateException is thrown.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    usedModifier = modifier
                    usedViewModel = viewModel
                } else {
                    val emptyModifier = EmptyModifier.INSTANCE
                    impl.startReplaceableGroup(1890788296)
                    val current = LocalOwner.getCurrent(impl, LocalOwner.`$stable`)
                    if (current == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val factory = ViewModelFactories.createFactory(current, impl)
                    impl.startReplaceableGroup(1729797275)
                    // Creation extras come from the owner when it has a default factory, and are
                    // Extras.Empty otherwise.
                    val extras: Extras = if (current is HasDefaultViewModelProviderFactory) {
                        current.defaultViewModelCreationExtras
                    } else {
                        Extras.Empty
                    }
                    val model = ViewModels.viewModel(SettingsViewModel::class.java, current, null, factory, extras, impl, 36936, 0)
                    impl.end(false)
                    impl.end(false)
                    usedViewModel = model as SettingsViewModel
                    usedModifier = emptyModifier
                }
                impl.endDefaults()
                val loadKey = java.lang.Boolean.TRUE
                // Keyed on a constant TRUE, a key that never changes, and given the resolved view
                // model.
                ComposeRuntime.launchedEffect(LoadEffect(usedViewModel, null), impl, loadKey)
                // The scaffold gets a background drawn over the modifier, a top bar bound to
                // navigator, and a body bound to the view model and navigator.
                Scaffolds.scaffold(
                    androidx.compose.foundation.a_2.b(usedModifier, Palette.background, Colors.rectangleShape),
                    ComposableLambdas.create(809053528, TopBarContent(navigator, 15), impl), null, null, null, 0, 0L, 0L,
                    null, ComposableLambdas.create(1809719331, ScreenContent(usedViewModel, navigator), impl), impl,
                    805306416, 508,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart replays with the resolved modifier and view model.
                scope.updateBlock = RowRestart(navigator, usedModifier, usedViewModel, changed, 6)
            }
        }

        @JvmStatic
        fun CounterHeader(
            count: Int,
            handler: HeaderHandler,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1014201368)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (impl.changedInt(count)) 4 else 2)
            } else {
                dirty = changed
            }
            // Slots: count 0xe and handler 0x70; the modifier is forced static at 0x180.
            val dirtyAll = (if ((changed and 0x70) == 0) dirty or (if (impl.changedInstance(handler)) 32 else 16) else dirty) or 0x180
            // Skip test as in LinkRow: an unchanged count and handler plus the static modifier
            // leave 146 after the 0x2db mask.
            val usedModifier: Modifier?
            if ((dirtyAll and 0x2db) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                val headerModifier = androidx.compose.foundation.layout.c_2.f(emptyModifier, 1.0f)
                val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocalMap()
                val materialized = Materializer.materialize(impl, headerModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeRuntime.setNodeProperty(setMeasurePolicy, impl, measurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeRuntime.setNodeProperty(setLocals, impl, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeCompat.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeRuntime.setNodeProperty(setModifier, impl, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val startAligned = boxScope.a(emptyModifier, Alignments.centerStart)
                val edgePadding = 10f
                val backModifier = androidx.compose.foundation.layout.a_2.q(startAligned, edgePadding, 0.0f, 0.0f, 0.0f, 14)
                impl.startReplaceGroup(-302542028)
                // The back button and the pill use separate HeaderAction wrappers, 1 and 2, over
                // the same handler. Both are rebuilt only when handler changed (32 in its slot).
                val handlerBits = dirtyAll and 0x70
                val handlerChanged = handlerBits == 32
                var rememberedBack = impl.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (handlerChanged || rememberedBack === empty) {
                    rememberedBack = HeaderAction(handler, 1)
                    impl.updateRememberedValue(rememberedBack)
                }
                val backAction = rememberedBack as Action0
                impl.end(false)
                // The back button sits at the start edge with 10 padding.
                Controls.iconButton(backAction, backModifier, false, null, null, HeaderParts.backIcon, impl, 196608, 28)
                val titleModifier = boxScope.a(emptyModifier, Alignments.center)
                val title = Extensions.stringResource(impl, 2131951831)
                val fontSize = com.google.android.material.sidesheet.a_2.M(18)
                val lineHeight = com.google.android.material.sidesheet.a_2.L(19.8)
                val fontFamily = Fonts.family
                val weight = FontWeight(600)
                val white = Colors.color(4294967295L)
                Texts.text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle(white, fontSize, weight, fontFamily, 0L, null, 3, lineHeight, null, 16613336), impl, 0, 0,
                    65532,
                )
                // The pill sits at the end edge with 10 padding. It is clipped to a rounded 16
                // shape, clickable with the second action, and drawn with PillBackground.
                val pillModifier = clipTo(
                    androidx.compose.foundation.layout.a_2.q(boxScope.a(emptyModifier, Alignments.centerEnd), 0.0f, 0.0f, edgePadding, 0.0f, 11),
                    RoundedShapes.rounded(16f),
                )
                impl.startReplaceGroup(-302511728)
                val pillHandlerChanged = handlerBits == 32
                var rememberedPill = impl.rememberedValue()
                if (pillHandlerChanged || rememberedPill === empty) {
                    rememberedPill = HeaderAction(handler, 2)
                    impl.updateRememberedValue(rememberedPill)
                }
                val pillAction = rememberedPill as Action0
                impl.end(false)
                val pillBackground = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.foundation.a_2.f(pillModifier, false, null, pillAction, 7), PillBackground(22),
                )
                val gap = 4f
                val pillPadded = androidx.compose.foundation.layout.a_2.n(pillBackground, 12f, gap)
                // A row inside the pill holds the formatted count, a 4 spacer matching the pill's
                // vertical padding, and an icon. It reuses the factory and setters fetched for the
                // outer box.
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, impl, 0)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val rowMaterialized = Materializer.materialize(impl, pillPadded)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeRuntime.setNodeProperty(setMeasurePolicy, impl, rowPolicy)
                ComposeRuntime.setNodeProperty(setLocals, impl, rowLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeCompat.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(setModifier, impl, rowMaterialized)
                val countText = CoreFunctions.formatCount(count)
                val countColor = ColorValue.white
                val countWeight = FontWeight.bold
                Texts.text(
                    countText, null, countColor, com.google.android.material.sidesheet.a_2.M(16), null, countWeight,
                    fontFamily, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 130450,
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.r(emptyModifier, gap))
                Images.image(
                    Painters.painterResource(2131231088, impl, 0), null, VerticalAlignElement(), null, null, 0.0f, null,
                    impl, 56, 120,
                )
                // Closes the row, then the outer box.
                impl.end(true)
                impl.end(true)
                usedModifier = emptyModifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeaderRestart(count, handler, usedModifier, changed, 3)
            }
        }

        @JvmStatic
        fun VerticalPages(
            state: PagerState,
            modifier: Modifier,
            contentPadding: Padding?,
            pageSize: PageSize?,
            beyondViewportCount: Int,
            pageSpacing: Float,
            horizontalAlignment: HorizontalAlignment?,
            flingBehavior: SnapFling?,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            key: Action1?,
            nestedConnection: NestedConnection?,
            snapPosition: SnapPosition?,
            pageContent: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(909160706)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (impl.changed(state)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            // Every argument after modifier is marked without comparison. The padding through
            // alignment slots and the two booleans are static, while the fling slot is set to
            // unchanged (0x400000) when the caller left it empty.
            val dirtyAll = 0x36000000 or (if ((changed and 0xc00000) == 0) 0x5b6d80 or dirty else 0x1b6d80 or dirty)
            // In changed1, key is static (6), nestedConnection is unchanged (0x10) when the caller
            // left it empty, and snapPosition is static (0x180).
            var dirty1 = (if ((changed1 and 0x30) == 0) changed1 or 0x16 else changed1 or 6) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(pageContent)) 2048 else 1024)
            }
            var beyondCount = beyondViewportCount
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            // Skip test as in HorizontalPages, over the same ten dirty slots and four dirty1
            // slots.
            val usedPadding: Padding?
            val usedPageSize: PageSize?
            val usedAlignment: HorizontalAlignment?
            val usedFling: SnapFling?
            val usedKey: Action1?
            val usedSnap: SnapPosition?
            val usedConnection: NestedConnection?
            if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedPadding = contentPadding
                usedPageSize = pageSize
                usedAlignment = horizontalAlignment
                usedFling = flingBehavior
                usedKey = key
                usedSnap = snapPosition
                usedConnection = nestedConnection
            } else {
                impl.startDefaults()
                val orientation = Orientation.Vertical
                val dirtyFinal: Int
                val dirty1Final: Int
                // With bit 0 set and valid defaults, the arguments are used as passed, and the
                // fling and connection slots are cleared so that pagerLayout compares them.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    dirtyFinal = dirtyAll and 0x1c00000.inv()
                    dirty1Final = dirty1 and 0x70.inv()
                    usedPadding = contentPadding
                    usedPageSize = pageSize
                    usedAlignment = horizontalAlignment
                    usedFling = flingBehavior
                    usedKey = key
                    usedConnection = nestedConnection
                    usedSnap = snapPosition
                } else {
                    // Otherwise every argument after modifier gets a fixed value: zero padding,
                    // PageSize.fill, horizontal centering, fling and nested connection remembered
                    // from state for vertical orientation, no pages beyond the viewport, no
                    // reversal, no spacing, SnapDefaults.start, scrolling enabled and no key.
                    val zero = 0f
                    val noPadding = FixedPadding(zero, zero, zero, zero)
                    usedPageSize = PageSize.fill
                    val centerHorizontally = Alignments.centerHorizontally
                    usedFling = UiSupport.rememberFlingBehavior(state, impl, (dirtyAll and 0xe) or 0x30000)
                    val connection = UiSupport.rememberNestedConnection(state, orientation, impl, (dirtyAll and 0xe) or 0x1b0)
                    dirty1Final = dirty1 and 0x70.inv()
                    val snapStart = SnapDefaults.start
                    usedConnection = connection
                    beyondCount = 0
                    reverse = false
                    dirtyFinal = 0x1c00000.inv() and dirtyAll
                    usedPadding = noPadding
                    spacing = 0f
                    usedAlignment = centerHorizontally
                    usedSnap = snapStart
                    scrollEnabled = true
                    usedKey = null
                }
                impl.endDefaults()
                val verticalAlignment = Alignments.centerVertically
                val shifted9 = dirtyFinal shl 9
                val shifted1 = dirty1Final shl 6
                // The caller's modifier is passed straight through, and vertical alignment is
                // fixed to centered.
                Extensions.pagerLayout(
                    modifier, state, usedPadding, reverse, orientation, usedFling, scrollEnabled, beyondCount, spacing,
                    usedPageSize, usedConnection, usedKey, usedAlignment, verticalAlignment, usedSnap, pageContent, impl,
                    ((dirtyFinal shr 3) and 0xe) or 0x6000 or ((dirtyFinal shl 3) and 0x70) or (dirtyFinal and 0x380) or
                        ((dirtyFinal shr 18) and 0x1c00) or ((dirtyFinal shr 6) and 0x380000) or
                        (0x1c00000 and shifted9) or (shifted9 and 0xe000000) or ((dirtyFinal shl 18) and 0x70000000),
                    ((dirtyFinal shr 12) and 0x380) or (((dirty1Final shl 3) and 0x70) or 0xc00) or
                        (0xe000 and shifted1) or (shifted1 and 0x70000),
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VerticalRestart(
                    state, modifier, usedPadding, usedPageSize, beyondCount, spacing, usedAlignment, usedFling,
                    scrollEnabled, reverse, usedKey, usedConnection, usedSnap, pageContent, changed, changed1,
                )
            }
        }

        @JvmStatic
        fun readParcelableOrNull(
            parcel: Parcel,
            creator: Parcelable.Creator<*>,
        ): Any? {
            // There is no field header here: a leading int of 0 marks null, and anything else
            // means the creator reads the object right after it, leaving the position wherever the
            // creator stops.
            if (parcel.readInt() == 0) {
                return null
            }
            return creator.createFromParcel(parcel)
        }

        @JvmStatic
        fun PinnableItem(
            provider: ItemProvider,
            holder: Any?,
            index: Int,
            key: Any?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1439843069)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(provider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(holder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInt(index)) 256 else 128)
            }
            // Four slots: provider 6, holder 0x30, index 0x180 and key 0xc00. Unchanged values
            // give 2 + 16 + 128 + 1024 = 1170 under the 0x493 mask and skip. Otherwise holder must
            // be a StateHolder; it provides the content under key, with index and provider passed
            // to PinnedContent.
            if (((if ((changed and 0xc00) == 0) dirty or (if (impl.changed(key)) 2048 else 1024) else dirty) and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                (holder as StateHolder).provide(
                    key, ComposableLambdas.create(980966366, PinnedContent(index, provider, key), impl), impl, 48,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ItemRestart(provider, holder, index, key, changed)
            }
        }

        @JvmStatic
        suspend fun runDragBlock(
            onStart: Action0,
            block: Action2,
        ) {
            // AnchoredDragFinishedSignal ends the drag early. It is caught here so the suspend
            // call returns normally, while any other exception passes through.
            try {
                Scopes.runInScope(DragBlock(onStart, block, null))
            } catch (signal: AnchoredDragFinishedSignal) {
                // the drag was finished early; nothing is left to do
            }
        }

        @JvmStatic
        suspend fun animateToValue(
            state: DraggableState,
            target: Any?,
            velocity: Float,
        ) {
            val block = AnimateBlock(state, velocity, null, 0)
            // Runs an anchored drag toward target at default priority; AnimateBlock receives the
            // state and the velocity.
            state.anchoredDrag(target, Priority.Default, block)
        }

        @JvmStatic
        fun clipTo(
            modifier: Modifier,
            shape: Shape,
        ): Modifier {
            // Passes shape and true, together with zeros and a fixed int, to the same graphics
            // call that clipContent uses. StatusButton, InfoCard, ProgressBadge and CounterHeader
            // clip through this method.
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 0, 124927)
        }

        @JvmStatic
        fun clipContent(
            modifier: Modifier,
        ): Modifier {
            // Same call as clipTo, but with a null shape and a different final int.
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 0, 126975)
        }

        @JvmStatic
        fun readDoubleWrapper(
            i: Int,
            parcel: Parcel,
        ): Double? {
            val readSize: Int = readSize(i, parcel)
            if (readSize == 0) {
                return null
            }
            // As in readLongWrapper, size 0 yields null and any other size must be exactly 8.
            checkExactSize(parcel, readSize, 8)
            return java.lang.Double.valueOf(parcel.readDouble())
        }

        @JvmStatic
        fun readStrongBinder(
            i: Int,
            parcel: Parcel,
        ): IBinder? {
            val readSize: Int = readSize(i, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val readStrongBinder: IBinder = parcel.readStrongBinder()
            // As in the other readers, the position is reset to start + size after the binder is
            // read.
            parcel.setDataPosition(readSize + dataPosition)
            return readStrongBinder
        }
    }
}
