/*
 * A closed set of two sender kinds, so a when over Sender is exhaustive without else.
 */
package com.prinovio.loki.domain.notification.model

sealed class Sender {
    data class Character(val id: String, val imageUrl:String) : Sender()
    data class User(val id: String, val imageUrl:String) : Sender()
}
