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

/** A card is marked in the collection's rows once the user has it. */
val Gacha.isMarked: Boolean
    get() = alreadyHave

/** The mark of a card: its stamp picture. */
val Gacha.mark: String
    get() = stampImageUrl

/**
 * The animation values that the collection's compiled lambdas share: its cards slide in from
 * below their height ([enterSpec]) and out the same way ([exitSpec]).
 */
object SignUpFields {
    val enterSpec: (Int) -> Int = { height -> height }
    val exitSpec: (Int) -> Int = { height -> height }
}

/** The collection's card ([GachaComposables.drawCollection]) by its compiled name, with an explicit composer. */
object GachaItemKt {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun GachaItem(gacha: Gacha, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        U.callComposable(composer) { GachaComposables.drawCollection(gacha, modifier) }
}

/**
 * The base of a compiled lambda of four arguments whose body is named e, as
 * kotlin.jvm.internal.Lambda subclasses are written in the decompiled code.
 */
abstract class Lambda4 : Function4<Any?, Any?, Any?, Any?, Any?> {
    abstract fun e(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = e(p1, p2, p3, p4)
}

/** The chat rooms of the character tab's list. */
val state.Participants.list: List<state.ChatRoomEntry>
    get() = entries
