package app.profile;

import com.prinovio.loki.domain.contents.model.Asset;

/**
 * Maps each ContentType ordinal to a case number: IMAGE to 1, VIDEO to 2, any other constant to 0.
 */
public abstract class AssetContentTypeMapping {

    public static final int[] $SwitchMap$com$prinovio$loki$domain$contents$model$Asset$ContentType;

    static {
        int[] is = new int[Asset.ContentType.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is swallowed and its slot stays
        // 0.
        try {
            is[Asset.ContentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Asset.ContentType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prinovio$loki$domain$contents$model$Asset$ContentType = is;
    }
}
