/*
 * Wraps an upstream Flow; each collect picks a collector by mapIndex, wraps the downstream
 * collector in it and collects the upstream into it. Indices 0 to 9 use MappingCollector and the
 * rest use SwitchingCollector, each with a fixed variant number. collect returns
 * COROUTINE_SUSPENDED when the upstream collect suspends and Unit once it finishes, so callers get
 * the usual suspend result.
 */
package app.chat.flow;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    /**
     * Each collect call collects this flow once more into a newly built collector.
     */
    public final Flow upstream;
    /**
     * Fixed at construction. Values from 0 to 16 have their own branch; anything else, negatives
     * included, reaches the default branch.
     */
    public final int mapIndex;

    public MappedFlow(Flow flow, int i) {
        this.mapIndex = i;
        this.upstream = flow;
    }

    // The index selects the collector variant that transforms the upstream values.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every branch builds its own collector, so two concurrent collects on one MappedFlow
        // never share a collector.
        switch (this.mapIndex) {
            case 0: {
                // Indices 0, 1 and 2 pass their own value as the MappingCollector variant.
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                // Anything other than COROUTINE_SUSPENDED is replaced by Unit, so the caller gets
                // Unit on completion whatever the upstream collect returned.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 1: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 1);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 2: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 2);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 3: {
                // Indices 3 to 8 map to variants 10 to 15, the index plus 7. For example, index 5
                // gives variant 12.
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 10);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 4: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 11);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 5: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 12);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 6: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 13);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 7: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 14);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 8: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 15);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 9: {
                // Index 9 breaks that run and maps to variant 29.
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 29);
                Object collected = this.upstream.collect(mappingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 10: {
                // Indices 10 to 16 pick SwitchingCollector variants 2, 8, 9, 11, 12, 16 and 17. No
                // arithmetic links the index to the variant, so each one must be read from its own
                // branch.
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 2);
                // Every switching branch follows the same suspend-or-Unit return rule as the
                // mapping branches.
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 11: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 8);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 12: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 9);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 13: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 11);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 14: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 12);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 15: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 16);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 16: {
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 17);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                // Index 17, and any index outside 0 to 16 including negatives, lands here and uses
                // variant 18.
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 18);
                Object collected = this.upstream.collect(switchingCollector, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
