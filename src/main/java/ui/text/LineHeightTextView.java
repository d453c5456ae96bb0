/*
 * Text view that, after a text appearance is applied, takes its line height from that appearance
 * when a theme flag allows it. setTextAppearance reads the MaterialTextAppearance styleable and
 * asks findDimensionPixelSize for index 1, then index 2. Theme-attribute references are followed
 * through the current theme.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.prinovio.loki.R;

public final class LineHeightTextView extends AppCompatTextView {
    public static int findDimensionPixelSize(final Context context, final TypedArray a, final int... attributes) {
        int resolved = -1;
        // Stops at the first index that resolves to 0 or more. -1 marks not found, so with no
        // match the method returns -1.
        for (int i = 0; i < attributes.length && resolved < 0; i++) {
            final int attribute = attributes[i];
            final TypedValue value = new TypedValue();
            // Theme attributes are resolved against the current theme first.
            if (a.getValue(attribute, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // A theme-attribute reference holds the attribute id in value.data, so the code
                // resolves it through a one-element styled array and reads index 0.
                final TypedArray b = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                resolved = b.getDimensionPixelSize(0, -1);
                b.recycle();
            } else {
                resolved = a.getDimensionPixelSize(attribute, -1);
            }
        }
        return resolved;
    }

    @Override
    public final void setTextAppearance(final Context context, final int textAppearanceResId) {
        super.setTextAppearance(context, textAppearanceResId);
        // The flag defaults to true when the theme does not define it.
        if (MaterialAttributes.resolveBoolean(context, 2130969706, true)) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
            final int resolved = findDimensionPixelSize(getContext(), a, 1, 2);
            a.recycle();
            // A negative result means neither index gave a dimension, so the line height stays as
            // super set it.
            if (resolved >= 0) {
                setLineHeight(resolved);
            }
        }
    }

    public LineHeightTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
