/*
 * Draws one of six Compose screen bodies, chosen by kind: a padded list with an empty-state text,
 * a card with a pager, a comment swipe action, sticker items, an episode grid screen and a
 * scrollable settings screen. invoke casts its three arguments to the receiver or padding, the
 * Composer and the changed bitmask, then hands them to one private method. The five Any? fields
 * hold whatever that body needs and are cast back to concrete types only inside it, so a kind that
 * does not match the field contents throws ClassCastException during composition. Each body builds
 * layout nodes by hand in start, create-or-use, set, end order and keeps click handlers in
 * remembered slots keyed on the objects they capture.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.account.AccountUiState
import app.actions.InvokeLambda
import app.buttons.PagerButtonLabel
import app.callbacks.CommentComposables
import app.callbacks.CommentListener
import app.callbacks.PostActionHandler
import app.callbacks.RevealActionCallback
import app.comments.ParentComment
import app.common.Brushes
import app.common.CallbackLambda
import app.content.GridContentLambda
import app.content.SheetContentLambda
import app.events.DefaultState
import app.events.FetchState
import app.handlers.BiCallbackLambda
import app.navigation.Router
import app.pager.PagerIndicator
import app.pages.PageLambda
import app.result.EpisodesCollectionScreenState
import app.settings.SettingsItem
import app.settings.SettingsLambda
import app.settings.SettingsRow
import app.settings.SettingsViewModel
import app.sheets.EventHost
import app.sheets.FetchStateContent
import app.spacing.VerticalSpace
import app.state.Sticker
import app.theme.Padding
import app.theme.Spacing
import app.theme.Typography2
import ui.colors.ComposeMaterialColors as MaterialColors
import app.ui.stickers.StickerItem
import app.viewmodel.ViewModelAction
import com.prinovio.loki.domain.user.model.User

/**
 * Screen content lambda. [kind] selects which screen body is drawn.
 */
