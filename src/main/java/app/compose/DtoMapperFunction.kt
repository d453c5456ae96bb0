/*
 * Packs thirty zero-argument actions into one Function0. The integer remaining, fixed at
 * construction, picks the branch, and owner supplies the object that branch casts and works on.
 * Branches 0 and 1 run a side effect on a Buttons or a CharacterProfileViewModel and return Unit.
 * Branch 2 computes an Int from an Electrics. Every other branch hands a DTO to a mapping function
 * on that DTO's own type and returns whatever it builds. Each remaining value must be paired with
 * an owner of the matching type, because each branch's cast fails otherwise.
 */
package app.compose

import app.profile.CharacterProfileViewModel
import com.prinovio.loki.data.core.dtos.AdMobDto
import com.prinovio.loki.data.core.dtos.AlarmTtsDto
import com.prinovio.loki.data.core.dtos.AssetDto
import com.prinovio.loki.data.core.dtos.AudioMediumContentDto
import com.prinovio.loki.data.core.dtos.AvatarEmotionDto
import com.prinovio.loki.data.core.dtos.BackgroundAssetDto
import com.prinovio.loki.data.core.dtos.BannersDto
import com.prinovio.loki.data.core.dtos.BookmarkedPostsDto
import com.prinovio.loki.data.core.dtos.BottomModalDto
import com.prinovio.loki.data.core.dtos.CampaignCollectionDto
import com.prinovio.loki.data.core.dtos.CampaignDto
import com.prinovio.loki.data.core.dtos.CampaignItemsProbabilityDto
import com.prinovio.loki.data.core.dtos.ChangeableStateDto
import com.prinovio.loki.data.core.dtos.CharacterDefaultStyleDto
import com.prinovio.loki.data.core.dtos.CharacterDto
import com.prinovio.loki.data.core.dtos.CharacterInteractionDto
import com.prinovio.loki.data.core.dtos.CharacterPostsPagingDto
import com.prinovio.loki.data.core.dtos.CharacterSampleDto
import com.prinovio.loki.data.core.dtos.CharacterSampleTagDto
import com.prinovio.loki.data.core.dtos.CharacterStyleDto
import com.prinovio.loki.data.core.dtos.CharactersPagingDto
import com.prinovio.loki.data.core.dtos.ChargedElectricDto
import com.prinovio.loki.data.core.dtos.ChatDto
import com.prinovio.loki.data.core.dtos.ChatPresetDto
import com.prinovio.loki.data.core.dtos.ChatRoomDto
import com.prinovio.loki.data.core.dtos.ChatRoomsDto
import com.prinovio.loki.data.core.dtos.ChatTTSAudioDto
import electric.Electrics

/**
 * owner is held as Any? and only typed when invoke runs, so a mismatch between remaining and owner
 * shows up at call time, not at construction.
 */
