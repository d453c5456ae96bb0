package useraction

/**
 * A choice made on the electric (chat energy) sheet.
 */
interface ElectricEvent
