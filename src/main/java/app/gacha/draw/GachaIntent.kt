package app.gacha.draw

/**
 * Something the user did on the gacha screen, handled by the gacha view model.
 */
interface GachaIntent {

    /** Load everything the screen shows. */
    data object LoadAll : GachaIntent

    /** Close the open dialog. */
    data object DismissDialog : GachaIntent

    /** Go back. */
    data object Back : GachaIntent

    /** Close the gacha screen. */
    data object Close : GachaIntent
}
