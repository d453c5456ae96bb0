/*
 * Builds a lookup from each Live2DAsset.Live2DType ordinal to a case number: SCG gives 1, ECG
 * gives 2, and every other constant gives 0.
 */
package app.live2d;

import com.prinovio.loki.domain.contents.model.Live2DAsset;

public abstract class Live2DTypeMapping {

    public static final int[] $SwitchMap$com$prinovio$loki$domain$contents$model$Live2DAsset$Live2DType;

    static {
        int[] is = new int[Live2DAsset.Live2DType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so its slot stays
        // 0.
        try {
            is[Live2DAsset.Live2DType.SCG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Live2DAsset.Live2DType.ECG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prinovio$loki$domain$contents$model$Live2DAsset$Live2DType = is;
    }
}
