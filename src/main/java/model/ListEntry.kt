package model

/** An entry of a list that a content lays out row by row, keyed by its [id] and showing its [title]. */
data class ListEntry(val id: String, val title: String)
