package app.membership2

import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.model.UserMembership
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The signed-in user with the membership that the server's me answer carries. */
data class MemberInfo(
    val user: User,
) {
    /** The user's membership, null for a user without one. */
    val certifiedMember: CertifiedMember?
        get() = user.membership?.let { CertifiedMember(it) }

    /** The plan the member holds (its product id); empty for a user without a membership. */
    fun getMemberTypePhrase(): String = user.membership?.subscriptionProductId ?: ""

    fun getMemberTypeUiModel(): MemberTypeUiModel =
        if (user.isPremium()) MemberTypeUiModel.Member else MemberTypeUiModel.NonMember
}

/**
 * A membership with its times in milliseconds (the server sends seconds): [memberSince] is the
 * start of the membership, [subscription] the paid period that runs now.
 */
data class CertifiedMember(
    val membership: UserMembership,
) {
    val memberSince: Long?
        get() = membership.startAt * 1000L

    /** The start date, as yyyy-MM-dd in the device's zone. */
    val memberSinceDate: String
        get() = membership.startAt.times(1000L).milisToLocalDate().toString()

    val subscription: CertifiedSubscription?
        get() = CertifiedSubscription(period = membership.expireAt * 1000L)
}

/** The paid period of a membership: [period] is the time it ends, in milliseconds. */
data class CertifiedSubscription(
    val period: Long?,
)

/** The date of an epoch time in milliseconds, in the device's zone. */
fun Long.milisToLocalDate(): LocalDate =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
