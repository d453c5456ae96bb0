package app.alert;

import kotlin.jvm.functions.Function0;

public final class Throttle {
    public long lastRunTime;
    public final long interval;

    public Throttle(long interval) {
        this.interval = interval;
    }

    // Runs the action only when at least the interval has passed since the previous call.
    public final void runThrottled(Function0 function0) {
        if (System.currentTimeMillis() - this.lastRunTime >= this.interval) {
            function0.invoke();
        }
        // Updated even on skipped calls, so calls closer together than the interval never run the
        // action.
        this.lastRunTime = System.currentTimeMillis();
    }
}
