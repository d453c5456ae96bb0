/*
 * A single factory type that serves four component registrations; value, fixed at construction,
 * picks which one create builds. Cases 0, 1 and 2 hand both the stored container and the argument
 * to static methods of the Firebase performance, remote config and messaging registrars. Any other
 * value builds a PlatformComponent.
 */
package app.registrar;

import app.cache.delegate.CacheDelegate;
import app.compose.helpers.FirebaseApp;
import app.platform.PlatformComponent;
import app.platform.PlatformFactory;

import components.ComponentContainer;
import components.ComponentFactoryApi;

import android.content.Context;

import com.google.crypto.tink.internal.p_2;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentFactoryApi {
    public final int value;

    public ComponentFactory(final ComponentContainer container, final int i) {
        this.value = i;
        this.container = container;
    }

    @Override
    public final Object create(final p_2 container) {
        switch (value) {
            case 0:
                return FirebasePerfRegistrar.b(this.container, container);
            case 1:
                return RemoteConfigRegistrar.a(this.container, container);
            case 2:
                return FirebaseMessagingRegistrar.a(this.container, container);
            default:
                // The PlatformComponent is built from the argument's lookups for Context,
                // FirebaseApp (only its persistence key is kept), PlatformFactory and
                // CacheDelegate, and from one call given the stored container, cast to Executor.
                return new PlatformComponent((Context) container.a(Context.class), ((FirebaseApp) container.a(FirebaseApp.class)).getPersistenceKey(), container.f(ComponentContainer.of(PlatformFactory.class)), container.c(CacheDelegate.class), (Executor) container.e(this.container));
        }
    }

    /**
     * Declared after use, but it is assigned in the constructor before create can run.
     */
    public final ComponentContainer container;
}
