package app.ui.home

/**
 * Referencia a [Int.unaryMinus] como función de un argumento.
 */
val IntUnaryMinusReference: (Int) -> Int = Int::unaryMinus
