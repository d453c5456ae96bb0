package app.main;

import binding.LazyProviderBinding;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppComponentHolder implements ie.a_2, ie.f_2, GeneratedComponent {
    public final ApplicationComponent module;
    public final AppComponentHolder selfRef;
    public final Provider injector;

    public AppComponentHolder(ApplicationComponent applicationComponent) {
        // selfRef always points to this same instance.
        this.selfRef = this;
        this.module = applicationComponent;
        // DoubleCheck creates the binding lazily, at most once, on first get.
        this.injector = DoubleCheck.provider(new LazyProviderBinding());
    }
}
