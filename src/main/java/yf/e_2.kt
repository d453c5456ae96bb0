package yf

/** OkHttp's Call under its short name. */
typealias e_2 = okhttp3.Call
