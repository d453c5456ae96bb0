package app.feed

/** A post screen's state as DelegateReset reads it: its header and its detail. */
class PostScreenState(val header: Any?, val detail: Any?)
