package p4

import coil.request.ImageRequest

/** coil's ImageRequest.Builder under its short name, with the members that the decompiled code calls. */
typealias h_2 = ImageRequest.Builder

/** The data to load (data(value)); set only. */
var ImageRequest.Builder.c: Any?
    get() = throw UnsupportedOperationException("the builder's data is only set")
    set(value) {
        data(value)
    }

/** crossfade(enable). */
fun ImageRequest.Builder.b(enable: Boolean): ImageRequest.Builder = crossfade(enable)

/** build. */
fun ImageRequest.Builder.a(): ImageRequest = build()
