@file:JvmName("AppStatePadding")

package app.ui6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable

/**
 * The padding that keeps a full-screen layout clear of the status and navigation bars.
 */
@Composable
fun rememberAppState(): PaddingValues = WindowInsets.systemBars.asPaddingValues()
