package app.ui.gacha

/**
 * Compose UI's StringResources (stringResource with an explicit composer) under the short name that
 * the decompiled code of app.notice.ui calls; z6.b_2 holds it.
 */
typealias b_2 = z6.b_2
