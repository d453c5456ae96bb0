/*
 * Draws Gacha cards in one of two layouts, chosen by kind, with padding used in both. Kind 0
 * treats content as a Gacha and data as a NavResultHandler2, and draws one card in a column
 * followed by a badge whose icon and click action depend on isMarked. Any other kind treats o1 as
 * a constraints scope, content as the caller's modifier and data as a list, and lays cards out as
 * a column of three rows sized from the available width. Each container repeats one setup
 * sequence: Z, then l or i0 depending on O, then the a0 updates, with updateKeyHash run only when
 * O is true or K() differs from the captured hash.
 */
package app.gacha.ui

import A.b
import U.B
import U.K
import U.O
import U.P
import U.V
import U.Z
import U.f
import U.i0
import U.l
import U.m
import U.p
import A.B0_2
import app.badge.GachaBadges
import app.compose.ComposerHelpers
import app.gacha.ui2.GachaCardUi
import app.navigation.NavResultHandler2
import app.ui.GroupHelpers
import com.prinovio.loki.domain.gacha.model.Gacha

public class GachaRowContent(
                            public val padding: Float,
                            public val content: Any?,
                            public val data: Any?,
                            public val kind: Int,
                            ) : Re.f_2 {
    public override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val unit = Ee.z_2.a
        val companion = g0.o_2.a
        val paddingsVal1 = this.padding
        // kind is fixed at construction: GachaAnimatedItem passes 0, and every other value takes
        // the three-row branch.
        when (this.kind) {
            // This branch reads only o2 and has no change-flag test or early return, unlike the
            // other branch.
            0 -> {
                val composer = o2 as U.l_2
                val clipped = Gf.l_2.w(companion, H.e_2.b(8f))
                val alignment = g0.b_2.n
                val columnPolicy = A.D_2.a(A.o_2.g(4f), alignment, composer, 54)
                val composerImpl = composer as U.p_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val modifier = g0.a_2.d(composer, clipped)
                val constructor = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, columnPolicy)
                U.d_2.a0(F0.j.f, composer, localMap)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, modifier)
                val cardModifier = androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.c_2.r(companion, paddingsVal1), 0.625F, false)
                val handler = this.data as NavResultHandler2
                val gacha = this.content as Gacha
                // Clicking the card runs GachaAction kind 0 on the same handler and gacha. The
                // badges below use kinds 1 and 2, so the three actions differ only by that index.
                GachaItemKt.GachaItem(gacha, androidx.compose.foundation.a_2.f(cardModifier, false, null, GachaAction(handler, gacha, 0), 7), composer, 8)
                // isMarked picks the badge: MarkedIcon with action kind 1, or MarkIcon fed
                // gacha.mark with action kind 2. Both build the same 20 and 26 modifier chain, so
                // only the icon and the action differ.
                if (gacha.isMarked) {
                    composerImpl.V(-1863541303)
                    GachaBadges.MarkedIcon(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.c_2.h(Gf.l_2.w(companion, H.e_2.b(20f)), 26f),
                            false, null, GachaAction(handler, gacha, 1), 7),
                        composer, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.V(-1862878647)
                    val badgeModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.c_2.h(Gf.l_2.w(companion, H.e_2.b(20f)), 26f),
                        false, null, GachaAction(handler, gacha, 2), 7)
                    GachaBadges.MarkIcon(gacha.mark, 0, composer, badgeModifier)
                    composerImpl.p(false)
                }
                // p(true) comes after the column's content and matches the p(true) that ends each
                // row in the other branch.
                composerImpl.p(true)
                return unit
            }
            else -> {
                // This branch uses all three arguments: o1 is the scope whose b() gives the width,
                // o2 is the composer and o3 is the change flags.
                val constraintsScope = o1 as A.C_2
                val composer = o2 as U.l_2
                var changed = (o3 as Number).toInt()
                // When bits 2, 4 and 8 of changed are clear, f(constraintsScope) picks whether 4
                // or 2 is ORed in.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as U.p_2).f(constraintsScope)) 4 else 2)
                }
                // 0x5b is 91. Equality with 18 needs bits 2 and 16 set and bits 1, 8 and 64 clear
                // before B() is asked.
                if ((changed and 0x5b) == 18) {
                    val skipComposer = composer as U.p_2
                    if (skipComposer.B()) {
                        skipComposer.P()
                        return unit
                    }
                }
                // Example: b() of 360 with padding 16 gives 360 − 32 = 328. Each card then gets
                // (328 − 3 × 8) / 4 = 76.
                val paddedWidth = constraintsScope.b() - 2 * paddingsVal1
                val overlapDp = 8f
                // All three rows share rowModifier, so every row, including the first with fewer
                // cards, spans the full padded width.
                val rowModifier = androidx.compose.foundation.layout.c_2.r(companion, paddedWidth)
                // Four items and three gaps share one row's width
                val rowItem = L5.a_2.W(
                    androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.layout.c_2.r(companion, (paddedWidth - 3 * overlapDp) / 4), 0.625F, false),
                    5f, H.e_2.a(7), 0L, 24)
                // content must be a g0.r_2 here. In kind 0 the same field holds a Gacha, so this
                // cast holds only when kind matches what the constructor received.
                val columnModifier = androidx.compose.foundation.layout.a_2.o(this.content as g0.r_2, paddingsVal1, 0.0F, 2)
                val columnPolicy = A.D_2.a(A.o_2.i(12f, g0.b_2.k), g0.b_2.n, composer, 54)
                val composerImpl = composer as U.p_2
                val keyHash = composerImpl.P
                val localState = composerImpl.m()
                val modifier = g0.a_2.d(composer, columnModifier)
                val constructor = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = F0.j.f
                U.d_2.a0(setLocalMap, composer, localState)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composer, modifier)

                // First row: the first two items
                val rowArrangement = A.o_2.h(overlapDp)
                // overlapDp and rowAlignment are reused by all three rows, so every row gets the
                // same 8 passed to A.o_2.h as the width formula above assumes.
                val rowAlignment = g0.b_2.j
                val rowInternal = B0_2.b(rowArrangement, rowAlignment, composer, 6)
                val rowKeyHash = composerImpl.P
                val localState2 = composerImpl.m()
                val modifier2 = g0.a_2.d(composer, rowModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composer, rowInternal)
                U.d_2.a0(setLocalMap, composer, localState2)
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    ComposerHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composer, modifier2)
                composerImpl.V(1716434091)
                // data must be a List of at least 10 Gacha. subList(2, 6) and subList(6, 10) throw
                // IndexOutOfBoundsException on a shorter list, and entries from index 10 on are
                // never drawn.
                val list = this.data as List<*>
                // Every card gets the same rowItem modifier, so all cards in all rows share the
                // width worked out from paddedWidth.
                for (gacha in Fe.m_2.L0(list as Iterable<*>, 2) as List<Gacha>) {
                    GachaCardUi.GachaCard(gacha, rowItem, composer, 8)
                }
                composerImpl.p(false)
                composerImpl.p(true)

                // Second row: items 2 to 5
                val rowInternal2 = B0_2.b(A.o_2.h(overlapDp), rowAlignment, composer, 6)
                val rowKeyHash2 = composerImpl.P
                val localState3 = composerImpl.m()
                val modifier3 = g0.a_2.d(composer, rowModifier)
                val constructor2 = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor2)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, rowInternal2)
                U.d_2.a0(F0.j.f, composer, localState3)
                val setKeyHash2 = F0.j.j
                if (composerImpl.O || composerImpl.K() != rowKeyHash2) {
                    ComposerHelpers.updateKeyHash(rowKeyHash2, composerImpl, rowKeyHash2, setKeyHash2)
                }
                U.d_2.a0(F0.j.d, composer, modifier3)
                composerImpl.V(1716447083)
                // With the four-card rows at indices 2 to 5 and 6 to 9, a list of exactly 10 is
                // drawn in full.
                for (gacha in list.subList(2, 6) as List<Gacha>) {
                    GachaCardUi.GachaCard(gacha, rowItem, composer, 8)
                }
                composerImpl.p(false)
                composerImpl.p(true)

                // Third row: items 6 to 9
                val rowInternal3 = B0_2.b(A.o_2.h(overlapDp), rowAlignment, composer, 6)
                val rowKeyHash3 = composerImpl.P
                val localState4 = composerImpl.m()
                val modifier4 = g0.a_2.d(composer, rowModifier)
                val constructor3 = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor3)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, rowInternal3)
                U.d_2.a0(F0.j.f, composer, localState4)
                val setKeyHash3 = F0.j.j
                if (composerImpl.O || composerImpl.K() != rowKeyHash3) {
                    ComposerHelpers.updateKeyHash(rowKeyHash3, composerImpl, rowKeyHash3, setKeyHash3)
                }
                U.d_2.a0(F0.j.d, composer, modifier4)
                composerImpl.V(1716460107)
                for (gacha in list.subList(6, 10) as List<Gacha>) {
                    GachaCardUi.GachaCard(gacha, rowItem, composer, 8)
                }
                // closeGroups gets false, true, true. This matches the p(false) and p(true) that
                // end each earlier row, plus one more true for the column whose setup began before
                // the first row.
                GroupHelpers.closeGroups(composerImpl, false, true, true)
                return unit
            }
        }
    }
}
