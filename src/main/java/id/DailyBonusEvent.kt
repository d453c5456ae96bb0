package id

/**
 * Event of the daily bonus flow.
 */
interface DailyBonusEvent
