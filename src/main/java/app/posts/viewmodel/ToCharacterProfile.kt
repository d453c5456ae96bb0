/*
 * Gives the profile navigation event of ResultEvent a shorter name.
 */
package app.posts.viewmodel

typealias ToCharacterProfile = ResultEvent.ToCharacterProfile
