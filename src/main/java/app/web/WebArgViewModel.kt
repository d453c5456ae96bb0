package app.web

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** View model of a web page screen; the page's arguments are in [savedStateHandle]. */
class WebArgViewModel(val savedStateHandle: SavedStateHandle) : ViewModel()
