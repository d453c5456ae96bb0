/*
 * Wraps a Live2DTransformation as a Compose State whose value is fixed at construction.
 */
package com.prinovio.loki.core.graphics.live2d

import androidx.compose.runtime.State

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation

@JvmInline
value class Live2DTransformationState(override val value: Live2DTransformation) : State<Live2DTransformation>
