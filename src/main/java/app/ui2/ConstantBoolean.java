/*
 * Supplies a fixed boolean as a zero-argument function: every invoke returns the constructor
 * value, boxed.
 */
package app.ui2;

public final class ConstantBoolean implements kotlin.jvm.functions.Function0
{
    public final boolean value;
    
    public ConstantBoolean(final boolean value) {
        this.value = value;
    }
    
    @Override
    public final Object invoke() {
        return this.value;
    }
}
