package app.home2

/**
 * The job run on each change of the typed passcode: a [PinInputUpdater] that rebuilds the unlock
 * screen state of [viewModel] from the draft.
 */
fun DraftChangedJob(viewModel: PasswordViewModel): PinInputUpdater = PinInputUpdater(viewModel, null)

/** Runs the update for one draft value. */
fun PinInputUpdater.run(input: String) {
    invoke(input, null)
}
