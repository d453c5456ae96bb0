package effect

/** The gem store closes its purchase dialog. */
data object DismissPurchaseEffect : UiEffect

/** The gem store shows the page the user tapped. */
data class PageClickedEffect(val page: Int) : UiEffect
