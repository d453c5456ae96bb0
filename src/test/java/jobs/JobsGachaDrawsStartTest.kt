package jobs

import app.main.StartTest
import app.main.answerThePopups
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.pressBack
import app.main.save
import app.main.texts
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PurchasesApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 12 from the start, by tap: on the gacha tab a draw is confirmed, its gems go at the server,
 * its video is skipped, and its cards show on the draw screen's result (the first commit's phase
 * content, app.gacha.GachaContentLambda, on the multi-draw route).
 */
@RunWith(RobolectricTestRunner::class)
class JobsGachaDrawsStartTest : StartTest() {
    /** Skips the draw's video, unless the player has already ended it (it can't decode video here). */
    private fun skipTheVideo(activity: MainActivity) {
        awaitMain { texts(activity).let { "Skip" in it || "Draw complete" in it } }
        if ("Skip" in texts(activity)) click(activity, "Skip")
    }

    @Test
    fun aSingleDrawAndATenDrawTakeTheirGemsAndShowTheirCards() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        // The account bought 550 gems on another device: 650 with the welcome gems.
        val purchases = apiOf<PurchasesApi>(server, uid)
        val order = runBlocking { purchases.createOrder(JsonObject().apply { addProperty("target_type", "product"); addProperty("target_id", "602") }) }.body()!!
        runBlocking { purchases.verifyOrder(order.id, JsonObject()) }
        val me = apiOf<MeApi>(server, uid)
        fun gems() = runBlocking { me.getCoins() }.body()!!.coin
        val names = runBlocking { apiOf<CampaignApi>(server, uid).getCampaignItems() }.body()!!.map { it.displayName }.toSet()

        awaitMain { "GACHA" in texts(activity) }
        click(activity, "GACHA")
        awaitMain { "Draw 1" in texts(activity) }
        answerThePopups(activity)
        var gems = gems()
        click(activity, "Draw 1")
        awaitMain { "Draw a card?" in texts(activity) }
        click(activity, "Draw")
        skipTheVideo(activity)
        awaitMain { "Draw complete" in texts(activity) }
        assertEquals(gems - 50, gems())
        assertEquals(1, texts(activity).count { it in names })
        save(activity.window.decorView, File("target/start-gacha-single.png"))

        click(activity, "Close")
        awaitMain { "Draw 10" in texts(activity) }
        answerThePopups(activity)
        gems = gems()
        click(activity, "Draw 10")
        awaitMain { "Draw a card?" in texts(activity) }
        click(activity, "Draw")
        skipTheVideo(activity)
        awaitMain { "Draw complete" in texts(activity) }
        assertEquals(gems - 450, gems())
        assertTrue(texts(activity).count { it in names } >= 6)
        save(activity.window.decorView, File("target/start-gacha-ten.png"))

        // Drawing ten again asks first; the gems left don't cover it, so the confirmation opens the gem store.
        gems = gems()
        click(activity, "Draw again")
        awaitMain { "Draw 10 times" in texts(activity) }
        click(activity, "Draw again")
        awaitMain { "550 Gems" in texts(activity) }
        assertEquals(gems, gems())
    }
}
