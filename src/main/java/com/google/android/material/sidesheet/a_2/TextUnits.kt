package com.google.android.material.sidesheet.a_2

import androidx.compose.ui.unit.sp

/*
 * The text-unit packer of the R8-merged class sidesheet.a_2 (com/google/android/material/sidesheet/a_2.kt,
 * out of the build), as a function of a package of that name, so that a call written
 * `com.google.android.material.sidesheet.a_2.M(10)` resolves to it while that class is out.
 */

/** [value] sp as a packed TextUnit (its Long form, as decompiled code passes text units). */
fun M(value: Int): Long = value.sp.packedValue
