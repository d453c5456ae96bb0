package tellebex

/**
 * Event raised by a gacha screen.
 */
interface GachaEvent
