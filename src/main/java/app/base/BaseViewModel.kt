package app.base

/** The view model of a pager's page content (the feed's or the post feed's). */
typealias BaseViewModel = androidx.lifecycle.ViewModel
