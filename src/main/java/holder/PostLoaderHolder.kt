package holder

import postloader.CharacterPostLoader

/**
 * The post loader of the character profile opened last, shared with the screens opened from it.
 */
object PostLoaderHolder {
    var loader: CharacterPostLoader? = null
}
