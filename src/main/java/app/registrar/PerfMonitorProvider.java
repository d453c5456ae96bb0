/*
 * Builds a PerfMonitor from seven injected bindings. Four plain ProviderBinding values supply the
 * app, trace config, session id and network config. Three LazyProviderBinding values supply the
 * remote config manager, gauge manager and session manager. Each get call asks every binding
 * afresh and casts the results to the constructor's types, so whether instances are shared depends
 * on the bindings.
 */
package app.registrar;

import providers.LazyProviderBinding;
import providers.ProviderBinding;

import app.compose.helpers.FirebaseApp;
import app.tasks.GaugeManager;

import inject.Provider2;

import perfconfig.ConfigResolver;

import perfsession.SessionIdentifier;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfMonitorProvider implements Provider2 {
    @Override
    public final Object get() {
        // All seven values are fetched before any cast, in this order. A binding that throws stops
        // the call before a PerfMonitor is made.
        final Object app = this.appProvider.get();
        final Object config = this.traceConfigProvider.get();
        final Object id = this.sessionIdProvider.get();
        final Object network = this.networkConfigProvider.get();
        final Object remote = this.remoteConfigManagerProvider.get();
        final Object gauge = this.gaugeProvider.get();
        final Object session = this.sessionManagerProvider.get();

        final FirebaseApp app2 = (FirebaseApp) app;
        // Both the trace config and the network config must be ConfigResolver. A binding that
        // yields any other type fails its cast with ClassCastException.
        final ConfigResolver config2 = (ConfigResolver) config;
        final SessionIdentifier id2 = (SessionIdentifier) id;
        final ConfigResolver network2 = (ConfigResolver) network;
        final RemoteConfigManager remote2 = (RemoteConfigManager) remote;
        final GaugeManager gauge2 = (GaugeManager) gauge;
        final SessionManager session2 = (SessionManager) session;
        return new PerfMonitor(app2, config2, id2, network2, remote2, gauge2, session2);
    }

    /**
     * Only stores the bindings; nothing is fetched until get is called.
     */
    public PerfMonitorProvider(final ProviderBinding appProvider, final ProviderBinding traceConfigProvider, final ProviderBinding sessionIdProvider, final ProviderBinding networkConfigProvider, final LazyProviderBinding remoteConfigManagerProvider, final LazyProviderBinding gaugeProvider, final LazyProviderBinding sessionManagerProvider) {
        this.appProvider = appProvider;
        this.traceConfigProvider = traceConfigProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.gaugeProvider = gaugeProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public final LazyProviderBinding gaugeProvider;
    public final ProviderBinding appProvider;
    public final LazyProviderBinding sessionManagerProvider;
    public final ProviderBinding traceConfigProvider;
    public final LazyProviderBinding remoteConfigManagerProvider;
    public final ProviderBinding sessionIdProvider;
    public final ProviderBinding networkConfigProvider;
}
