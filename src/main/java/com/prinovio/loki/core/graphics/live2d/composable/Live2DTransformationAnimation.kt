/*
 * Turns a target framing into a moving one. Each of the five values runs its own default float
 * animation, and every call rebuilds the framing from their current values.
 */
package com.prinovio.loki.core.graphics.live2d.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import com.prinovio.loki.core.graphics.live2d.Live2DTransformationState

/**
 * Eases each part of the framing towards [target]; every recomposition gives the current step.
 */
@Composable
fun animateLive2DTransformAsState(target: Live2DTransformation): Live2DTransformationState {
    // Each animation restarts only when its own field's target changes. Changing pinchZoom from 1
    // to 2 animates the zoom alone, while the other four stay still.
    val pinchZoom = animateFloatAsState(target.pinchZoom, label = "pinchZoom")
    val centerX = animateFloatAsState(target.centerX, label = "centerX")
    val centerY = animateFloatAsState(target.centerY, label = "centerY")
    val panTranslationX = animateFloatAsState(target.panTranslationX, label = "panTranslationX")
    val panTranslationY = animateFloatAsState(target.panTranslationY, label = "panTranslationY")
    return Live2DTransformationState(
        Live2DTransformation(
            pinchZoom = pinchZoom.value,
            centerX = centerX.value,
            centerY = centerY.value,
            panTranslationX = panTranslationX.value,
            panTranslationY = panTranslationY.value,
        )
    )
}
