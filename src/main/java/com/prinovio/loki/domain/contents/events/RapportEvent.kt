/*
 * Pairs a character id with the Rapport value an event carries.
 */
package com.prinovio.loki.domain.contents.events

import com.prinovio.loki.domain.contents.model.Rapport

data class RapportEvent(
    val characterId: String,
    val rapport: Rapport
)
