package app.main;

import com.prinovio.loki.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;
    public MainActivity savedActivity;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so checkInstallReferrer continues from its stored label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.activity.checkInstallReferrer(this);
    }
}
