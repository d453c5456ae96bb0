package com.prinovio.loki.data.core.dtos

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.user.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Server JSON, read with the converter settings of app/main/ServiceProvider.kt, becomes the models the screens use. */
class DtoConversionTest {
    /**
     * LOWER_CASE_WITH_UNDERSCORES binds a field such as minAppBuildNumber to the key
     * min_app_build_number, so without it the keys below would not bind.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Test
    fun propertiesParseTheBuildNumberKeepLocaleCodesAndDefaultTheTheme() {
        val properties = gson.fromJson(
            """{"min_app_build_number":"120","min_app_version_code":"1.2.0","min_os_version":"26",
               "min_app_version_message":"Update","welcome_coin":30,"tip_messages":["tip"],"terms":"terms",
               "locales":["ko","jp"],"store_membership_info_title":"t","store_membership_info_body":"b",
               "chat_room_entry_notice":"n"}""",
            PropertiesDto::class.java
        ).toDomain()
        // The build number arrives as the string "120" and must come out as the Int 120, and the
        // version name is read from min_app_version_code.
        assertEquals(120, properties.minAppBuildNumber)
        assertEquals("1.2.0", properties.minAppVersionName)
        assertEquals(listOf("ko", "jp"), properties.locales)
        assertEquals("0", properties.theme)
    }

    @Test
    fun assetsKeepTheirKindDefaultTheirSizeAndCountAudioInMilliseconds() {
        val assets = gson.fromJson(
            """[{"id":"a1","medium_url":"http://h/m.zip","filename":"m.zip","byte_size":10,"content_type":"zip"},
               {"id":"a2","medium_url":"http://h/v.mp3","filename":"v.mp3","byte_size":20,"content_type":"audio",
                "audio_duration":2.5,"width":3,"height":4}]""",
            Array<AssetDto>::class.java
        ).map { it.toDomain() }
        // The first asset sends no width, height or audio_duration, which come out as 0, 0 and
        // null, and content_type "zip" maps to ContentType.ZIP.
        assertEquals(Asset("a1", "http://h/m.zip", "m.zip", 10, null, 0, 0, Asset.ContentType.ZIP, null), assets[0])
        // An audio_duration of 2.5 seconds becomes 2500, that is 2.5 × 1000 milliseconds, while
        // width 3 and height 4 pass through unchanged.
        assertEquals(Asset("a2", "http://h/v.mp3", "v.mp3", 20, null, 3, 4, Asset.ContentType.AUDIO, 2500), assets[1])
    }

    @Test
    fun aChatMapsItsWireEnumsAndDefaultsItsOrigin() {
        val chat = gson.fromJson(
            """{"id":"c1","created_at":1.5,"updated_at":2.5,"chat_room_id":"r1","speaker":{"id":"ch9","name":"Aria"},
               "speaker_type":"Character","status":"failed","message_type":"scenario_trigger","message":"hi",
               "emotion":"smile","tts_enabled":true}""",
            ChatDto::class.java
        ).toDomain()
        // speaker_type "Character" and status "failed" map to CHARACTER and FAILURE, sessionId
        // repeats the chat id, speakerId comes from speaker.id, originType falls back to NORMAL
        // with no origin key, and ttsEnabledOriginal copies tts_enabled.
        assertEquals(
            Chat(
                id = "c1", sessionId = "c1", chatRoomId = "r1", speakerId = "ch9",
                senderType = Chat.SenderType.CHARACTER, message = "hi", messageType = Chat.MessageType.SCENARIO_TRIGGER,
                emotion = "smile", createdAt = 1.5, updatedAt = 2.5, status = Chat.ChatStatus.FAILURE,
                post = null, episode = null, originType = Chat.OriginType.NORMAL,
                ttsEnabled = true, ttsEnabledOriginal = true, imageChat = null,
            ),
            chat
        )
    }

    @Test
    fun aUserKeepsGenderAndLanguageAndBlanksMissingTexts() {
        val user = gson.fromJson(
            """{"id":"u1","created_at":1,"updated_at":2,"email":"a@b.c","username":"u","nickname":"Nick",
               "gender":"non_binary","uoc_type":"User","followings_count":3,"received_episodes_count":4,
               "terms_agreed":true,"character_locale":"jp","favorite_character_id":"ch1","marketing_agreed":false}""",
            UserDto::class.java
        ).toDomain()
        // gender "non_binary" maps to NonBinary, and character_locale "jp" maps to Japanese.
        assertEquals(User.Gender.NonBinary, user.gender)
        assertEquals(CharacterLocale.Japanese, user.characterLocale)
        // Missing introduction and profile image become empty strings, while missing membership
        // and TTS setting stay null.
        assertEquals("", user.introduction)
        assertEquals("", user.profileImageUrl)
        assertNull(user.membership)
        assertNull(user.ttsAutoPlaySetting)
    }
}
