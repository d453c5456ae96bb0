/*
 * Use-case layer for inventory: every method resolves through its Continuation to a ServiceResult,
 * letting callers read character styles, stickers and items or save a character's setup.
 */
package com.prinovio.loki.domain.gacha.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle;
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem;
import com.prinovio.loki.domain.gacha.model.StickerRequest;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The user's gacha inventory: character styles and stickers.
 */
public interface GachaInventoryUseCase {

    Object getCharacterInventorySetup(String characterId, Continuation<? super ServiceResult<GachaCharacterStyle>> $completion);

    Object getCharacterStyles(Continuation<? super ServiceResult<List<GachaCharacterStyle>>> $completion);

    Object getCharacterStickers(String characterId, Continuation<? super ServiceResult<List<GachaInventoryItem>>> $completion);

    /**
     * Saves the whole setup in one call: home flag, style, background and live ids, and the
     * complete sticker list.
     */
    Object updateCharacterInventorySetup(String characterId, boolean useAsHome, String styleId, String backgroundId, String liveId, List<StickerRequest> stickers, Continuation<? super ServiceResult<GachaCharacterStyle>> $completion);

    /**
     * The item type is passed as the nested ItemType type, not as a string.
     */
    Object getCharactersItems(String characterId, GachaInventoryItem.ItemType type, Continuation<? super ServiceResult<List<GachaInventoryItem>>> $completion);
}
