/*
 * Groups policy settings in one immutable data value: minimum app build, app version and OS
 * requirements, a welcome coin count, display texts, locales and a theme.
 */
package com.prinovio.loki.domain.policy.model

data class Properties(
    val minAppBuildNumber: Int,
    val minAppVersionName: String,
    val minOsVersionNumber: String,
    val message: String,
    val welcomeCoin: Int,
    val tipMessages: List<String>,
    val terms: String,
    val locales: ArrayList<String>,
    val storeMembershipInfoTitle: String,
    val storeMembershipInfoBody: String,
    val chatRoomEntryNotice: String,
    val theme: String,
)
