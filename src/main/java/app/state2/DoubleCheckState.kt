/*
 * A VerifyState holding a verified password, which toString prints under the name DoubleCheck.
 */
package app.state2

data class DoubleCheckState(val verifiedPassword: String) : VerifyState {
    override fun toString() = "DoubleCheck(verifiedPassword=$verifiedPassword)"
}
