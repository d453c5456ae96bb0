/*
 * Carries the text, scheme and background image of a bottom modal, with nullable secondary button
 * fields.
 */
package com.prinovio.loki.domain.contents.model

data class BottomModal(
    val id: String,
    val title: String,
    val body: String,
    val scheme: String,
    val buttonText: String,
    val backgroundImage: Asset,

    val secondaryButtonTitle: String?,
    val secondaryButtonBody: String?,
) {
    enum class Type(val value: String) {
        ALARM("alarm"), MARKETING("marketing_consent")
    }
}
