/*
 * Navigation entry that holds the terms as a single string.
 */
package app.notice.ui

data class TermsAgreement(
    val terms: String
): NavigationEntry
