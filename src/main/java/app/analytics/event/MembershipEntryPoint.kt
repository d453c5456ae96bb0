package app.analytics.event

/**
 * The screens that open the membership page, under the name that the alarm's effect reads them by;
 * each is the [MembershipSource] that [ViewMembershipPageEvent] sends.
 */
object MembershipEntryPoint {
    @JvmField
    val ALARM: MembershipSource = MembershipSource.Alarm
}
