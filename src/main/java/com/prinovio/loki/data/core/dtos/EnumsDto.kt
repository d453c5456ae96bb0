/*
 * Converts the server's enumeration payload into the domain Enums. Issue reasons and evaluation
 * labels become ReportReason and EvaluationLabel pairs. Inventory and age entries are matched by
 * their "key" to fixed enum constants, whose labels are filled from "value", and the sticker limit
 * is passed through unchanged. Those constants are single shared instances, so each conversion
 * changes state seen everywhere else in the process, and the latest conversion wins. An unknown
 * key throws InvalidKeyException and aborts the whole conversion.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.EvaluationLabel
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.policy.model.ReportReason
import app.network.connectivity.DomainConvertible
import java.security.InvalidKeyException

data class EnumsDto(
    val issueReasons: Map<String, String>,
    val evaluationLabels: Map<String, String>,
    val inventoryStrings: List<Map<String, String>>,
    val ageRanges: List<Map<String, String>>,
    val maxStickerNumPerCharacter: Int
): DomainConvertible<Enums> {
    override fun toDomain(): Enums {
        return transform()
    }

    /**
     * The two maps' iteration order sets the order of their lists. A repeated inventory key puts
     * the same constant in the list twice, keeping the label seen last.
     */
    override val transform: () -> Enums
        get() = {
            Enums(
                issueReasons.map { (key, value) -> ReportReason(key, value) },
                evaluationLabels.map { (key, value) -> EvaluationLabel(key, value) },
                inventoryStrings.map { map ->
                    val key = map["key"]
                    // A missing "value" gives an empty label instead of failing, while a missing
                    // "key" reaches else and throws.
                    val label = map["value"] ?: ""
                    // The enum constant is shared; its label is overwritten with the server text
                    when (key) {
                        "Sticker" -> Enums.InventoryTypes.STICKER.also { it.label = label }
                        "ECG" -> Enums.InventoryTypes.ECG.also { it.label = label }
                        "SCG" -> Enums.InventoryTypes.SCG.also { it.label = label }
                        "Background" -> Enums.InventoryTypes.BACKGROUND.also { it.label = label }
                        "Illustration" -> Enums.InventoryTypes.ILLUSTRATION.also { it.label = label }
                        else -> throw InvalidKeyException("No types matches the inventory types.")
                    }
                },
                maxStickerNumPerCharacter,
                ageRanges.map { map ->
                    val key = map["key"]
                    val label = map["value"] ?: ""
                    // Age constants also get their key written back, so "18_29" sets
                    // BETWEEN_18_AND_29.key to "18_29" along with its label.
                    when (key) {
                        "over_60" -> Enums.Ages.OVER_60.also { it.key = key; it.label = label }
                        "under_18" -> Enums.Ages.UNDER_18.also { it.key = key; it.label = label }
                        "18_29" -> Enums.Ages.BETWEEN_18_AND_29.also { it.key = key; it.label = label }
                        "30_39" -> Enums.Ages.BETWEEN_30_AND_39.also { it.key = key; it.label = label }
                        "40_49" -> Enums.Ages.BETWEEN_40_AND_49.also { it.key = key; it.label = label }
                        "50_59" -> Enums.Ages.BETWEEN_50_AND_59.also { it.key = key; it.label = label }
                        else -> throw InvalidKeyException("No types matches the age ranges.")
                    }
                }
            )
        }
}
