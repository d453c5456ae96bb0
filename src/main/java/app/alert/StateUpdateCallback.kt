/*
 * Holds one state and a pass number, both fixed at construction. Each invoke runs the branch for
 * pass 0 through 20, and any other number takes the last branch. Most branches cast p1 to the
 * expected type, write it or a value made from it into state and return Unit, so an input of the
 * wrong type throws ClassCastException. Branches 3 and 9 only read state to act on p1, and branch
 * 10 builds and returns a WebView.
 */
package app.alert

import U.Z_2
import D0.r_2
import app.state.Sticker
import app.video.VideoState
import app.web.PlayerWebChromeClient
import app.web.PlayerWebViewClient
import app.font.util.e_2
import n0.U_2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.webkit.WebView
import kotlin.NoWhenBranchMatchedException

/**
 * 按 [pass] 选择具体回调，多数情况下把收到的值写入 [state]。
 */
class StateUpdateCallback(val state: Z_2, val pass: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (pass) {
            0 -> {
                // The bounds are packed into b1.j so that ShimmerModifier can split them into high
                // and low 32-bit halves.
                val bounds = (p1 as r_2).v()
                state.setValue(b1.j(bounds))
                Unit
            }

            1 -> {
                state.setValue(e_2((p1 as e_2).a))
                Unit
            }

            2 -> {
                p1 as f4.f_2
                state.setValue(false)
                Unit
            }

            3 -> {
                p1 as z0.o_2
                // p1.a() runs only when state holds true; state must hold a Boolean or the cast
                // throws.
                if (state.getValue() as Boolean) {
                    p1.a()
                }
                Unit
            }

            4 -> {
                state.setValue(p1 as String)
                Unit
            }

            5 -> {
                state.setValue(p1 as String)
                Unit
            }

            6 -> {
                val imageState = p1 as f4.i_2
                // Stores true only for an f4.f_2 instance; any other f4.i_2 stores false.
                state.setValue(imageState is f4.f_2)
                Unit
            }

            7 -> {
                state.setValue(p1 as VideoState)
                Unit
            }

            8 -> {
                val topCoordinates = (p1 as r_2).R(0L)
                state.setValue(e_2(topCoordinates))
                Unit
            }

            9 -> {
                p1 as U_2
                // State must hold a Sticker; its alpha goes to h and its scale to both i and k.
                p1.h((state.getValue() as Sticker).alpha)
                p1.i((state.getValue() as Sticker).scale)
                p1.k((state.getValue() as Sticker).scale)
                Unit
            }

            10 -> {
                // p1 must be a Context. The view fills its parent, since -1 is MATCH_PARENT for
                // both sizes, and gets state through its PlayerWebViewClient. The address it loads
                // comes from a system property with a fixed fallback, and the view is returned
                // instead of Unit.
                val webView = WebView(p1 as Context)
                webView.setBackgroundColor(Color.parseColor("#FF000000"))
                val webSettings = webView.getSettings()
                webSettings.setJavaScriptEnabled(true)
                webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                webView.setWebViewClient(PlayerWebViewClient(state, webView))
                webView.setWebChromeClient(PlayerWebChromeClient())
                webView.loadUrl(System.getProperty("loki.player.url", "https://player.example/"))
                webView
            }

            11 -> {
                p1 as e_2
                // Flips the stored Boolean; the e_2 argument is only type-checked.
                state.setValue(!(state.getValue() as Boolean))
                Unit
            }

            12 -> {
                state.setValue(p1 as Drawable)
                Unit
            }

            13 -> {
                p1 as f4.h_2
                state.setValue(true)
                Unit
            }

            14 -> {
                state.setValue(af.i_2.R0(4, p1 as String))
                Unit
            }

            15 -> {
                state.setValue(p1 as Boolean)
                Unit
            }

            16 -> {
                p1 as e_2
                state.setValue(true)
                Unit
            }

            17 -> {
                state.setValue(p1 as String)
                Unit
            }

            18 -> {
                val navResult = p1 as ua.a_2
                // Any value other than ua.a_2.a throws before state is touched.
                if (navResult != ua.a_2.a) {
                    throw NoWhenBranchMatchedException()
                }
                state.setValue(false)
                Unit
            }

            19 -> {
                state.setValue(e_2((p1 as e_2).a))
                Unit
            }

            20 -> {
                state.setValue(p1 as String)
                Unit
            }

            else -> {
                // Reached by any pass outside 0 to 20, including negative ones.
                state.setValue(p1 as Boolean)
                Unit
            }
        }
    }
}
