/*
 * Composable body that builds a shaped black background modifier and shows a
 * MembershipSubcomposeLambda inside it through LayoutHost. Every stored value is passed to that
 * lambda unchanged. The Compose runtime calls invoke with the composer and change flags, and
 * drawing is skipped when nothing changed and the composer is skipping.
 */
package app.notice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.ui.layout.LayoutHost;
import app.ui3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import n0.Q_2;

public final class NoticeScreenComposable implements Function2 {
    /**
     * The painter and the other value fields are passed unchanged to the inner content.
     */
    public final androidx.compose.ui.graphics.painter.Painter containerImage;
    public final int count;
    public final String title;
    public final int width;
    public final int padding;
    public final String theme;
    public final int extra;
    public final String lastDayLabel;
    /**
     * The two callbacks are handed to the inner content; this class does not call them itself.
     */
    public final Function0 onMembershipClicked;
    public final Function1 onCloseClicked;

    public NoticeScreenComposable(androidx.compose.ui.graphics.painter.Painter painter, int i, String str, int i2, int i3, String str2, int i4, String str3, Function0 function0, Function1 function1) {
        this.containerImage = painter;
        this.count = i;
        this.title = str;
        this.width = i2;
        this.padding = i3;
        this.theme = str2;
        this.extra = i4;
        this.lastDayLabel = str3;
        this.onMembershipClicked = function0;
        this.onCloseClicked = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the change flags masked with 11 equal exactly 2 while the composer is
        // skipping. Flags of 2 or 6 can skip, but 3 or 4 always draw.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The background takes its shape from the helper given 16, and uses the black material
            // color.
            Modifier modifierBackground = androidx.compose.foundation.a_2.b(UiHelpers.withShape(Modifier.Companion, H.e_2.b(16)), ui.colors.MaterialColors.black, Q_2.a);
            Function0 function0 = this.onMembershipClicked;
            Function1 function1 = this.onCloseClicked;
            // A new inner lambda is built on each draw from the ten stored values and passed to
            // LayoutHost.show together with the background modifier.
            LayoutHost.show(modifierBackground, new MembershipSubcomposeLambda(this.containerImage, this.count, this.title, this.width, this.padding, this.theme, this.extra, this.lastDayLabel, function0, function1), composer, 0, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
