package app.gacha.ui

import com.prinovio.loki.domain.gacha.model.Gacha

/*
 * The names that the gacha collection's card code gives to members that the domain classes hold
 * under other names.
 */

/** The card's small picture. */
val Gacha.thumbnailUrl: String
    get() = thumbnail

/** The grade's number: its count of stars. */
val Gacha.Grade.value: Int
    get() = starCount