class DtoMapperFunction(val owner: Any?, val remaining: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Any remaining outside 0 to 28, negatives included, falls through to the ChatTTSAudioDto
        // branch at the end.
        when (remaining) {
            0 -> {
                // Runs the Buttons click handler, the same function its onClick property exposes,
                // then returns Unit rather than the handler's result.
                val buttons = owner as Buttons
                buttons.click.invoke()
                return Unit
            }

            // Asks the profile view model to reload; a null owner fails the cast here, as it does
            // in every branch.
            1 -> {
                (owner as CharacterProfileViewModel).reload()
                return Unit
            }

            2 -> {
                val electrics = owner as Electrics
                // For positive size, 1000 % size is below size, so the result lies from 500 up to
                // 499 plus size. For example, size 3 gives 1000 % 3 = 1, so 501, and size 7 gives
                // 6, so 506. A size of zero throws ArithmeticException.
                return 1000 % electrics.size + 500
            }

            3 -> {
                val adMobDto = owner as AdMobDto
                // From here on, each branch passes the cast DTO to a static function on its own
                // class and returns the built object as Any?, so its static type is lost.
                return AdMobDto.createCompletion(adMobDto)
            }

            4 -> {
                val alarmTtsDto = owner as AlarmTtsDto
                return AlarmTtsDto.createAlarmTts(alarmTtsDto)
            }

            5 -> {
                val assetDto = owner as AssetDto
                return AssetDto.mapToAsset(assetDto)
            }

            6 -> {
                val audioMediumContentDto = owner as AudioMediumContentDto
                return AudioMediumContentDto.mapToAudioMediumContent(audioMediumContentDto)
            }

            7 -> {
                val avatarEmotionDto = owner as AvatarEmotionDto
                return AvatarEmotionDto.mapToAvatarEmotion(avatarEmotionDto)
            }

            8 -> {
                val backgroundAssetDto = owner as BackgroundAssetDto
                return BackgroundAssetDto.createBackgroundAsset(backgroundAssetDto)
            }

            9 -> {
                val bannerDto = owner as BannersDto
                return BannersDto.createBanner(bannerDto)
            }

            10 -> {
                val savedPostsDto = owner as BookmarkedPostsDto
                return BookmarkedPostsDto.createSavedPostsResult(savedPostsDto)
            }

            11 -> {
                val bottomModalDto = owner as BottomModalDto
                return BottomModalDto.buildBottomModal(bottomModalDto)
            }

            12 -> {
                val campaignCollectionDto = owner as CampaignCollectionDto
                return CampaignCollectionDto.buildCampaignCollection(campaignCollectionDto)
            }

            13 -> {
                val campaignChatInfoDto = owner as CampaignDto
                return CampaignDto.buildCampaign(campaignChatInfoDto)
            }

            14 -> {
                val probabilityDto = owner as CampaignItemsProbabilityDto
                return CampaignItemsProbabilityDto.buildProbability(probabilityDto)
            }

            15 -> {
                val characterDomainStateDto = owner as ChangeableStateDto
                return ChangeableStateDto.buildDomainState(characterDomainStateDto)
            }

            16 -> {
                val characterDomainStyleDto = owner as CharacterDefaultStyleDto
                return CharacterDefaultStyleDto.buildDomainStyle(characterDomainStyleDto)
            }

            17 -> {
                val characterDto = owner as CharacterDto
                return CharacterDto.toCharacterModel(characterDto)
            }

            18 -> {
                val characterInteractionDto = owner as CharacterInteractionDto
                return CharacterInteractionDto.toInteractionModel(characterInteractionDto)
            }

            19 -> {
                val characterPostsPagingDto = owner as CharacterPostsPagingDto
                return CharacterPostsPagingDto.buildDomain(characterPostsPagingDto)
            }

            20 -> {
                val characterSampleDto = owner as CharacterSampleDto
                return CharacterSampleDto.buildDomain(characterSampleDto)
            }

            21 -> {
                val characterSampleModel = owner as CharacterSampleTagDto
                return CharacterSampleTagDto.buildDomain(characterSampleModel)
            }

            22 -> {
                val characterStyleDto = owner as CharacterStyleDto
                return CharacterStyleDto.mapToDomain(characterStyleDto)
            }

            23 -> {
                val charactersPagingDto = owner as CharactersPagingDto
                return CharactersPagingDto.mapToDomain(charactersPagingDto)
            }

            24 -> {
                val chargedElectricDto = owner as ChargedElectricDto
                return ChargedElectricDto.mapToDomain(chargedElectricDto)
            }

            25 -> {
                val chatDto = owner as ChatDto
                return ChatDto.buildChat(chatDto)
            }

            26 -> {
                val chatPresetDto = owner as ChatPresetDto
                return ChatPresetDto.buildChatPreset(chatPresetDto)
            }

            27 -> {
                val chatRoomDto = owner as ChatRoomDto
                return ChatRoomDto.mapToDomain(chatRoomDto)
            }

            28 -> {
                val chatRoomsDto = owner as ChatRoomsDto
                return ChatRoomsDto.mapToDomain(chatRoomsDto)
            }
            else -> {
                // The fallback branch handles 29 and any other unmatched value, so a wrong
                // remaining paired with an owner that is not a ChatTTSAudioDto ends in a cast
                // error here.
                val chatTtsAudioDto = owner as ChatTTSAudioDto
                return ChatTTSAudioDto.mapToDomain(chatTtsAudioDto)
            }
        }
    }

}
