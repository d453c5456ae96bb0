/*
 * Suspend-style access to gacha inventory and character styles: the reads take ids and resolve
 * through the Continuation, and saveCharacterStyle sends a whole style setup in one call.
 */
package com.prinovio.loki.domain.gacha.repository;

import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle;
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem;
import com.prinovio.loki.domain.gacha.model.StickerRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface GachaInventoryRepository {
    Object getSelectedStyle(String characterId, Continuation<? super GachaCharacterStyle> continuation);

    Object getUserStickers(String userId, Continuation<? super List<GachaInventoryItem.Sticker>> continuation);

    Object getCharacterStyles(Continuation<? super List<GachaCharacterStyle>> continuation);

    Object getInventory(String userId, String itemType, Continuation<? super List<GachaInventoryItem>> continuation);

    /**
     * Takes the favorite flag, three asset references and the full sticker list together, and
     * resumes with the resulting GachaCharacterStyle.
     */
    Object saveCharacterStyle(String characterId, boolean isFavorite, String live2dAsset, String backgroundAsset,
                              String illustrationAsset, List<StickerRequest> stickers,
                              Continuation<? super GachaCharacterStyle> continuation);
}
