/*
 * Takes one pending event from sequenceDialogManager, if any, and hands it to collectEvent, so
 * each call handles at most one.
 */
package app.home3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.processQueue() {
        viewModelScope.launch {
            with(sequenceDialogManager) {
                if (events.isNotEmpty()) {
                    val event = events.pop()
                    collectEvent(event)
                }
            }
        }
    }
