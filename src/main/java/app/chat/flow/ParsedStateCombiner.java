/*
 * Builds an ElectricsBottomSheetState from a ChatRoomCharacterState, a MonetizeState and
 * DailyBonusFields. It also uses a string given at construction, which is parsed as an integer on
 * each run. invoke copies the string into a fresh instance along with the three values. That
 * instance runs at once and never suspends.
 */
package app.chat.flow;

import kotlin.Unit;

import app.avatar.state.ChatRoomCharacterState;
import state.DailyBonusFields;
import app.avatar.state.ElectricsBottomSheetState;
import app.avatar.state.ElectricsState;
import app.avatar.state.MonetizeState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class ParsedStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public ChatRoomCharacterState status;
    public MonetizeState vitals;
    public DailyBonusFields settings;
    /**
     * Carried into every instance that invoke creates; it has to hold a decimal integer for
     * invokeSuspend to succeed.
     */
    public final String value;

    public ParsedStateCombiner(String str, Continuation continuation) {
        // Arity 4: three input values plus the trailing continuation.
        super(4, continuation);
        this.value = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ChatRoomCharacterState chatRoomCharacterState = (ChatRoomCharacterState) p1;
        MonetizeState monetizeState = (MonetizeState) p2;
        DailyBonusFields dailyBonusFields = (DailyBonusFields) p3;
        Continuation continuation = (Continuation) p4;
        ParsedStateCombiner parsedStateCombiner = new ParsedStateCombiner(this.value, continuation);
        parsedStateCombiner.status = chatRoomCharacterState;
        parsedStateCombiner.vitals = monetizeState;
        parsedStateCombiner.settings = dailyBonusFields;
        return parsedStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatRoomCharacterState chatRoomCharacterState = this.status;
        MonetizeState monetizeState = this.vitals;
        DailyBonusFields dailyBonusFields = this.settings;
        // The string is parsed on every call, not once. "12" gives 12, while a non-numeric, empty
        // or null string throws NumberFormatException before any state is built.
        int parsedValue = Integer.parseInt(this.value);
        int battery = monetizeState.getBattery();
        boolean enabled = dailyBonusFields.enabled;
        int gems = monetizeState.getGems();
        ElectricsState electricsState = monetizeState.getElectricsState();
        // Battery, gems and the electrics state all come from the same MonetizeState object passed
        // to this call.
        return new ElectricsBottomSheetState(parsedValue, chatRoomCharacterState, battery, gems, electricsState, enabled);
    }
}
