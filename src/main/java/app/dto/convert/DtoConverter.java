package app.dto.convert;

import com.prinovio.loki.data.core.dtos.CoinDto;
import com.prinovio.loki.data.core.dtos.CoinHistoryDto;
import com.prinovio.loki.data.core.dtos.CoinHistoryPagingDto;
import com.prinovio.loki.data.core.dtos.CommenterDto;
import com.prinovio.loki.data.core.dtos.CompactOrderDto;
import com.prinovio.loki.data.core.dtos.CompletionDto;
import com.prinovio.loki.data.core.dtos.DailyRewardResultDto;
import com.prinovio.loki.data.core.dtos.DailyRewardsDto;
import com.prinovio.loki.data.core.dtos.DailyRewardsInfoDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.DefaultProfileDto;
import com.prinovio.loki.data.core.dtos.DefaultProfileImagesDto;
import com.prinovio.loki.data.core.dtos.DefaultProfileMediumDto;
import com.prinovio.loki.data.core.dtos.DefaultResponseDto;
import com.prinovio.loki.data.core.dtos.DrawOptionDto;
import com.prinovio.loki.data.core.dtos.ElectricDto;
import com.prinovio.loki.data.core.dtos.ElectricHistoryDto;
import com.prinovio.loki.data.core.dtos.ElectricHistoryPagingDto;
import com.prinovio.loki.data.core.dtos.EnumsDto;
import com.prinovio.loki.data.core.dtos.EpisodeDto;
import com.prinovio.loki.data.core.dtos.EpisodeResultDto;
import com.prinovio.loki.data.core.dtos.EpisodesPagingDto;
import com.prinovio.loki.data.core.dtos.FeedsPagingDto;
import com.prinovio.loki.data.core.dtos.FileDto;
import com.prinovio.loki.data.core.dtos.FollowingsPagingDto;
import com.prinovio.loki.data.core.dtos.GachaDto;
import com.prinovio.loki.data.core.dtos.GachaResultDto;
import com.prinovio.loki.data.core.dtos.GetCharactersResultDto;
import com.prinovio.loki.data.core.dtos.ImageChatDto;
import com.prinovio.loki.data.core.dtos.InventoryItemDto;

import app.network.connectivity.DomainConvertible;
import kotlin.jvm.functions.Function0;

/**
 * Defers mapping one DTO to its domain form until invoke; each call reruns the mapping, and
 * nothing is cached here.
 */
public final class DtoConverter implements Function0 {
    public final DomainConvertible dto;
    /**
     * Fixed at construction, so one instance always runs the same mapping.
     */
    public final int type;

    /**
     * Nothing is checked here, so a code that doesn't match the DTO's class fails only later, as a
     * ClassCastException inside invoke.
     */
    public DtoConverter(DomainConvertible domainConvertible, int i) {
        this.type = i;
        this.dto = domainConvertible;
    }

    // The type selects which DTO the held value is and which mapping runs.
    @Override
    public final Object invoke() {
        // Codes are positional, 0 to 28 plus the default, and are shared with whoever constructs
        // this object; inserting or renumbering a case silently changes what existing callers get.
        switch (this.type) {
            case 0:
                // Example: code 0 maps a CoinDto; passing code 1 with the same object throws on
                // the cast.
                return CoinDto.mapToDomain((CoinDto) this.dto);
            case 1:
                return CoinHistoryDto.mapToDomain((CoinHistoryDto) this.dto);
            case 2:
                return CoinHistoryPagingDto.buildResult((CoinHistoryPagingDto) this.dto);
            case 3:
                return CommenterDto.mapToDomain((CommenterDto) this.dto);
            case 4:
                return CompactOrderDto.buildCompactOrder((CompactOrderDto) this.dto);
            case 5:
                return CompletionDto.mapToDomain((CompletionDto) this.dto);
            case 6:
                return DailyRewardResultDto.createRewardResult((DailyRewardResultDto) this.dto);
            case 7:
                return DailyRewardsDto.createRewardItem((DailyRewardsDto) this.dto);
            case 8:
                return DailyRewardsInfoDto.createRewardsInfo((DailyRewardsInfoDto) this.dto);
            case 9:
                return DefaultDto.createCompletion((DefaultDto) this.dto);
            case 10:
                return DefaultProfileDto.createDefaultProfile((DefaultProfileDto) this.dto);
            case 11:
                return DefaultProfileImagesDto.mapToDomain((DefaultProfileImagesDto) this.dto);
            case 12:
                return DefaultProfileMediumDto.mapToDomain((DefaultProfileMediumDto) this.dto);
            case 13:
                return DefaultResponseDto.mapToDomain((DefaultResponseDto) this.dto);
            case 14:
                return DrawOptionDto.mapToDomain((DrawOptionDto) this.dto);
            case 15:
                return ElectricDto.mapToDomain((ElectricDto) this.dto);
            case 16:
                return ElectricHistoryDto.buildHistory((ElectricHistoryDto) this.dto);
            case 17:
                return ElectricHistoryPagingDto.buildResult((ElectricHistoryPagingDto) this.dto);
            case 18:
                return EnumsDto.buildEnums((EnumsDto) this.dto);
            case 19:
                return EpisodeDto.buildEpisode((EpisodeDto) this.dto);
            case 20:
                // This code yields only the episode id, not a full episode, unlike its neighbours.
                return EpisodeResultDto.episodeIdOf((EpisodeResultDto) this.dto);
            case 21:
                return EpisodesPagingDto.buildEpisodesResult((EpisodesPagingDto) this.dto);
            case 22:
                return FeedsPagingDto.buildFeedResult((FeedsPagingDto) this.dto);
            case 23:
                return FileDto.convertToDomainFile((FileDto) this.dto);
            case 24:
                return FollowingsPagingDto.convertToFollowingsResult((FollowingsPagingDto) this.dto);
            case 25:
                return GachaDto.dtoToDomain((GachaDto) this.dto);
            case 26:
                return GachaResultDto.buildGachaResult((GachaResultDto) this.dto);
            case 27:
                return GetCharactersResultDto.buildCharacters((GetCharactersResultDto) this.dto);
            case 28:
                return ImageChatDto.buildImageChat((ImageChatDto) this.dto);
            // Every code outside 0 to 28, including negatives, lands here and must carry an
            // InventoryItemDto or the cast throws.
            default:
                return InventoryItemDto.toGachaInventoryItem((InventoryItemDto) this.dto);
        }
    }
}
