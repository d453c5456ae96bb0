package services

/**
 * The services object of [app.services.CharactersServices], by the name that the billing manager
 * imports it with (there: the membership service).
 */
typealias CharactersServices = app.services.CharactersServices
