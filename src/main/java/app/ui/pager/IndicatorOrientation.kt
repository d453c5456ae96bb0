package app.ui.pager

/**
 * The direction in which a pager indicator lays out its dots.
 */
enum class IndicatorOrientation {
    Horizontal,
    Vertical,
}
