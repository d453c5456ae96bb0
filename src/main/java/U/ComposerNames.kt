package U

import androidx.compose.runtime.ComposerImpl

/** ComposerImpl.skipping under its JVM getter's name, as decompiled Kotlin calls it. */
internal fun ComposerImpl.getSkipping(): Boolean = skipping
