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
 * As a Function0, an instance fits anywhere a no-argument Kotlin function is expected, which is
 * what lets the mapping wait until invoke.
 */
public final class DtoConverter implements Function0 {
    /**
     * Must be an instance of the DTO class that matches type; the cast in invoke is the only
     * check.
     */
    public final DomainConvertible dto;
    /**
     * Codes 0 to 28 each name one DTO class; every other value means InventoryItemDto.
     */
    public final int type;

    public DtoConverter(DomainConvertible domainConvertible, int i) {
        // The pairing of code and object is not checked here, so a mismatch only shows up when
        // invoke runs.
        this.type = i;
        this.dto = domainConvertible;
    }

    // The type selects which DTO the held value is and which mapping runs.
    @Override
    public final Object invoke() {
        // A mismatched pair throws ClassCastException. For example, type 15 with a CoinDto fails,
        // while type 15 with an ElectricDto returns its domain form.
        switch (this.type) {
            case 0:
                // Codes follow the DTO names in alphabetical order, from CoinDto at 0 to
                // ImageChatDto at 28.
                return ((CoinDto) this.dto).toDomain();
            case 1:
                return ((CoinHistoryDto) this.dto).toDomain();
            case 2:
                return ((CoinHistoryPagingDto) this.dto).toDomain();
            case 3:
                return ((CommenterDto) this.dto).toDomain();
            case 4:
                return ((CompactOrderDto) this.dto).toDomain();
            case 5:
                return ((CompletionDto) this.dto).toDomain();
            case 6:
                return ((DailyRewardResultDto) this.dto).toDomain();
            case 7:
                return ((DailyRewardsDto) this.dto).toDomain();
            case 8:
                return ((DailyRewardsInfoDto) this.dto).toDomain();
            case 9:
                return ((DefaultDto) this.dto).toDomain();
            case 10:
                return ((DefaultProfileDto) this.dto).toDomain();
            case 11:
                return ((DefaultProfileImagesDto) this.dto).toDomain();
            case 12:
                return ((DefaultProfileMediumDto) this.dto).toDomain();
            case 13:
                return ((DefaultResponseDto) this.dto).toDomain();
            case 14:
                return ((DrawOptionDto) this.dto).toDomain();
            case 15:
                return ((ElectricDto) this.dto).toDomain();
            case 16:
                return ((ElectricHistoryDto) this.dto).toDomain();
            case 17:
                return ((ElectricHistoryPagingDto) this.dto).toDomain();
            case 18:
                return ((EnumsDto) this.dto).toDomain();
            case 19:
                return ((EpisodeDto) this.dto).toDomain();
            case 20:
                return ((EpisodeResultDto) this.dto).toDomain();
            case 21:
                return ((EpisodesPagingDto) this.dto).toDomain();
            case 22:
                return ((FeedsPagingDto) this.dto).toDomain();
            case 23:
                return ((FileDto) this.dto).toDomain();
            case 24:
                return ((FollowingsPagingDto) this.dto).toDomain();
            case 25:
                return ((GachaDto) this.dto).toDomain();
            case 26:
                return ((GachaResultDto) this.dto).toDomain();
            case 27:
                return ((GetCharactersResultDto) this.dto).toDomain();
            case 28:
                return ((ImageChatDto) this.dto).toDomain();
            default:
                // Reached for 29 and for any code outside 0 to 28, negatives included.
                return ((InventoryItemDto) this.dto).toDomain();
        }
    }
}
