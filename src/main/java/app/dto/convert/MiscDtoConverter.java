package app.dto.convert;

import com.prinovio.loki.data.core.dtos.InvitationCodeInfoDto;
import com.prinovio.loki.data.core.dtos.Live2DAssetDto;
import com.prinovio.loki.data.core.dtos.Live2dAssetEmotionDto;
import com.prinovio.loki.data.core.dtos.LoginResultDto;
import com.prinovio.loki.data.core.dtos.MediaPostDto;
import com.prinovio.loki.data.core.dtos.MembershipDto;
import com.prinovio.loki.data.core.dtos.MileageDto;
import com.prinovio.loki.data.core.dtos.NestedAssetDto;
import com.prinovio.loki.data.core.dtos.NotificationDto;
import com.prinovio.loki.data.core.dtos.NotificationSettingsDto;
import com.prinovio.loki.data.core.dtos.NotificationsPagingDto;
import com.prinovio.loki.data.core.dtos.OrderDto;
import com.prinovio.loki.data.core.dtos.PagedPostCommentsDto;
import com.prinovio.loki.data.core.dtos.PaginationDto;
import com.prinovio.loki.data.core.dtos.PersonaDto;
import com.prinovio.loki.data.core.dtos.PositionSettingDto;
import com.prinovio.loki.data.core.dtos.PositionSettingsDto;
import com.prinovio.loki.data.core.dtos.PostCommentDto;
import com.prinovio.loki.data.core.dtos.PostDto;
import com.prinovio.loki.data.core.dtos.ProductDto;
import com.prinovio.loki.data.core.dtos.PromotionDto;
import com.prinovio.loki.data.core.dtos.PropertiesDto;
import com.prinovio.loki.data.core.dtos.RapportDto;
import com.prinovio.loki.data.core.dtos.RapportGradeDto;
import com.prinovio.loki.data.core.dtos.RedBadgeDto;
import com.prinovio.loki.data.core.dtos.SharedPostsPagingDto;
import com.prinovio.loki.data.core.dtos.SignUpResultDto;
import com.prinovio.loki.data.core.dtos.SignUpTutorialsCharacterDto;

import app.network.connectivity.DomainConvertible;
import kotlin.jvm.functions.Function0;

public final class MiscDtoConverter implements Function0 {
    /**
     * Must be an instance of the class that type selects; only the cast inside invoke enforces
     * this.
     */
    public final DomainConvertible dto;
    /**
     * Codes 0 to 28 each select one DTO class; every other value selects
     * SignUpTutorialsCharacterDto.TagDto.
     */
    public final int type;

    public MiscDtoConverter(DomainConvertible domainConvertible, int i) {
        // No check happens at construction, so a wrong code only fails later, at invoke time.
        this.type = i;
        this.dto = domainConvertible;
    }

    // The type selects which DTO the held value is and which mapping runs.
    @Override
    public final Object invoke() {
        // A code whose class does not match the held object throws ClassCastException. For
        // example, code 11 with an OrderDto maps it, while code 11 with a PostDto fails.
        switch (this.type) {
            case 0:
                // Code 0 is InvitationCodeInfoDto.
                return ((InvitationCodeInfoDto) this.dto).toDomain();
            case 1:
                return ((Live2DAssetDto) this.dto).toDomain();
            case 2:
                return ((Live2dAssetEmotionDto) this.dto).toDomain();
            case 3:
                return ((LoginResultDto) this.dto).toDomain();
            case 4:
                return ((MediaPostDto) this.dto).toDomain();
            case 5:
                return ((MembershipDto) this.dto).toDomain();
            case 6:
                return ((MileageDto) this.dto).toDomain();
            case 7:
                return ((NestedAssetDto) this.dto).toDomain();
            case 8:
                return ((NotificationDto) this.dto).toDomain();
            case 9:
                return ((NotificationSettingsDto) this.dto).toDomain();
            case 10:
                return ((NotificationsPagingDto) this.dto).toDomain();
            case 11:
                return ((OrderDto) this.dto).toDomain();
            case 12:
                return ((PagedPostCommentsDto) this.dto).toDomain();
            case 13:
                return ((PaginationDto) this.dto).toDomain();
            case 14:
                return ((PersonaDto) this.dto).toDomain();
            case 15:
                return ((PositionSettingDto) this.dto).toDomain();
            case 16:
                return ((PositionSettingsDto) this.dto).toDomain();
            case 17:
                return ((PostCommentDto) this.dto).toDomain();
            case 18:
                return ((PostDto) this.dto).toDomain();
            case 19:
                return ((ProductDto) this.dto).toDomain();
            case 20:
                return ((PromotionDto) this.dto).toDomain();
            case 21:
                return ((PropertiesDto) this.dto).toDomain();
            case 22:
                return ((RapportDto) this.dto).toDomain();
            case 23:
                return ((RapportGradeDto) this.dto).toDomain();
            case 24:
                return ((RedBadgeDto) this.dto).toDomain();
            case 25:
                return ((SharedPostsPagingDto) this.dto).toDomain();
            case 26:
                return ((SignUpResultDto) this.dto).toDomain();
            case 27:
                // Code 27 maps the outer SignUpTutorialsCharacterDto, while 28 and the default map
                // its nested MessageDto and TagDto.
                return ((SignUpTutorialsCharacterDto) this.dto).toDomain();
            case 28:
                return ((SignUpTutorialsCharacterDto.MessageDto) this.dto).toDomain();
            default:
                // Taken for 29 and any code outside 0 to 28, negatives included, so an unknown
                // code is treated as a TagDto.
                return ((SignUpTutorialsCharacterDto.TagDto) this.dto).toDomain();
        }
    }
}
