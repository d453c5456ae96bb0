package app.draw

/** The draw listener that the keyboard layout listener removes from the view tree, by the name the screens import. */
typealias DrawListener = android.view.ViewTreeObserver.OnDrawListener
