package androidx.compose.ui

import androidx.compose.runtime.Composer

/** Composer.materialize(modifier) (whose JVM name is materializeModifier), under that name for decompiled Kotlin. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
