package event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navigation2.Destination

/** The home tab that a screen asked the home screen to show, last first. */
object TabEvent {
    private val selectedTab = MutableStateFlow<Destination?>(null)
    val selected: StateFlow<Destination?> get() = selectedTab

    fun select(tab: Destination) {
        selectedTab.value = tab
    }
}
