/*
 * Builds two lookup tables at class load that turn an enum constant's ordinal into a case number
 * for switches over asset content types and promotion types. Each table is as long as its enum's
 * value list; the constants listed here get numbers from 1 upward and any other ordinal keeps 0.
 */
package app.feed2;

import com.prinovio.loki.domain.contents.model.Asset;

import com.prinovio.loki.domain.contents.model.Promotion;

// Ordinal-to-case lookup tables for switches over these enums.
public abstract class ContentTypeSwitchMaps {
    /**
     * Indexed by ContentType ordinal: IMAGE gives 1, VIDEO gives 2, any other constant gives 0.
     */
    public static final int[] $SwitchMap$com$prinovio$loki$domain$contents$model$Asset$ContentType;
    public static final int[] $SwitchMap$com$prinovio$loki$domain$contents$model$Promotion$PromotionType;

    static {
        int[] contentTypeMap = new int[Asset.ContentType.values().length];
        // Each entry has its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, leaves just that slot at 0 while the rest are still filled.
        try {
            contentTypeMap[Asset.ContentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[Asset.ContentType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prinovio$loki$domain$contents$model$Asset$ContentType = contentTypeMap;
        int[] promotionTypeMap = new int[Promotion.PromotionType.values().length];
        try {
            promotionTypeMap[Promotion.PromotionType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            promotionTypeMap[Promotion.PromotionType.DISCORD_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            promotionTypeMap[Promotion.PromotionType.CHARACTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            promotionTypeMap[Promotion.PromotionType.COIN_PRODUCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            promotionTypeMap[Promotion.PromotionType.MEMBERSHIP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prinovio$loki$domain$contents$model$Promotion$PromotionType = promotionTypeMap;
    }
}
