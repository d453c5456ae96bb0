package app.lists

import kotlinx.collections.immutable.ImmutableList

/** The entries a media picker list shows (the device's albums, or the media picked from one). */
typealias Electrics = ImmutableList<Any>
