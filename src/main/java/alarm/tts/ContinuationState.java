/*
 * Holds the suspend state for a call to AlarmTtsViewModel.fetchAlarmTts. This includes the saved
 * value, a label word, the last result and a ServiceResult. Resuming stores the result and calls
 * fetchAlarmTts again with this same object.
 */
package alarm.tts;

import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {

    public Object savedValue;
    public int labelBits;
    public Object result;
    public ServiceResult serviceResult;
    public final AlarmTtsViewModel owner;

    public ContinuationState(AlarmTtsViewModel alarmTtsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = alarmTtsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The highest bit of labelBits is set before fetchAlarmTts is called again with this
        // object as its continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchAlarmTts(this);
    }
}
