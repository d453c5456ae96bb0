package app.image

/** The outline of an image component (AsyncImageComponent): the rounded borders' styles. */
typealias ImageStyle = app.ui.style.RoundedBorder
