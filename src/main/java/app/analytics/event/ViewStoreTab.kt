package app.analytics.event

/** The screen from which the gem store opens, by the name the gacha home gives it. */
typealias ViewStoreTab = StoreSource
