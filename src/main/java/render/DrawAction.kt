package render

/**
 * Only kind 0 draws nothing; every other kind takes the drawing branch.
 */
class DrawAction(val kind: Int) : Function1<p0.d_2, Unit> {
    override fun invoke(scope: p0.d_2) {
        when (kind) {
            0 -> {}
            else -> p0.d_2.N(scope, n0.x_2.i, 0L, 0L, 0.0f, 126)
        }
    }

    companion object {
        val NoOpAction = DrawAction(kind = 0)
        val DrawBackground = DrawAction(kind = 1)
    }
}
