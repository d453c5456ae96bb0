package t4

/** Lottie's LottieComposition under its short name. */
typealias a_2 = com.airbnb.lottie.LottieComposition
