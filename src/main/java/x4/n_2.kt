package x4

/** lottie-compose's LottieCompositionResult under its short name. */
typealias n_2 = com.airbnb.lottie.compose.LottieCompositionResult
