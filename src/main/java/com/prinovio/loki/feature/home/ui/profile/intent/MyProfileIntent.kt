package com.prinovio.loki.feature.home.ui.profile.intent

/** What the my-profile screen asks of its view model (app.profile.HomeViewModel.onBaseIntent). */
sealed interface MyProfileIntent {
    /** The screen came back to the foreground: reload the user, the coins and the first pages. */
    data object Resume : MyProfileIntent

    /** The list reached its end: load the next page of characters. */
    data object ListEndReached : MyProfileIntent

    /** The saved posts' grid reached its end: load their next page. */
    data object GridEndReached : MyProfileIntent

    /** The error dialog was closed. */
    data object DismissError : MyProfileIntent

    /** Open the profile's menu (the modal). */
    data object OpenModal : MyProfileIntent

    /** The modal was closed. */
    data object DismissModal : MyProfileIntent
}
