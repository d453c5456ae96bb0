/*
 * Holds the bodies of four icon lambdas in one Function2, picking the branch by the id fixed at
 * construction. Each shared instance is wrapped in a ComposableLambda by one of the IconCache
 * classes. Every branch checks the change flags first and skips to the group end when they allow
 * it and the composer is skipping. The dismiss branch draws a clear icon that it builds once and
 * keeps in a shared static field on StateHolderFactory. The action branch draws the logo.
 */
package app.gacha.ui4;

import R.k0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import app.logo.StateCaches;

import app.ui.gacha.StateHolderFactory;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.x_2;

import t0.G_2;
import t0.j;

public final class IconLambdas implements Function2 {
    public static final IconLambdas DISMISS_ICON = new IconLambdas(0);
    public static final IconLambdas CONFIRM_ICON = new IconLambdas(1);
    public static final IconLambdas ACTION_ICON = new IconLambdas(2);
    public static final IconLambdas OTHER_ICON = new IconLambdas(3);
    public final int id;

    public IconLambdas(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case ends with break and reaches the single return of Unit.INSTANCE below, whether
        // the body ran or was skipped.
        switch (id) {
            case 0:
                androidx.compose.ui.graphics.vector.ImageVector imageVector;
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Skips only when the flags masked with 11 equal 2, for example flags 2, and the
                // composer is skipping. Flags 3 mask to 3, so the icon is drawn.
                if (((iIntValue & 11) == 2) && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 1.0f);
                    imageVector = StateHolderFactory.clearIcon;
                    // Built only while StateHolderFactory.clearIcon is still null. The first
                    // composition stores the result there, and later ones reuse it.
                    if (imageVector == null) {
                        // Names the icon "Filled.Clear" and passes four 24.0f values to the
                        // builder.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = t0.e_2.INSTANCE.invoke("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = 0;
                        androidx.compose.ui.graphics.Brush fill = IconColors.blackFill;
                        A4.c_2 pathBuilder = new A4.c_2();
                        ArrayList arrayList = pathBuilder.a;
                        // The path opens with a MoveTo at (19, 6.41) and adds eleven more points
                        // through pathBuilder.b, all between 5 and 19 on both axes.
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(19.0f, 6.41f));
                        pathBuilder.b(17.59f, 5.0f);
                        pathBuilder.b(12.0f, 10.59f);
                        pathBuilder.b(6.41f, 5.0f);
                        pathBuilder.b(5.0f, 6.41f);
                        pathBuilder.b(10.59f, 12.0f);
                        pathBuilder.b(5.0f, 17.59f);
                        pathBuilder.b(6.41f, 19.0f);
                        pathBuilder.b(12.0f, 13.41f);
                        pathBuilder.b(17.59f, 19.0f);
                        pathBuilder.b(19.0f, 17.59f);
                        pathBuilder.b(13.41f, 12.0f);
                        arrayList.add(j.c);
                        // After j.c is appended to the node list, the list and
                        // IconColors.blackFill go to t0.e_2.a before build() is called.
                        t0.e_2.a(iconBuilder, arrayList, fill);
                        androidx.compose.ui.graphics.vector.ImageVector builtIcon = iconBuilder.build();
                        StateHolderFactory.clearIcon = builtIcon;
                        imageVector = builtIcon;
                    }
                    // Draws the icon with an empty description, the modifier built from 1.0f, and
                    // IconColors.white.
                    k0_2.b(imageVector, "", modifier, IconColors.white, composer, 3504, 0);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (((iIntValue2 & 11) == 2) && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (((iIntValue3 & 11) == 2) && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    break;
                } else {
                    // Delegates the whole body to StateCaches.LogoIcon, with the same composer and
                    // 0 flags.
                    StateCaches.LogoIcon(composer3, 0);
                }
                break;
            default:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if (((iIntValue4 & 11) == 2) && ((ComposerImpl) composer4).getSkipping()) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
