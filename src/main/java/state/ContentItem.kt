package state

/** An item keyed by [contentKey], as app.character.ui2.ContentKeyProperty reads it. */
class ContentItem(val contentKey: String)
