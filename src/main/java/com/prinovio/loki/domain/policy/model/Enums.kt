package com.prinovio.loki.domain.policy.model

import com.prinovio.loki.domain.contents.model.EvaluationLabel

/**
 * The server's lists of choices: report reasons, evaluation labels, inventory tabs and age
 * ranges, with the labels to show for them.
 */
data class Enums(
    val reportReasons: List<ReportReason>,
    val evaluationLabels: List<EvaluationLabel>,
    val inventoryTypes: List<InventoryTypes>,
    val maxStickerNumPerCharacter: Int,
    val ages: List<Ages>,
) {
    /** An inventory tab; the label comes from the server. */
    enum class InventoryTypes {
        STICKER,
        ECG,
        SCG,
        BACKGROUND,
        ILLUSTRATION;

        var label: String = ""
    }

    /** An age range to pick at sign-up; key and label come from the server. */
    enum class Ages {
        UNDER_18,
        BETWEEN_18_AND_29,
        BETWEEN_30_AND_39,
        BETWEEN_40_AND_49,
        BETWEEN_50_AND_59,
        OVER_60;

        var key: String? = null
        var label: String = ""

        /** The value sent to the server for this range: its server key, or the name while none is loaded. */
        val value: String
            get() = key ?: name

        /** The label to show (the sign-up's age buttons show toString()), or the name while none is loaded. */
        override fun toString(): String = label.ifEmpty { name }
    }
}
