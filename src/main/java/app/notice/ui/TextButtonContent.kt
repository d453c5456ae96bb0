/*
 * Button label content for a row: each variant reads a string resource through b_2.V and renders
 * it with o2_2.b, using the button-label typography recoloured to Color.e. Variants 0 and 1 use
 * the same resource id and so render the same label, and any other variant uses a second id. The
 * companion holds one shared instance per variant.
 */
package app.notice.ui

import R.o2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.Typography2
import app.ui.gacha.b_2
import n0.e

class TextButtonContent(private val variant: Int) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // When the masked flags equal 16 and the composer allows skipping, the group is
                // skipped and nothing is emitted; changed=16 skips, while changed=17 has bit 0 set
                // and recomposes.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.V(composer, 2131951913).let { text ->
                        val style = Typography2.buttonLabel.copy(color = Color.e)
                        o2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65534)
                    }
                }
            }

            // Identical to variant 0, including the resource id.
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.V(composer, 2131951913).let { text ->
                        val style = Typography2.buttonLabel.copy(color = Color.e)
                        o2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65534)
                    }
                }
            }

            else -> {
                // Same skip check and styling as the other variants; only the string resource id
                // differs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.V(composer, 2131952112).let { text ->
                        val style = Typography2.buttonLabel.copy(color = Color.e)
                        o2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65534)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared instances let callers reuse one object per variant instead of allocating a new
         * lambda at each use.
         */
        val FIRST_VARIANT = TextButtonContent(0)
        val SECOND_VARIANT = TextButtonContent(1)
        val THIRD_VARIANT = TextButtonContent(2)
    }
}
