package app.ui.model

/** A reason that a report can give: [id] is sent to the server, [title] is shown. */
data class ReportReasonItem(val id: String, val title: String)
