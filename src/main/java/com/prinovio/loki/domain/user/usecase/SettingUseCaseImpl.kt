/*
 * Wraps the remote notification-settings calls of MeRepository in ServiceResult values, and keeps
 * the screen-privacy flag and password in a private preferences file named "settings". Each remote
 * call catches any Throwable and turns it into a Failure through errorHandler, so callers get a
 * result instead of an exception. The preferences file is opened only on first use.
 */
package com.prinovio.loki.domain.user.usecase

import android.content.Context
import android.content.SharedPreferences
import com.prinovio.loki.domain.contents.model.NotificationSettings
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.user.repository.MeRepository

class SettingUseCaseImpl(
    context: Context,
    private val meRepository: MeRepository,
    private val errorHandler: ErrorHandler
) : SettingUseCase {
    /**
     * Opened lazily, so the Context is used only when a privacy value is first read or written.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    override suspend fun getNotificationSettings(): ServiceResult<NotificationSettings> {
        return try {
            val settings = meRepository.getNotificationSettings()
            ServiceResult.Success(settings)
        } catch (e: Throwable) {
            ServiceResult.Failure(error = errorHandler.toServiceError(e))
        }
    }

    /**
     * The settings file that holds the screen-privacy flag and password; logout removes the stored
     * password through it. Its JVM name differs from the private getter of [preferences].
     */
    @JvmName("settingsPreferences")
    fun getPreferences(): SharedPreferences = preferences

    /**
     * Returns null when no password has been stored.
     */
    override fun getScreenPrivacyPassword(): String? {
        return preferences.getString("key-screen-privacy-password", null)
    }

    override fun isScreenPrivacyEnabled(): Boolean {
        // Reads as false until a value has been written.
        return preferences.getBoolean("key-screen-privacy-enabled", false)
    }

    override fun setScreenPrivacyEnabled(enabled: Boolean) {
        // apply() updates the in-memory values at once and writes to disk in the background. The
        // method returns Unit.
        return preferences.edit().putBoolean("key-screen-privacy-enabled", enabled).apply()
    }

    override suspend fun putNotificationSettings(settings: NotificationSettings): ServiceResult<NotificationSettings> {
        return try {
            val updatedSettings = meRepository.updateNotificationSettings(settings)
            ServiceResult.Success(updatedSettings)
        } catch (e: Throwable) {
            ServiceResult.Failure(error = errorHandler.toServiceError(e))
        }
    }

    companion object {
        /** The open mode of the settings file: private to the app. */
        const val DEFAULT_FLAGS = Context.MODE_PRIVATE
    }
}