class ScreenContentLambda(
    @JvmField val state: Any?,
    @JvmField val source: Any?,
    @JvmField val handler: Any?,
    @JvmField val options: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes callback before options but passes them on as options, callback, so in the sticker
     * body callback is read as onSelect and options as onUpdate; kind is fixed at 3.
     */
    constructor(
        state: Function0<*>,
        source: Function0<*>,
        handler: Function0<*>,
        callback: Function1<*, *>,
        options: Function1<*, *>,
    ) : this(state, source, handler, options, callback, 3)

    /**
     * Builds the settings body: kind 5 matches no numbered branch in invoke and falls to the else
     * case, which casts the fields back to these parameter types.
     */
    constructor(
        source: ScrollState,
        handler: SettingsViewModel,
        options: cf.d_2<*>,
        state: U.b1_2<*>,
        callback: Router,
    ) : this(state, source, handler, options, callback, 5)

    /**
     * Generic Function3 arguments arrive boxed, so the changed flags are read through
     * Number.toInt() instead of a direct Int cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any kind outside 0 to 4 reaches the settings body, not only 5.
        when (kind) {
            0 -> invokeTabSwitchRequested(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            1 -> invokeLocationButtonVisible(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            2 -> invokeMessageChanged(p1, p2 as Composer, (p3 as Number).toInt())
            3 -> invokeComposeXmlVisible(p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt())
            4 -> invokePopUpVisible(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            else -> invokePermissionRequested(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
        }
    }

    // Padded column with a lazy list; an empty-state text is shown below it when the list has no items.
    private fun invokeTabSwitchRequested(padding: PaddingValues, composer: Composer, changed: Int) {
        // The low bits of changed describe the padding argument; when the caller left them at 0,
        // the composer is asked and 4 (different) or 2 (same) is merged in.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Skips only when the padding slot says same and bit 16 is set with the force bit clear:
        // changed = 16 with unchanged padding gives dirty = 18, and 18 and 0x5b = 18, so a
        // skipping composer jumps to the group end; changed = 0 gives 2 or 4 and never skips.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Nothing is emitted while the value read from state is false; a value that is not a
        // Boolean throws on the cast.
        if ((state as U.b1_2<*>).value as Boolean) {
            val columnModifier = Modifier.padding(padding)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composer, columnModifier)
            val factory = ComposeUiNode.Constructor
            // Each startReusableNode must be paired with an endNode; a node is created only while
            // inserting, otherwise the existing node is reused and just updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The composite key hash is written only on insert or when it differs from the
            // remembered copy, so ordinary recompositions skip that node update.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            val listModifier = Modifier.padding(top = 10.dp).fillMaxWidth()
            val contentPadding = PaddingValues(horizontal = Padding.medium)
            val arrangement = Arrangement.spacedBy(Spacing.medium)
            // The fields are reused for the list: callback as item click, handler as the list
            // model, source as the items holder and options as per-item state, all passed to
            // ListContentLambda with index 0.
            val onItemClick = callback as Function1<*, *>
            val listModel = handler as ProfileListModel
            val items = source as U.b1_2<*>
            val itemState = options as U.Z_2<*>
            // The list fills the width, starts 10 dp down, has medium horizontal content padding
            // and medium spacing between items.
            LazyColumn(
                listModifier, null, contentPadding, false, arrangement, null, null, false,
                ListContentLambda(items, listModel, itemState, onItemClick, 0), composer, 6, 234,
            )
            // The replace group wraps the optional empty box so adding or removing it does not
            // shift the slots of content that follows.
            composer.startReplaceGroup(-185492861)
            // The value read from source must be a List; only an empty list adds the empty-state
            // box.
            if ((items.value as List<*>).isEmpty()) {
                val boxModifier = with(ColumnScopeInstance) {
                    // weight(1f) comes from the column scope, so the box takes the height left
                    // below the list and the centred text sits in that space.
                    Modifier.padding(top = padding.calculateTopPadding()).fillMaxWidth().weight(1f)
                }
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash)
                    composer.apply(boxHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                val emptyText = z6.b_2.V(composer, 2131952199)
                val emptyStyle = Typography2.Default.body.copy(color = MaterialColors.highlight)
                Text(
                    emptyText, with(BoxScopeInstance) { Modifier.align(Alignment.Center) }, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 65532,
                )
                // Closes the empty-state box; the column itself is closed after the replace group
                // ends.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the padded column opened at the start of this branch.
            composer.endNode()
        }
    }

    // Card body: clickable icon in the top end corner, a pager with its indicator and a pager button.
    private fun invokeLocationButtonVisible(`$this$Card`: ColumnScope, composer: Composer, changed: Int) {
        // The Card receiver is not read, so only the force bit and bit 16 are checked: changed =
        // 16 skips when the composer allows it, while 17 forces recomposition.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Outer column with 12 dp padding on every side and full width.
        val columnModifier = Modifier.padding(12.dp).fillMaxWidth()
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = materializeModifier(composer, columnModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash)
            composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
        val iconBackground = Modifier.background(n0.x_2.b, CircleShape).padding(4.dp)
        // The click wrapper lives in its own replace group and is rebuilt only when the
        // onIconClick instance changes or nothing is remembered yet, so clickable keeps the same
        // lambda across recompositions.
        composer.startReplaceGroup(-1634628318)
        val onIconClick = state as Function0<*>
        val iconClickChanged = composer.changed(onIconClick)
        var iconClickHandler = composer.rememberedValue()
        if (iconClickChanged || iconClickHandler === Composer.Empty) {
            iconClickHandler = InvokeLambda(15, onIconClick)
            composer.updateRememberedValue(iconClickHandler)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        val iconBoxModifier = iconBackground.clickable(onClick = iconClickHandler as () -> Unit)
            .then(HorizontalAlignElement(Alignment.End))
        // The icon box is pushed to the end by HorizontalAlignElement(Alignment.End), which
        // overrides the column's Start alignment for this child only.
        val iconBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val iconBoxHash = composer.compoundKeyHash
        val iconBoxLocals = composer.currentCompositionLocalMap
        val iconBoxMaterialized = materializeModifier(composer, iconBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(iconBoxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(iconBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != iconBoxHash) {
            composer.updateRememberedValue(iconBoxHash)
            composer.apply(iconBoxHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(iconBoxMaterialized, ComposeUiNode.SetModifier)
        val iconPainter = painterResource(2131231133, composer, 0)
        Icon(iconPainter, null, null, n0.x_2.e, composer, 3128, 4)
        // Closes the icon box before the pager, so the pager becomes the next child of the column.
        composer.endNode()
        // The pager is full width with a fixed 255 dp height.
        val pagerModifier = Modifier.fillMaxWidth().height(255.dp)
        val title = handler as String
        val pageContent = c0.c_2.b(1703930817, PageLambda(title, 6), composer)
        // The same PagerState drives the pager, its indicator, the button label and the button
        // action, so all of them follow the current page.
        val pagerState = source as PagerState
        HorizontalPager(
            pagerState, pagerModifier, null, null, 0, 0f, null, null, false, false, null, null, null,
            pageContent, composer, 48, 3072, 8188,
        )
        // The indicator is centred horizontally below the pager.
        PagerIndicator(
            HorizontalAlignElement(Alignment.CenterHorizontally), pagerState, 0, 0f, null, 0f, 0L, n0.x_2.e,
            null, null, composer, 12582912, 892,
        )
        VerticalSpace(8, composer, 6)
        // Background and border come before the 32 dp horizontal padding, so the padding sits
        // inside the filled, outlined pill.
        val buttonModifier = Modifier.background(Brushes.primary, CircleShape)
            .border(1.dp, n0.x_2.e, CircleShape)
            .padding(horizontal = 32.dp)
            .then(HorizontalAlignElement(Alignment.CenterHorizontally))
        // callback and options are reused as the scope and the finish action handed to
        // PagerActionLambda with index 10.
        val scope = callback as jf.e_2
        val onFinish = options as Function0<*>
        Button(
            PagerActionLambda(pagerState, onFinish, scope, 10), buttonModifier, false, null, null, null, null, null,
            null, c0.c_2.b(-822738682, PagerButtonLabel(pagerState, 2), composer), composer, 805306368, 508,
        )
        // Closes the outer column.
        composer.endNode()
    }

    // Own comments get the expand toggle, others the collapse toggle.
    private fun invokeMessageChanged(`$this$SwipeToReveal`: Any?, composer: Composer, changed: Int) {
        // The SwipeToReveal receiver is ignored; skipping depends only on the force bit and bit
        // 16.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val user = state as User?
        val userName = user?.name
        val comment = source as ParentComment
        // Names are compared, not ids, so any user with the same name counts as the owner; with no
        // user, userName is null and the test is true only if the comment's user name is null too.
        val isOwnComment = userName == comment.user.name
        val scope = options as jf.e_2
        val postHandler = handler as PostActionHandler
        val listener = callback as CommentListener
        // The two branches use different replace group keys, so switching ownership drops the old
        // toggle's slots instead of reusing them for the other toggle.
        if (isOwnComment) {
            composer.startReplaceGroup(786019518)
            // Index 0 goes to RevealActionCallback here and 1 in the other branch; the other
            // arguments are the same.
            CommentComposables.expandToggle(
                RevealActionCallback(postHandler, comment, scope, listener, 0), Modifier.fillMaxWidth(), composer, 48,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(786477667)
            CommentComposables.collapseToggle(
                RevealActionCallback(postHandler, comment, scope, listener, 1), Modifier.fillMaxWidth(), composer, 48,
            )
            composer.endReplaceGroup()
        }
    }

    // One keyed sticker item per entry, sized to the box constraints.
    private fun invokeComposeXmlVisible(`$this$BoxWithConstraints`: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Same dirty-bit rule as the list body, applied to the BoxWithConstraints receiver: 4
            // if it changed, 2 if not.
            dirty = changed or (if (composer.changed(`$this$BoxWithConstraints`)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val stickers = (state as Function0<*>).invoke() as Iterable<Sticker>
        for (sticker in stickers) {
            // Each sticker gets a movable group keyed by its id, so when stickers are reordered
            // their remembered handlers move with them instead of staying at a position.
            composer.startMovableGroup(803516409, sticker.id)
            // Every item gets the full max width and height of the box, not a share of it.
            val width = `$this$BoxWithConstraints`.maxWidth
            val height = `$this$BoxWithConstraints`.maxHeight
            // source is invoked once per sticker, so the selected id is read again for each item.
            val selectedId = (source as Function0<*>).invoke() as String
            composer.startReplaceGroup(803527588)
            val onSelect = callback as Function1<*, *>
            val selectChanged = composer.changed(onSelect)
            val onUpdate = options as Function1<*, *>
            // Uses or rather than ||, so both changed checks always run and each keeps its slot in
            // step; the combined handler is rebuilt when either function changes.
            val bothChanged = selectChanged or composer.changed(onUpdate)
            var combinedHandler = composer.rememberedValue()
            if (bothChanged || combinedHandler === Composer.Empty) {
                combinedHandler = BiCallbackLambda(22, onSelect, onUpdate)
                composer.updateRememberedValue(combinedHandler)
            }
            val onCombined = combinedHandler as Function1<*, *>
            composer.endReplaceGroup()
            // The update and select wrappers are remembered separately as CallbackLambda with
            // indexes 3 and 4, each keyed only on the function it wraps.
            composer.startReplaceGroup(803534635)
            val updateChanged = composer.changed(onUpdate)
            var updateHandler = composer.rememberedValue()
            if (updateChanged || updateHandler === Composer.Empty) {
                updateHandler = CallbackLambda(3, onUpdate)
                composer.updateRememberedValue(updateHandler)
            }
            val onUpdateCallback = updateHandler as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(803539038)
            val selectHandlerChanged = composer.changed(onSelect)
            var selectHandler = composer.rememberedValue()
            if (selectHandlerChanged || selectHandler === Composer.Empty) {
                selectHandler = CallbackLambda(4, onSelect)
                composer.updateRememberedValue(selectHandler)
            }
            val onSelectCallback = selectHandler as Function1<*, *>
            composer.endReplaceGroup()
            // handler is passed straight through as a Function0 without being remembered, and the
            // third argument is fixed at true.
            StickerItem(
                sticker, selectedId, true, width, height, handler as Function0<*>, onCombined, onUpdateCallback,
                onSelectCallback, composer, 384, 0,
            )
            composer.endMovableGroup()
        }
    }

    // Episode grid with empty text, optional filter sheet, fetch state content and event host.
    private fun invokePopUpVisible(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Same dirty-bit rule as the other padding bodies: 4 if innerPadding changed, 2 if
            // not.
            dirty = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the top inset of innerPadding is used; its side and bottom insets are ignored.
        val boxModifier = Modifier.padding(top = innerPadding.calculateTopPadding()).fillMaxSize()
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = materializeModifier(composer, boxModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            composer.updateRememberedValue(boxHash)
            composer.apply(boxHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
        // Two fixed columns with small spacing both ways; content padding is on the sides and
        // bottom only.
        val columns = GridCells.Fixed(2)
        val verticalArrangement = Arrangement.spacedBy(Spacing.small)
        val horizontalArrangement = Arrangement.spacedBy(Spacing.small)
        val contentPadding = PaddingValues(start = Padding.small, end = Padding.small, bottom = Padding.small)
        val viewModel = options as EpisodesCollectionViewModel
        val screenState = handler as EpisodesCollectionScreenState
        val defaultState = source as DefaultState
        val gridContent = GridContentLambda(screenState, defaultState, viewModel, 9)
        // The grid's scroll state comes from state, so the caller owns the scroll position.
        LazyVerticalGrid(
            columns, null, state as LazyGridState, contentPadding, false, verticalArrangement, horizontalArrangement,
            null, false, gridContent, composer, 0, 402,
        )
        composer.startReplaceGroup(1042416933)
        // The empty text appears only when fetching has finished and no episodes came back; for
        // any other fetch state an empty list shows no text here.
        if (defaultState.fetchState == FetchState.LOADED && screenState.episodes.isEmpty()) {
            val emptyText = z6.b_2.V(composer, 2131951877)
            val emptyStyle = Typography2.Default.body.copy(color = MaterialColors.highlight)
            // The text is centred in the box with 16 dp horizontal padding.
            Text(
                emptyText, with(BoxScopeInstance) { Modifier.align(Alignment.Center) }.padding(horizontal = 16.dp),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 65532,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1042437873)
        // The filter sheet exists only while filterBottomSheetVisible is true; its three handlers
        // are remembered in nested replace groups keyed on the view model, so a new view model
        // instance rebuilds all three.
        if (screenState.filterBottomSheetVisible) {
            val filters = Pf.b_2.V(screenState.filters)
            composer.startReplaceGroup(1042443998)
            val selectChanged = composer.changed(viewModel)
            var selectHandler = composer.rememberedValue()
            if (selectChanged || selectHandler === Composer.Empty) {
                selectHandler = ViewModelCallback(viewModel, 17)
                composer.updateRememberedValue(selectHandler)
            }
            val onFilterSelected = selectHandler as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1042451984)
            val dismissChanged = composer.changed(viewModel)
            var dismissHandler = composer.rememberedValue()
            if (dismissChanged || dismissHandler === Composer.Empty) {
                dismissHandler = ViewModelAction(viewModel, 2)
                composer.updateRememberedValue(dismissHandler)
            }
            val onDismiss = dismissHandler as Function0<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1042459588)
            val clearChanged = composer.changed(viewModel)
            var clearHandler = composer.rememberedValue()
            if (clearChanged || clearHandler === Composer.Empty) {
                clearHandler = ViewModelAction(viewModel, 3)
                composer.updateRememberedValue(clearHandler)
            }
            val onClear = clearHandler as Function0<*>
            composer.endReplaceGroup()
            // Receives the filters, then the select, dismiss and clear handlers in that order.
            com.google.android.material.sidesheet.a_2.g(
                filters, onFilterSelected, onDismiss, onClear, A.f_2.k(Modifier), composer, 8,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1042468368)
        // The retry handler is remembered outside the sheet condition, so it is kept on every pass
        // whether or not the sheet is shown.
        val retryChanged = composer.changed(viewModel)
        var retryHandler = composer.rememberedValue()
        if (retryChanged || retryHandler === Composer.Empty) {
            retryHandler = ViewModelAction(viewModel, 4)
            composer.updateRememberedValue(retryHandler)
        }
        val onRetry = retryHandler as Function0<*>
        composer.endReplaceGroup()
        // Emitted after the grid inside the Box, so whatever it shows for the fetch state is drawn
        // over the grid.
        FetchStateContent(defaultState.fetchState, onRetry, composer, 0)
        val onEvent = callback as Function1<*, *>
        // Sheet content for events captures the onEvent callback from callback and the view model.
        val sheetContent = c0.c_2.b(350589839, SheetContentLambda(9, onEvent, viewModel), composer)
        composer.startReplaceGroup(1042495057)
        val eventShownChanged = composer.changed(viewModel)
        var eventShownHandler = composer.rememberedValue()
        if (eventShownChanged || eventShownHandler === Composer.Empty) {
            eventShownHandler = ViewModelAction(viewModel, 5)
            composer.updateRememberedValue(eventShownHandler)
        }
        val onEventShown = eventShownHandler as Function0<*>
        composer.endReplaceGroup()
        // EventHost gets the current event, the sheet content and the action built with index 5.
        EventHost(defaultState.event, sheetContent, onEventShown, composer, 48, 0)
        // Closes the outer box that holds the grid and every overlay above.
        composer.endNode()
    }

    // Scrollable column: clickable avatar with an edit badge, followed by the settings rows.
    private fun invokePermissionRequested(innerPaddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Same dirty-bit rule as the other padding bodies, applied to innerPaddingValues.
            dirty = changed or (if (composer.changed(innerPaddingValues)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the top inset is applied, and the column scrolls with the ScrollState held in
        // source, so the caller owns the scroll position.
        val columnModifier = Modifier.padding(top = innerPaddingValues.calculateTopPadding())
            .verticalScroll(source as ScrollState)
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = materializeModifier(composer, columnModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash)
            composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-448928481)
        val viewModel = handler as SettingsViewModel
        // The avatar click handler is rebuilt only when the view model instance changes or nothing
        // is remembered yet.
        val avatarClickChanged = composer.changed(viewModel)
        var avatarClickHandler = composer.rememberedValue()
        if (avatarClickChanged || avatarClickHandler === Composer.Empty) {
            avatarClickHandler = SettingsLambda(viewModel, 1)
            composer.updateRememberedValue(avatarClickHandler)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        val avatarClickable = Modifier.clickable(onClick = avatarClickHandler as () -> Unit)
        // bottomSpacing is shared by the avatar's bottom padding and the gap after each settings
        // row.
        val bottomSpacing = 32.dp
        // clickable comes before padding, so the 32 dp bottom padding is part of the avatar's
        // click target.
        val avatarBoxModifier = avatarClickable.padding(bottom = bottomSpacing)
            .then(HorizontalAlignElement(Alignment.CenterHorizontally))
        val avatarBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val avatarBoxHash = composer.compoundKeyHash
        val avatarBoxLocals = composer.currentCompositionLocalMap
        val avatarBoxMaterialized = materializeModifier(composer, avatarBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(avatarBoxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(avatarBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != avatarBoxHash) {
            composer.updateRememberedValue(avatarBoxHash)
            composer.apply(avatarBoxHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(avatarBoxMaterialized, ComposeUiNode.SetModifier)
        // The Android context is read from LocalContext to build the image request.
        val context: Context = composer.consume(LocalContext)
        val requestBuilder = p4.h_2(context)
        // A value that is not an AccountUiState throws on the cast; with no user, the avatar field
        // of the request is set to null.
        val user = ((state as U.b1_2<*>).value as AccountUiState).user
        requestBuilder.c = user?.avatar
        requestBuilder.b(true)
        val imageRequest = requestBuilder.a()
        // The avatar is clipped to a 96 dp circle.
        f4.q_2.b(
            imageRequest, null, Modifier.clip(CircleShape).size(96.dp), null, D0.i_2.a, composer, 1572920, 4024,
        )
        // Badge: 2 dp outline ring, circular clip and primary fill, aligned to the bottom end of
        // the avatar box through BoxScopeInstance, then sized to 28 dp.
        val badgeModifier = with(BoxScopeInstance) {
            Modifier.border(2.dp, MaterialColors.outline, CircleShape)
                .clip(CircleShape)
                .background(MaterialColors.primary)
                .align(Alignment.BottomEnd)
        }.size(28.dp)
        val badgePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val badgeHash = composer.compoundKeyHash
        val badgeLocals = composer.currentCompositionLocalMap
        val badgeMaterialized = materializeModifier(composer, badgeModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(badgePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(badgeLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != badgeHash) {
            composer.updateRememberedValue(badgeHash)
            composer.apply(badgeHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(badgeMaterialized, ComposeUiNode.SetModifier)
        // The 20 dp icon box is nudged up by 1 dp inside the 28 dp badge.
        val badgeIconModifier = Modifier.size(20.dp).offset(y = (-1).dp)
        val badgeIconPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val badgeIconHash = composer.compoundKeyHash
        val badgeIconLocals = composer.currentCompositionLocalMap
        val badgeIconMaterialized = materializeModifier(composer, badgeIconModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(badgeIconPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(badgeIconLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != badgeIconHash) {
            composer.updateRememberedValue(badgeIconHash)
            composer.apply(badgeIconHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(badgeIconMaterialized, ComposeUiNode.SetModifier)
        Icon(painterResource(2131231132, composer, 0), null, null, n0.x_2.e, composer, 3128, 4)
        // The three endNode calls close, in order, the badge icon box, the badge and the avatar
        // box; dropping or reordering one would attach the settings rows to the wrong parent.
        composer.endNode()
        composer.endNode()
        composer.endNode()
        composer.startReplaceGroup(-448865765)
        @Suppress("UNCHECKED_CAST")
        val settingsItems = (options as cf.d_2<*>) as Iterable<SettingsItem>
        for (item in settingsItems) {
            val rowModifier = Modifier.padding(horizontal = 16.dp)
            val router = callback as Router
            // Each row gets 16 dp side padding and a BiCallbackLambda with index 26 built from the
            // router and view model, created anew on each pass rather than remembered.
            SettingsRow(item, rowModifier, BiCallbackLambda(26, router, viewModel), composer, 48)
            // Called with a bottomSpacing-high modifier after every row, including the last.
            A.f_2.b(composer, Modifier.height(bottomSpacing))
        }
        composer.endReplaceGroup()
        // Closes the scrolling column.
        composer.endNode()
    }
}
