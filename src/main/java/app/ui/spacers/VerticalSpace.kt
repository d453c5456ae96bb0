package app.ui.spacers

import androidx.compose.runtime.Composable
import app.packages.VerticalSpace

/** A gap of [size] dp ([app.packages.VerticalSpace]). */
@Composable
fun VerticalSpace(size: Int) = size.VerticalSpace()
