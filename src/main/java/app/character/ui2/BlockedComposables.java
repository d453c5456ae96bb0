/*
 * Bundles eleven small pieces of composable content into one Function2 that picks its branch by
 * the id given at construction. Each shared instance below is wrapped in a static
 * ComposableLambdaImpl by one of the Cache classes, and Compose then calls invoke with the current
 * Composer and an int of change flags. Every branch first checks those flags and, when they allow
 * it and the composer is skipping, jumps to the end of its group instead of emitting anything.
 * Otherwise it emits a text or an image. String and image resources and the theme typography are
 * read through the composer during composition.
 */
package app.character.ui2;

import R.k0_2;
import R.o2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import app.theme.AppTypography;
import app.ui.gacha.StateHolderFactory;
import app.ui.res.IconResources;

public final class BlockedComposables implements Function2 {
    /**
     * Ids run from 0 to 10, one per instance. invoke maps each id to a case, so a new instance
     * needs an unused id and its own case, or it falls into the default branch.
     */
    public static final BlockedComposables BLOCKED = new BlockedComposables(0);
    public static final BlockedComposables ERROR = new BlockedComposables(1);
    public static final BlockedComposables LOADING = new BlockedComposables(2);
    public static final BlockedComposables EMPTY = new BlockedComposables(3);
    public static final BlockedComposables LIST = new BlockedComposables(4);
    public static final BlockedComposables LIST_ITEM = new BlockedComposables(5);
    public static final BlockedComposables HEADER = new BlockedComposables(6);
    public static final BlockedComposables HEADER_ALT = new BlockedComposables(7);
    public static final BlockedComposables FOOTER = new BlockedComposables(8);
    public static final BlockedComposables BANNER = new BlockedComposables(9);
    public static final BlockedComposables SPINNER = new BlockedComposables(10);
    /**
     * Chosen once in the constructor and never changed. SPINNER's 10, like any id without its own
     * case, lands in the default branch.
     */
    public final int id;

    public BlockedComposables(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Masks the flags with 11 and skips only when the result is 2 and the composer
                // reports that it is skipping. Flags 2 give 2 & 11 = 2 and can skip, while flags 3
                // give 3 and force the body to run. The casts assume the Composer is a
                // ComposerImpl; otherwise they throw a ClassCastException.
                if (((iIntValue & 11) == 2) && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Shows the fixed text "Blocked" straight from a literal, with no resource
                    // lookup. It passes null in the slot where the other text branches pass
                    // bodyMedium typography.
                    o2_2.b("Blocked", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                // Each case returns Unit.INSTANCE, so invoke never returns null, whether the body
                // ran or was skipped.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (((iIntValue2 & 11) == 2) && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // Reads its text from a string resource through
                    // StateHolderFactory.stringResource during composition and styles it with the
                    // theme's bodyMedium. Cases 3, 4, 6 and 8 repeat this with other resource ids.
                    o2_2.b(StateHolderFactory.stringResource(composer2, 2131951838), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTypography().getBodyMedium(), composer2, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (((iIntValue3 & 11) == 2) && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    // Builds the modifier from Modifier.Companion and 1.0f with c_2.d, then passes
                    // it as the third argument beside the painter.
                    Modifier modifier = androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 1.0f);
                    // Loads the image with IconResources.painterResource inside the composition
                    // and hands it to l3.P_2.a, with null in the second slot.
                    l3.P_2.a(IconResources.painterResource(2131231088, composer3, 0), null, modifier, null, null, 0.0f, null, composer3, 440, 120);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if (((iIntValue4 & 11) == 2) && ((ComposerImpl) composer4).getSkipping()) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    o2_2.b(StateHolderFactory.stringResource(composer4, 2131952223), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTypography().getBodyMedium(), composer4, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if (((iIntValue5 & 11) == 2) && ((ComposerImpl) composer5).getSkipping()) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                } else {
                    o2_2.b(StateHolderFactory.stringResource(composer5, 2131952226), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTypography().getBodyMedium(), composer5, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if (((iIntValue6 & 11) == 2) && ((ComposerImpl) composer6).getSkipping()) {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if (((iIntValue7 & 11) == 2) && ((ComposerImpl) composer7).getSkipping()) {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                } else {
                    o2_2.b(StateHolderFactory.stringResource(composer7, 2131952213), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTypography().getBodyMedium(), composer7, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue8 = ((Number) obj2).intValue();
                if (((iIntValue8 & 11) == 2) && ((ComposerImpl) composer8).getSkipping()) {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                if (((iIntValue9 & 11) == 2) && ((ComposerImpl) composer9).getSkipping()) {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                } else {
                    o2_2.b(StateHolderFactory.stringResource(composer9, 2131952240), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTypography().getBodyMedium(), composer9, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int iIntValue10 = ((Number) obj2).intValue();
                if (((iIntValue10 & 11) == 2) && ((ComposerImpl) composer10).getSkipping()) {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                } else {
                    // Loads a different image resource and passes the painter to k0_2.a, with
                    // null, null and 0L in the next slots.
                    k0_2.a(IconResources.painterResource(2131231064, composer10, 0), null, null, 0L, composer10, 56, 12);
                }
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                if (((iIntValue11 & 11) == 2) && ((ComposerImpl) composer11).getSkipping()) {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
