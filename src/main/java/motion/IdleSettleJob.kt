/*
 * Snaps the owner's snapper to its current target when invoked.
 */
package motion

public class IdleSettleJob(
    private val owner: SnapFlingState,
) {

    public suspend operator fun invoke() {
        owner.snapper.snapToTarget()
    }
}
