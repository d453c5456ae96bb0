package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/* Layout pieces that decompiled composables call with an explicit composer (app/ui2/HeaderContent). */

/** An empty horizontal gap [width] dp wide, run with [composer]. */
@Suppress("UNUSED_PARAMETER")
fun HorizontalSpace(width: Int, composer: Composer, changed: Int) = U.callComposable(composer) { Spacer(Modifier.width(width.dp)) }

/** The end of a layout node's composite key hash update (r3.a_2.n): remembers the hash and applies it to the node. */
fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = r3.a_2.n(hash, composer, value, setter)

/** stringResource(id) in its own replace group [key], as R8 outlined it (r3.a_2.i). */
fun groupedStringResource(composer: Composer, key: Int, id: Int, composer2: Composer, isNode: Boolean): String =
    r3.a_2.i(composer, key, id, composer2, isNode)

/** A `when` over a closed set met a value outside it (group [key]): the exception that Kotlin throws there. */
@Suppress("UNUSED_PARAMETER")
fun unmatchedGroupException(key: Int, composer: Composer, inGroup: Boolean): Throwable = NoWhenBranchMatchedException()
