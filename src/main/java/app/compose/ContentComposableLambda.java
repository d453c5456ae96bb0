/*
 * A two-argument callback that, when invoked with a Composer, forwards its stored items, enabled
 * flag, cacheKey and flags to a_2.e and returns Unit.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import U.d_2;

import Te.a_2;

import app.cache.b_2;

import java.util.List;

public final class ContentComposableLambda implements Function2 {
	public final List items;
	public final boolean enabled;
	public final b_2 cacheKey;
	public final int changed;
	public final int flags;

	public ContentComposableLambda(List items, boolean enabled, b_2 cacheKey, int changed, int flags) {
		this.items = items;
		this.enabled = enabled;
		this.cacheKey = cacheKey;
		this.changed = changed;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object a2) {
		((Integer) a2).getClass();
		// The Integer cast just above throws if a2 is null or not an Integer; otherwise its value
		// is unused.
		List list = this.items;
		b_2 content = this.cacheKey;

		// Setting the low bit turns changed 6 into 7 before d_2.e0 sees it, while 7 stays 7.
		int changed = d_2.e0(this.changed | 1);

		a_2.e(list, enabled, content, (Composer) composer, changed, this.flags);

		return Unit.INSTANCE;
	}
}
