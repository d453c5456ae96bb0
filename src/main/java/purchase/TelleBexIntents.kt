package purchase

import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent

/*
 * The intents of the mileage exchange screen.
 */

/** Load the exchangeable cards. */
data object Load : TelleBexIntent

/** Close the purchase dialog. */
data object DismissDialog : TelleBexIntent

/** Buy the card chosen in the purchase dialog with mileage. */
class Purchase : TelleBexIntent

/** Clear the shown error. */
data object Clear : TelleBexIntent

/** Leave the screen. */
data object Close : TelleBexIntent
