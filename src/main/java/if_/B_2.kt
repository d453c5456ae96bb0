/*
 * Exposes the shared A_2 emit reference as the static field a.
 */
package if_

abstract class B_2 {
    companion object {
        @JvmField
        val a: A_2 = A_2.b
    }
}
