/*
 * Holds the application component for a ModuleBuilder node and adds no behaviour.
 */
package app.main;

import dagger.hilt.internal.GeneratedComponent;

import services.ModuleBuilder;

public final class ModuleHolder implements ModuleBuilder, GeneratedComponent {
    public final ApplicationComponent module;

    public ModuleHolder(ApplicationComponent applicationComponent) {
        this.module = applicationComponent;
    }
}
