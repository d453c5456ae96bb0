/*
 * Gives the chat room navigation event of ResultEvent a shorter name.
 */
package app.posts.viewmodel

typealias ToChatRoom = ResultEvent.ToChatRoom
