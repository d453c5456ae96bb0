package alertdialog

/**
 * One reason of a report dialog: the id sent to the server and the text shown.
 */
data class ReportDialogItem(val id: String, val reason: String)
