package app.gacha3

/**
 * A gacha collection card listed on the gacha purchase (TelleBex) screen.
 */
interface GachaCard
