/*
 * Zero-argument callback that dispatches one of four singleton actions to the captured function on
 * each call, picked by index: 0 primary, 1 secondary, 2 tertiary, and any other value, negatives
 * included, quaternary. The field named state holds that dispatcher.
 */
package app.gacha.ui;

import actions.PrimaryAction;
import actions.QuaternaryAction;
import actions.SecondaryAction;
import actions.TertiaryAction;
import kotlin.jvm.functions.Function1;

public final class ReportAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final Function1 state;

    /**
     * The dispatcher comes first, then the index.
     */
    public ReportAction(Function1 actionDispatcher, int i) {
        this.index = i;
        this.state = actionDispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.state.invoke(PrimaryAction.INSTANCE);
                return Ee.z_2.a;
            case 1:
                this.state.invoke(SecondaryAction.INSTANCE);
                return Ee.z_2.a;
            case 2:
                this.state.invoke(TertiaryAction.INSTANCE);
                return Ee.z_2.a;
            default:
                this.state.invoke(QuaternaryAction.INSTANCE);
                return Ee.z_2.a;
        }
    }
}
