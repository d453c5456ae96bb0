/*
 * Orders AlarmTime values by their getDay() result using Kotlin's compareValues; any argument that
 * is not an AlarmTime fails the cast.
 */
package alarm.tts2;

import com.prinovio.loki.feature.core.preference.AlarmTime;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AlarmDayComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((AlarmTime)object).getDay(), ((AlarmTime)object2).getDay());
    }
}
