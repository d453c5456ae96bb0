package app.user

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.getOrError
import app.services.AdRepository
import com.prinovio.loki.domain.contents.model.NotificationSettings
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.prinovio.loki.domain.user.model.ImageType
import com.prinovio.loki.domain.user.repository.MeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MeRepositoryImpl(
    private val dataStore: DataStore<Preferences>,
    private val services: AdRepository
) : MeRepository {
    /**
     * These three keys are the only DataStore entries this class reads or writes.
     */
    private val userIdKey = stringPreferencesKey("USER_ID")
    private val badgeChatKey = booleanPreferencesKey("BADGE_INFO_CHAT")
    private val badgeNotificationKey = booleanPreferencesKey("BADGE_INFO_NOTIFICATION")

    override fun getUserId(): Flow<String?> {
        return dataStore.data.map {
            it[userIdKey]
        }
    }

    /**
     * The flow is cold, so the API call runs each time the flow is collected, not when
     * getMeUserInfo is called.
     */
    override fun getMeUserInfo() = flow {
        emit(services.meApi.getMeUserInfo().getOrError().toDomain())
    }

    override fun getBadgeInfo(): Flow<BadgeInfo> {
        // A missing key reads as false, so an empty store or one after clearBadgeInfo yields
        // BadgeInfo(newChats = false, newNotification = false).
        return dataStore.data.map { pref ->
            BadgeInfo(
                newChats = pref[badgeChatKey] ?: false,
                newNotification = pref[badgeNotificationKey] ?: false
            )
        }
    }

    override suspend fun saveUserId(userId: String) {
        dataStore.edit { pref ->
            pref[userIdKey] = userId
        }
    }

    override suspend fun refreshBadgeInfo() {
        // The fetch finishes before any edit starts, so the stored flags change only after a
        // response has been mapped.
        val badge = services.meApi.getRedBadge().getOrError().toDomain()
        saveBadgeInfo(badge)
    }

    override suspend fun saveBadgeInfo(badge: BadgeInfo) {
        dataStore.edit { pref ->
            pref[badgeChatKey] = badge.newChats ?: false
            // A null flag from the badge is stored as false, so it overwrites any earlier true
            // value instead of leaving it.
            pref[badgeNotificationKey] = badge.newNotification ?: false
        }
    }

    override suspend fun clearBadgeInfo() {
        dataStore.edit { pref ->
            pref.remove(badgeChatKey)
            // Removing the keys rather than writing false gives the same result through
            // getBadgeInfo, since both read back as false.
            pref.remove(badgeNotificationKey)
        }
    }

    override suspend fun getDefaultProfileImages() =
        services.defaultProfileImagesApi.getDefaultProfileImages().getOrError().toDomain()

    override suspend fun updateProfile(
        userName: String,
        email: String,
        nickname: String,
        message: String,
        markeExplicit: Boolean?,
        primaryLocale: CharacterLocale?
    ) = services.meApi.patchMeUserInfo(
        userName,
        email,
        nickname,
        null,
        message,
        // only an explicit true is sent, as an empty string
        if (markeExplicit == true) "" else null,
        primaryLocale?.code
    ).getOrError().toDomain()

    override suspend fun uploadProfileImage(uri: String, imageType: ImageType) = run {
        // Only the path component of the parsed uri is used as the local file path, and the scheme
        // and authority are dropped.
        val profileImageFile = File(Uri.parse(uri).path ?: "")
        val profileImageRb = profileImageFile.asRequestBody("multipart/form-data".toMediaType())

        val profileImagePart = MultipartBody.Part.createFormData(
            when (imageType) {
                ImageType.BACKGROUND -> "background_image"
                ImageType.PROFILE_IMAGE -> "profile_image"
            }, profileImageFile.name, profileImageRb
        )
        services.meApi.patchImage(profileImagePart).getOrError().toDomain()
    }

    override suspend fun getBlockedCharacters(cursor: String, limit: String) =
        services.meApi.getBlockedCharacters(cursor, limit).getOrError().toDomain()

    override suspend fun getFollowingsList(cursor: String, limit: String) =
        services.meApi.getFollowingsList(cursor, limit).getOrError().toDomain()

    override suspend fun getNotificationSettings() =
        services.meApi.getNotificationSettings().getOrError().toDomain()

    override suspend fun updateNotificationSettings(notification: NotificationSettings) =
        services.meApi.putNotificationSettings(notification).getOrError().toDomain()

    override suspend fun checkUserNameAvailable(userName: String) =
        services.meApi.checkUserNameAvailabie(userName).getOrError().toDomain()

    override suspend fun checkUserNameChangeable() =
        services.meApi.checkUserNameChangeable().getOrError().toDomain()

    override suspend fun getCoins() =
        services.meApi.getCoins().getOrError().toDomain()

    override suspend fun agreeToUpdatedTerms() =
        services.meApi.postAgreeToUpdatedTerms().getOrError().toDomain()

    override suspend fun setMarketingConsent(agree: Boolean) = run {
        // Serialised through services.gson into a one-field JSON object, so agree = true is sent
        // as {"agreed":true}.
        val map = mutableMapOf<String, Boolean>()
        map.put("agreed", agree)
        services.meApi.updateMarketingConsent(services.gson.toJsonTree(map).asJsonObject)
            .getOrError().toDomain()
    }

    /**
     * The flag is passed straight to the API, and the result is mapped like the other settings
     * calls.
     */
    override suspend fun setTtsAutoPlay(enable: Boolean) =
        services.meApi.putTtsAutoPlaySetting(enable).getOrError().toDomain()
}
