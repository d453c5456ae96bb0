package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.data.core.common.CharacterLocaleEnums
import com.prinovio.loki.domain.policy.model.Properties
import locale.toCharacterLocale
import app.network.connectivity.DomainConvertible

data class PropertiesDto(

    val minAppBuildNumber: String,
    val minAppVersionCode: String,
    val minOsVersion: String,
    val minAppVersionMessage: String,
    val minOsVersionMessageTitle: String,
    val minOSVersionMessageBody: String,
    val welcomeCoin: Int,
    val tipMessages: List<String>,
    val terms: String,
    val locales: List<CharacterLocaleEnums>,
    val storeMembershipInfoTitle: String,
    val storeMembershipInfoBody: String,
    val chatRoomEntryNotice: String,
    val theme: String?
) : DomainConvertible<Properties> {

    /**
     * Each call reads the transform getter, which builds a new lambda, and runs it at once, so the
     * result always reflects the current field values.
     */
    override fun toDomain(): Properties = transform()

    override val transform: () -> Properties
        get() = {
            with(this) {
                // minAppBuildNumber.toInt() throws NumberFormatException unless the string is a
                // whole number, so "12" gives 12 but "1.2" fails. The locale codes keep the order
                // of the source list.
                Properties(
                    minAppBuildNumber = minAppBuildNumber.toInt(),
                    minAppVersionName = minAppVersionCode,
                    minOsVersionNumber = minOsVersion,
                    message = minAppVersionMessage,
                    welcomeCoin = welcomeCoin,
                    tipMessages = tipMessages,
                    terms = terms,
                    locales = ArrayList(locales.map { it.toCharacterLocale().code }),
                    storeMembershipInfoTitle = storeMembershipInfoTitle,
                    storeMembershipInfoBody = storeMembershipInfoBody,
                    chatRoomEntryNotice = chatRoomEntryNotice,
                    // A missing theme falls back to "0"
                    theme = theme ?: "0"
                )
            }
        }
}
