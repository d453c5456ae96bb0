package g0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.Composable
import androidx.compose.ui.materialize

/** Compose UI's ComposedModifierKt under the short names that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** composed(factory): a modifier built in composition by factory(modifier, composer, changed). */
    @JvmStatic
    fun b(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)

    /** materializeModifier: the modifier with its composed parts built with this composer. */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
