/*
 * Composable body that draws a page indicator for the stored page count and current page each time
 * it is invoked.
 */
package app.notice.ui;

import androidx.compose.runtime.Composer;
import app.alarm2.PageIndicators;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeDialogComposable implements Function2 {
    public final int pageCount;
    public final int currentPage;
    public final int flags;

    public NoticeDialogComposable(int i, int i2, int i3) {
        this.pageCount = i;
        this.currentPage = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No skip test is made here. The stored flags get their low bit set before conversion, so
        // 4 becomes 5 and 5 stays 5.
        PageIndicators.pageIndicator(this.pageCount, this.currentPage, composer, U.d_2.e0(this.flags | 1));
        return Unit.INSTANCE;
    }
}
