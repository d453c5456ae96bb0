package app.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/** Arrangement.Center under the short name that the snackbar's decompiled row reads (its message is centred). */
val Arrangement.e: Arrangement.HorizontalOrVertical
    get() = Arrangement.Center

/** Alignment.CenterVertically under the short name that the snackbar's decompiled row reads. */
val Alignment.Companion.k: Alignment.Vertical
    get() = Alignment.CenterVertically
