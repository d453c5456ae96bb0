/*
 * Holds one ComposableLambda, created once when the class loads, that wraps the Preview
 * ComposableFactory.
 */
package alarm.tts2;

import app.cache.ComposableLambda;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composableLambda;

    static {
        ComposableFactory preview = ComposableFactory.Preview;
        composableLambda = new ComposableLambda(950850520, preview, false);
    }
}
