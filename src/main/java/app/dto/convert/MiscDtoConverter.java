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

/**
 * Same deferred mapping as DtoConverter but with its own numbering: code 0 here maps an
 * InvitationCodeInfoDto, not a CoinDto, so a code means nothing without knowing which converter
 * receives it.
 */
public final class MiscDtoConverter implements Function0 {
    public final DomainConvertible dto;
    /**
     * Fixed at construction, so one instance always runs the same mapping, however often invoke is
     * called.
     */
    public final int type;

    /**
     * The pair is not checked here; a mismatched code and DTO fail only when invoke casts.
     */
    public MiscDtoConverter(DomainConvertible domainConvertible, int i) {
        this.type = i;
        this.dto = domainConvertible;
    }

    // The type selects which DTO the held value is and which mapping runs.
    @Override
    public final Object invoke() {
        // Codes 0 to 28 are explicit and everything else falls to the default; the order is part
        // of the contract with callers.
        switch (this.type) {
            case 0:
                return InvitationCodeInfoDto.toInvitationCodeInfo((InvitationCodeInfoDto) this.dto);
            case 1:
                return Live2DAssetDto.createDomain((Live2DAssetDto) this.dto);
            case 2:
                return Live2dAssetEmotionDto.createDomain((Live2dAssetEmotionDto) this.dto);
            case 3:
                return LoginResultDto.createDomain((LoginResultDto) this.dto);
            case 4:
                return MediaPostDto.createDomain((MediaPostDto) this.dto);
            case 5:
                return MembershipDto.buildMembership((MembershipDto) this.dto);
            case 6:
                return MileageDto.buildGachaMileage((MileageDto) this.dto);
            case 7:
                return NestedAssetDto.buildNestedAsset((NestedAssetDto) this.dto);
            case 8:
                return NotificationDto.buildNotification((NotificationDto) this.dto);
            case 9:
                return NotificationSettingsDto.buildNotificationSettings((NotificationSettingsDto) this.dto);
            case 10:
                return NotificationsPagingDto.buildNotificationsResult((NotificationsPagingDto) this.dto);
            case 11:
                return OrderDto.buildOrder((OrderDto) this.dto);
            case 12:
                return PagedPostCommentsDto.buildPagedPostComments((PagedPostCommentsDto) this.dto);
            case 13:
                return PaginationDto.createPageCursor((PaginationDto) this.dto);
            case 14:
                return PersonaDto.createPersona((PersonaDto) this.dto);
            case 15:
                return PositionSettingDto.createPositionSetting((PositionSettingDto) this.dto);
            case 16:
                return PositionSettingsDto.createPositionSettings((PositionSettingsDto) this.dto);
            case 17:
                return PostCommentDto.mapToDomain((PostCommentDto) this.dto);
            case 18:
                return PostDto.toPost((PostDto) this.dto);
            case 19:
                return ProductDto.buildProduct((ProductDto) this.dto);
            case 20:
                return PromotionDto.buildPromotion((PromotionDto) this.dto);
            case 21:
                return PropertiesDto.mapToDomain((PropertiesDto) this.dto);
            case 22:
                return RapportDto.mapToDomain((RapportDto) this.dto);
            case 23:
                return RapportGradeDto.mapToDomain((RapportGradeDto) this.dto);
            case 24:
                return RedBadgeDto.createBadgeInfo((RedBadgeDto) this.dto);
            case 25:
                return SharedPostsPagingDto.createPagingResult((SharedPostsPagingDto) this.dto);
            case 26:
                return SignUpResultDto.createSignUpResult((SignUpResultDto) this.dto);
            case 27:
                return SignUpTutorialsCharacterDto.buildDomain((SignUpTutorialsCharacterDto) this.dto);
            // Codes 27, 28 and the default cover the outer SignUpTutorialsCharacterDto and its
            // nested MessageDto and TagDto, which are distinct types; swapping their codes throws
            // ClassCastException.
            case 28:
                return SignUpTutorialsCharacterDto.MessageDto.buildDomain((SignUpTutorialsCharacterDto.MessageDto) this.dto);
            // Any code above 28 or below 0 is treated as a TagDto.
            default:
                return SignUpTutorialsCharacterDto.TagDto.buildDomain((SignUpTutorialsCharacterDto.TagDto) this.dto);
        }
    }
}
