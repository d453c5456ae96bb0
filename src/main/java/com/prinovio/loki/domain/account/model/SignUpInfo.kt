package com.prinovio.loki.domain.account.model

/**
 * What a new user gives at sign-up. birthDate holds the chosen age range; the preset profile image
 * (its id, as the sign-up step passes it) and an uploaded profile image (its URI) are optional.
 */
data class SignUpInfo(
    val name: String,
    val gender: Gender,
    val birthDate: String,
    val tags: List<String>,
    val inviteCode: String?,
    val defaultProfileImageId: String?,
    val profileImageUri: String?,
) {
    enum class Gender {
        Female,
        Male,
        NonBinary,
    }

    /** Where the app goes once sign-up is done. */
    enum class Destination {
        Home,
        ChatRoom,
    }
}
