package com.prinovio.loki.feature.gacha.purchase.intent

/**
 * Something the user did on the mileage exchange screen (TelleBex), handled by its view model.
 */
interface TelleBexIntent
