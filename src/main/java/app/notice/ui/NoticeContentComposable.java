/*
 * Composable body that passes its nine stored values to ComposeUiKt.resultCard, and skips the call
 * when the runtime reports that nothing changed.
 */
package app.notice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.alarm2.ComposeUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoticeContentComposable implements Function2 {
    public final int iconRes;
    public final String title;
    public final int count;
    public final int width;
    public final String subtitle;
    public final int tint;
    public final String caption;
    public final Function0 onClick;
    public final Function1 onLongClick;

    public NoticeContentComposable(int i, String str, int i2, int i3, String str2, int i4, String str3, Function0 function0, Function1 function1) {
        this.iconRes = i;
        this.title = str;
        this.count = i2;
        this.width = i3;
        this.subtitle = str2;
        this.tint = i4;
        this.caption = str3;
        this.onClick = function0;
        this.onLongClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the change flags masked with 11 equal exactly 2 while the composer is
        // skipping. Flags of 2 or 6 can skip, but 3 or 4 always draw.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // All nine fields are passed in constructor order, followed by the composer and 0.
            ComposeUiKt.resultCard(this.iconRes, this.title, this.count, this.width, this.subtitle, this.tint, this.caption, this.onClick, this.onLongClick, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
