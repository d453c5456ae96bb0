/*
 * Suspend block that sends a ViewAlarmDisplayedEvent for the character id it was built with and
 * the alarm's character name. It reads that name from the AlarmData held by the current
 * DalvoVikScreenState. invoke builds an instance through create, stores the orbit Syntax in
 * flowValue and runs it at once.
 */
package alarm.tts;

import app.analytics.event.ViewAlarmDisplayedEvent;

import app.analytics2.TrackingManager;

import org.orbitmvi.orbit.syntax.Syntax;

import com.prinovio.loki.feature.core.preference.AlarmData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import dalvovik.DalvoVikScreenState;

import kotlin.ResultKt;

public final class SendCharacterNameAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object flowValue;
    /**
     * This value is passed into the event as is. It is never checked for null here.
     */
    public final String characterId;

    public SendCharacterNameAction(String str, Continuation continuation) {
        super(2, continuation);
        this.characterId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SendCharacterNameAction sendCharacterNameAction = new SendCharacterNameAction(this.characterId, continuation);
        // The Syntax receiver is stored so invokeSuspend can read the current screen state.
        sendCharacterNameAction.flowValue = obj;
        return sendCharacterNameAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendCharacterNameAction sendCharacterNameAction = (SendCharacterNameAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendCharacterNameAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AlarmData alarmData = ((DalvoVikScreenState) ((Syntax) this.flowValue).getState()).getAlarmData();
        // If the screen has no alarmData yet, nothing is tracked.
        if (alarmData == null) {
            return Unit.INSTANCE;
        }
        String alarmCharacterName = alarmData.getAlarmCharacterName();
        // The event is sent only when a character name is present. For example, alarmData with
        // name null sends nothing, while a name gives one event.
        if (alarmCharacterName != null) {
            TrackingManager.INSTANCE.dispatchEvent(new ViewAlarmDisplayedEvent(this.characterId, alarmCharacterName), null);
        }
        return Unit.INSTANCE;
    }
}
