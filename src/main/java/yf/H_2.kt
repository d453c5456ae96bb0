package yf

/** OkHttp's Response under its short name. */
typealias H_2 = okhttp3.Response
