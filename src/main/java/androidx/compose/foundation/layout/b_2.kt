package androidx.compose.foundation.layout

/** foundation-layout's BoxScopeInstance under its short name: a is the instance; its a(modifier, alignment) is align. */
object b_2 {
    @JvmField
    val a: BoxScope = BoxScopeInstance
}

/** BoxScope's align(alignment) under its short name. */
fun BoxScope.a(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment): androidx.compose.ui.Modifier =
    modifier.align(alignment)

/** BoxScope's matchParentSize under its short name. */
fun BoxScope.b(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.matchParentSize()
