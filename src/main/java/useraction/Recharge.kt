/*
 * An electric event that asks to recharge with the given Electric value.
 */
package useraction

import com.prinovio.loki.domain.monetize.model.Electric

data class Recharge(val electric: Electric) : ElectricEvent
