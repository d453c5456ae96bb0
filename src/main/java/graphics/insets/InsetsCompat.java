package graphics.insets;

import android.graphics.Insets;

/**
 * Builds platform insets (API 29 and up).
 */
final class InsetsCompat {
    private InsetsCompat() {
    }

    static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
