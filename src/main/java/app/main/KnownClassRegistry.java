/*
 * An activity-level graph node that holds the application component, the retained holder and the
 * activity. Its one method builds a fixed set of class-name keys. buildKnownClasses puts fifty
 * keys into a map, each with the same TRUE value, builds an ImmutableMap from it and wraps that
 * map, with the argument 1, in a KeyMapWrapper. Every call builds a new map from the same literal
 * list.
 */
package app.main;

import androidx.activity.ComponentActivity;

import builders.MapBuilder;

import com.google.common.collect.CollectPreconditions;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.internal.GeneratedComponent;

import feature.ActivityCallback;

import keys.KeyMapWrapper;

import app.support.ServiceAdapter;

public final class KnownClassRegistry implements ModuleProvider, ActivityCallback, he.a_2, he.h_2, GeneratedComponent {
    public final ApplicationComponent module;
    public final AppComponentHolder holder;
    public final ComponentActivity activity;

    public KnownClassRegistry(ApplicationComponent applicationComponent, AppComponentHolder appComponentHolder, ServiceAdapter serviceAdapter, ComponentActivity componentActivity) {
        this.module = applicationComponent;
        this.holder = appComponentHolder;
        this.activity = componentActivity;
    }

    public final KeyMapWrapper buildKnownClasses() {
        // Guava check that the size hint is not negative; it would throw IllegalArgumentException,
        // but the constant 50 always passes.
        CollectPreconditions.checkNonnegative(50, "expectedSize");
        // Class-name keys, each mapped to TRUE.
        MapBuilder mapBuilder = new MapBuilder(50);
        // One shared TRUE value for every entry, so the map tells callers only which keys are
        // present.
        Boolean present = Boolean.TRUE;
        // Exactly fifty puts follow, the same count as the size hint above; keep the two in step
        // when keys are added or removed.
        mapBuilder.put("Y9.v", present);
        mapBuilder.put("ga.S", present);
        mapBuilder.put("hd.d", present);
        mapBuilder.put("hd.i", present);
        mapBuilder.put("Zc.k", present);
        mapBuilder.put("lc.u", present);
        mapBuilder.put("Ia.L0", present);
        mapBuilder.put("Ia.S0", present);
        mapBuilder.put("sc.K", present);
        mapBuilder.put("Ia.A1", present);
        mapBuilder.put("Ia.D1", present);
        mapBuilder.put("ab.b", present);
        mapBuilder.put("ab.m", present);
        mapBuilder.put("wc.I", present);
        mapBuilder.put("wb.h", present);
        mapBuilder.put("Ib.j", present);
        mapBuilder.put("Qb.h", present);
        mapBuilder.put("Rb.n", present);
        mapBuilder.put("ac.h", present);
        mapBuilder.put("hd.l", present);
        mapBuilder.put("zd.q", present);
        mapBuilder.put("kc.L", present);
        mapBuilder.put("lb.b", present);
        mapBuilder.put("vb.b", present);
        mapBuilder.put("Kc.j", present);
        mapBuilder.put("hd.p", present);
        mapBuilder.put("Md.g", present);
        mapBuilder.put("s8.P", present);
        mapBuilder.put("ob.b", present);
        mapBuilder.put("ya.m", present);
        mapBuilder.put("T9.q", present);
        mapBuilder.put("Ac.x", present);
        mapBuilder.put("Ac.V", present);
        mapBuilder.put("td.b", present);
        mapBuilder.put("hd.t", present);
        mapBuilder.put("Lc.b", present);
        mapBuilder.put("hd.u", present);
        mapBuilder.put("Na.s", present);
        mapBuilder.put("ab.E", present);
        mapBuilder.put("td.d", present);
        mapBuilder.put("Zc.r", present);
        mapBuilder.put("Zc.s", present);
        mapBuilder.put("Zc.E", present);
        mapBuilder.put("ab.N", present);
        mapBuilder.put("hd.x", present);
        mapBuilder.put("hd.C", present);
        mapBuilder.put("Ia.G1", present);
        mapBuilder.put("td.x", present);
        mapBuilder.put("hd.F", present);
        mapBuilder.put("hd.H", present);
        // The builder is not touched after build; only the resulting ImmutableMap is kept.
        ImmutableMap knownClasses = mapBuilder.build();
        return new KeyMapWrapper(knownClasses, 1);
    }
}
