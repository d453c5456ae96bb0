/*
 * An electric event that records which Electric option was selected.
 */
package useraction

import com.prinovio.loki.domain.monetize.model.Electric

data class SelectElectric(val electric: Electric) : ElectricEvent
