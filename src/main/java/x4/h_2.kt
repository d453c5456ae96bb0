package x4

/** lottie-compose's LottieAnimationState under its short name. */
typealias h_2 = com.airbnb.lottie.compose.LottieAnimationState
