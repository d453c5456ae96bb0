/*
 * Forwards to Paint.setBlendMode, an API 29 method, after casting the Object to BlendMode. Any
 * other type throws ClassCastException.
 */
package graphics.insets;

import android.graphics.BlendMode;
import android.graphics.Paint;

public abstract class PaintCompat {
    public static void setBlendMode(Paint paint, Object blendMode) {
        paint.setBlendMode((BlendMode) blendMode);
    }
}
