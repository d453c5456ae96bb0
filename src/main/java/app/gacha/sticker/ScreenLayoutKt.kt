/*
 * Builds a collapsible preset panel for the gacha inventory screen: a toggle, a row of inventory
 * tabs and a sticker grid whose height animates between zero and part of the screen.
 * PresetPanelContent owns the expanded flag and the selected tab index and passes them down, with
 * callbacks, through ScreenLayout to ExpandableTabRow. A tab tap updates the selection, sends the
 * tab's inventory type to the ActionDispatcher and expands the panel. In full-screen mode the
 * content renders nothing and PresetPanel shows an icon column in place of the section switcher.
 */
package app.gacha.sticker

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.character.viewmodel.ActionDispatcher
import app.character.viewmodel.isSelectionMode
import app.gacha.sticker.GachaUi
import com.prinovio.loki.domain.policy.model.Enums
import gacha.state2.GachaInventoryScreenState
import gacha.state2.PresetState

/**
 * Lays out the toggle, a divider and the tab row in one row. The same onToggle flips the expanded
 * flag for both the toggle button and the tabs' onExpand.
 */
@Composable
private fun ScreenLayout(
    expanded: Boolean,
    screenState: GachaInventoryScreenState,
    selectedTab: Int,
    onSelectTab: (Int) -> Unit,
    onToggle: () -> Unit,
    dispatcher: ActionDispatcher
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GachaUi.ToggleButton(expanded, onToggle, Modifier)
        // Thin vertical divider between the toggle and the tabs
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(1.dp))
                .size(1.dp, 20.dp)
                .background(Color(0xFF757575))
        )
        ExpandableTabRow(
            screenState = screenState,
            selectedTab = selectedTab,
            expanded = expanded,
            onSelectTab = onSelectTab,
            onExpand = onToggle,
            dispatcher = dispatcher
        )
    }
}

/**
 * Shows one tab per entry of inventoryTypes, and the tab's index is its position in that list.
 * Only the BACKGROUND tab is highlighted, and only while highlightBackground is set.
 */
@Composable
fun ExpandableTabRow(
    screenState: GachaInventoryScreenState,
    selectedTab: Int,
    expanded: Boolean,
    onSelectTab: (Int) -> Unit,
    onExpand: () -> Unit,
    dispatcher: ActionDispatcher
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        itemsIndexed(screenState.inventoryTypes) { index, type: Enums.InventoryTypes ->
            val highlighted = screenState.highlightBackground && type == Enums.InventoryTypes.BACKGROUND
            GachaUi.InventoryTab(highlighted, selectedTab, index, type) {
                // Tapping the tab that is already selected dispatches nothing again.
                if (selectedTab != index) {
                    onSelectTab(index)
                    dispatcher.dispatch(type)
                }
                // onExpand toggles, so this guard keeps a tab tap from collapsing the panel. For
                // example, if the panel is collapsed on tab 0 and tab 0 is tapped, nothing is
                // dispatched but the panel opens; tapping tab 2 while expanded selects and
                // dispatches it and leaves the panel open.
                if (!expanded) onExpand()
            }
        }
    }
}

@Composable
internal fun PresetPanel(
    screenState: GachaInventoryScreenState,
    presetState: PresetState,
    dispatcher: ActionDispatcher,
    modifier: Modifier
) {
    val isFullScreen = screenState.isFullScreen
    Column(
        modifier = modifier
    ) {
        // The switcher is hidden in full screen.
        if (!isFullScreen) {
            SectionSwitcher(
                isSelectionMode = screenState.isSelectionMode,
                dispatcher = dispatcher
            )
        }
        Spacer(modifier = Modifier.height(3.dp))
        PresetPanelContent(
            screenState = screenState,
            presetState = presetState,
            dispatcher = dispatcher,
            modifier = Modifier.background(Color(0xFF1B1B1B).copy(alpha = 0.8f))
        )
    }
    // Placed after the Column with the same modifier, so the icons take the switcher's place in
    // full screen.
    if (isFullScreen) {
        GachaUi.IconColumn(modifier, dispatcher)
    }
}

@Composable
fun PresetPanelContent(
    screenState: GachaInventoryScreenState,
    presetState: PresetState,
    dispatcher: ActionDispatcher,
    modifier: Modifier
) {
    val config = LocalConfiguration.current
    // Both values are remembered here, so the panel starts collapsed on tab 0 each time it enters
    // composition.
    var expanded by remember { mutableStateOf(false) }
    val selectedTab = remember { mutableIntStateOf(0) }
    // Takes 27% of the screen height while expanded (a tab tap expands it), otherwise collapses
    val panelHeight = animateDpAsState(
        targetValue = if (expanded) (config.screenHeightDp * 0.27f).dp else 0.dp,
        label = ""
    )
    if (!screenState.isFullScreen) {
        // The empty tap detector swallows taps on the panel's background so they don't reach
        // content behind it.
        Column(
            modifier = modifier.pointerInput(Unit) { detectTapGestures { } }
        ) {
            ScreenLayout(
                expanded = expanded,
                screenState = screenState,
                selectedTab = selectedTab.intValue,
                onSelectTab = { selectedTab.intValue = it },
                onToggle = { expanded = !expanded },
                dispatcher = dispatcher
            )
            // The height is passed as a lambda, so the grid reads the animated value only when it
            // calls it.
            app.gacha.sticker.StickerPanel.showStickerGrid(
                { panelHeight.value },
                selectedTab.intValue,
                screenState,
                presetState,
                { dispatcher.dispatch(it) },
                Modifier
            )
            // Adds bottom space equal to the navigation bar inset.
            Box(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Arranges two icons on the left and a label button on the right. The checkable icon and the label
 * both reflect the selection-mode flag.
 */
@Composable
private fun SectionSwitcher(
    isSelectionMode: Boolean,
    dispatcher: ActionDispatcher
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GachaUi.ClickableIcon(dispatcher)
            GachaUi.CheckableIcon(isSelectionMode, dispatcher)
        }
        GachaUi.LabelButton(isSelectionMode, dispatcher)
    }
}
