package yf

/** OkHttp's Callback under its short name. */
typealias f_2 = okhttp3.Callback
