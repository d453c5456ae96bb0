package app.analytics.events

/**
 * What an event parameter stands for, set per key by [AnalyticsEvent.attachParameterValues]
 * (NONE until then).
 */
enum class ParameterSource {
    NONE,
    ACTION,
    VALUE,
    LABEL,
}
