/*
 * One callback class serves two handlers, chosen by the kind fixed at construction. Kind 0 passes
 * an m0.e_2 position to Live2DKt$Live2D$9$2$1.handlePosition, and any other kind passes a
 * MotionEvent to Live2DKt.handleTouchEvent. Both handlers get the same asset path, enabled flag
 * and state holder.
 */
package com.prinovio.loki.core.graphics.live2d.composable;

import Re.c_2;

import U.Z_2;
import U.b1_2;

import android.view.MotionEvent;

public final class Live2DTouchCallback implements c_2 {
    // 0 forwards to the Live2D position handler, any other value to the touch event handler
    public final int kind;
    public final String $assetPath;
    public final boolean $enabled;
    public final b1_2 isFocused;

    public Live2DTouchCallback(String assetPath, boolean enabled, b1_2 isFocused, int kind) {
        this.kind = kind;
        this.$assetPath = assetPath;
        this.$enabled = enabled;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                m0.e_2 position = (m0.e_2) argument;
                return Live2DKt$Live2D$9$2$1.handlePosition(this.$assetPath, this.$enabled, this.isFocused, position);
            }
            default: {
                // When kind is not 0, isFocused must actually be a Z_2, or this cast throws
                // ClassCastException.
                Z_2 mutableState = (Z_2) this.isFocused;
                MotionEvent event = (MotionEvent) argument;
                return Live2DKt.handleTouchEvent(this.$assetPath, this.$enabled, mutableState, event);
            }
        }
    }
}
