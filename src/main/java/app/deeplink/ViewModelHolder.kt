package app.deeplink

import androidx.compose.runtime.MutableState

/**
 * What a deep link leaves for the screen to show (DeeplinkConsumer's results): the scheme of a
 * dialog to open over it ([topDialogScheme]) and whether the link could not be followed
 * ([invalidScheme]).
 */
class ViewModelHolder(
    val topDialogScheme: MutableState<String?>,
    val invalidScheme: MutableState<Boolean?>,
)
