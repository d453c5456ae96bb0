package pager

/** An item of a banner pager: the link that a tap on it opens, or none. */
data class PagerItem(val linkUrl: String?)
