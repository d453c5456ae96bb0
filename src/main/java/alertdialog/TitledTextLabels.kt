package alertdialog

/** The titled card's button label (TitledTextContent, dark card): "OK", as the update dialog's. */
object TitledButtonLabel {
    val content = DialogButtonContents.primary
}

/** The image card's button label (TitledTextContent, white card): "OK", as the update dialog's. */
object ImageButtonLabel {
    val content = DialogButtonContents.primary
}
