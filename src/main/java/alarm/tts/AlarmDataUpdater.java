/*
 * Builds a state reducer that writes one stored AlarmData into the alarmData slot of a screen
 * state. The reducer reads the current screen state from the StateUpdate it is given and returns
 * the result of that state's copy helper. The stored alarmData replaces the old value, and null
 * placeholders and a trailing constant are passed for the other fields.
 */
package alarm.tts;

import alarm.preview.AlarmPreviewScreenState;

import app.container.StateUpdate;

import com.prinovio.loki.feature.core.preference.AlarmData;

import kotlin.jvm.functions.Function1;

import dalvovik.DalvoVikScreenState;

/**
 * Reducer that puts alarmData into a screen state. Kind 0 expects a DalvoVikScreenState; any
 * other kind expects an AlarmPreviewScreenState, and a mismatched state fails the cast.
 */
public final class AlarmDataUpdater implements Function1 {

    public final int kind;
    public final AlarmData alarmData;

    public AlarmDataUpdater(AlarmData alarmData, int i) {
        this.kind = i;
        this.alarmData = alarmData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a StateUpdate, and its state field is the starting point
                // for copy. The trailing int goes to copy unchanged.
                StateUpdate stateUpdate = (StateUpdate) obj;
                return DalvoVikScreenState.copy((DalvoVikScreenState) stateUpdate.state, null, null, null, null,
                        this.alarmData, 31);
            default:
                StateUpdate stateUpdate2 = (StateUpdate) obj;
                return AlarmPreviewScreenState.copy((AlarmPreviewScreenState) stateUpdate2.state, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, this.alarmData, null, null,
                        null, null, 253951);
        }
    }
}
