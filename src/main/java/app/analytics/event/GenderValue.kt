package app.analytics.event

/**
 * Gender picked at sign-up; [value] is sent as "gender".
 */
enum class GenderValue(@JvmField val value: String) {
    Female("female"),
    Male("male"),
    None("none"),
}
