package app.callbacks

public suspend fun HiddenStateCallback(
    hiddenState: SheetValue,
    sheetState: R.N1,
    onHidden: () -> Unit
) {
    // Values other than Hidden are ignored; c() runs before onHidden.
    if (hiddenState == SheetValue.Hidden) {
        sheetState.c()
        onHidden()
    }
}
