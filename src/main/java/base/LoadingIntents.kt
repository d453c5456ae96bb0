package base

/** Asks a screen to show or to hide its loading state, around a batch of loads. */
sealed interface LoadingIntent

/** The loads have started. */
data object ShowLoading : LoadingIntent

/** Every load has finished. */
data object HideLoading : LoadingIntent
