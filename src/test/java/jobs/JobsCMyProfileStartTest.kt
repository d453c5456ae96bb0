package jobs

import app.main.StartTest
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.navController
import app.main.save
import app.main.startAtHome
import app.main.texts
import app.main.xIdToken
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.PostCommentsApi
import com.prinovio.loki.data.core.network.PurchasesApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.signUpOther

/**
 * Job 20 from the start (MainActivity against the stand-in server, after a login with X): the
 * profile tab is the first commit's app.profile.MyProfileScreen with the user from the server
 * and the posts saved on the feed; its notifications list the server's and mark them seen;
 * its following list (app.profile.FollowingScreen) lists a character followed on its profile, whose
 * row opens that profile, and unfollows it. Job 21: a tapped notification opens what it links to.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCMyProfileStartTest : StartTest() {
    @Test
    fun theProfileTabShowsTheUserAndTheFollowingListUnfollows() {
        val activity = server.startAtHome()
        // A post saved on the feed is among the profile's saved posts.
        activity.click("FEED")
        awaitMain { "The waves kept the rhythm for me today." in activity.texts() }
        activity.click("Save")
        awaitMain { "Saved" in activity.texts() }
        activity.click("CHARACTER")
        awaitMain { "Aria" in activity.texts() }
        activity.click("Aria")
        awaitMain { "Follow" in activity.texts() }
        activity.click("Follow")
        awaitMain { "Following" in activity.texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "PROFILE" in activity.texts() }

        activity.click("PROFILE")
        awaitMain { "Edit profile" in activity.texts() }
        awaitMain { "Seaside rehearsal" in activity.texts() }

        // The server's notifications, marked as seen (read) there once shown.
        activity.click("Notifications")
        awaitMain { activity.texts().containsAll(listOf("Welcome!", "Say hello to a character to start chatting.")) }
        awaitMain { "POST /api/loki/me/notifications/seen" in server.requests() }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Edit profile" in activity.texts() }

        save(activity, "target/start-my-profile.png")

        activity.click("Following")
        awaitMain { "A stargazing singer who writes a song for every clear night." in activity.texts() }
        // A followed character's row opens that character's profile.
        activity.click("A stargazing singer who writes a song for every clear night.")
        awaitMain {
            navController(activity).currentBackStackEntry?.let {
                it.destination.route == "detail_route/{characterProfileIdArg}" && it.arguments?.getString("characterProfileIdArg") == "1"
            } == true
        }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Following" in activity.texts() }
        activity.click("Following")
        awaitMain { "Unfollow Aria?" in activity.texts() }
        activity.click("Unfollow")
        awaitMain { "Follow" in activity.texts() }
        // Back to the character tab: the home keeps its last tab for the next activity of the process.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "CHARACTER" in activity.texts() }
        activity.click("CHARACTER")
        awaitMain { activity.texts().containsAll(listOf("Aria", "Kaito", "Mira")) }

        // A tapped notification opens its link: the welcome's "sg-loki://home" a home, on its
        // character tab.
        activity.click("PROFILE")
        awaitMain { "Notifications" in activity.texts() }
        activity.click("Notifications")
        awaitMain { "Welcome!" in activity.texts() }
        activity.click("Welcome!")
        awaitMain { activity.texts().containsAll(listOf("CHARACTER", "Aria", "Kaito", "Mira")) && "Welcome!" !in activity.texts() }

        // A purchase completed at the server adds a notification that links to the gem store
        // ("sg-loki://gem_store"), which its tap opens.
        val purchases = apiOf<PurchasesApi>(server, activity.xIdToken().split(":")[1])
        runBlocking {
            val order = purchases.createOrder(JsonObject().apply { addProperty("target_type", "product"); addProperty("target_id", "601") }).body()!!
            purchases.verifyOrder(order.id, JsonObject().apply { addProperty("pay_key", "test-purchase") })
        }
        activity.click("PROFILE")
        awaitMain { "Notifications" in activity.texts() }
        activity.click("Notifications")
        awaitMain { activity.texts().containsAll(listOf("Purchase complete", "Welcome!")) }
        activity.click("Purchase complete")
        awaitMain { activity.texts().containsAll(listOf("550 Gems", "\$4.99")) && "Purchase complete" !in activity.texts() }

        // Another user's like of the user's comment adds a notification that links to the home's
        // feed tab ("sg-loki://home?destination=feed"), which its tap opens.
        server.signUpOther("other")
        runBlocking {
            val comment = apiOf<PostCommentsApi>(server, activity.xIdToken().split(":")[1])
                .postComments("101", JsonObject().apply { addProperty("text", "Lovely") }).body()!!
            apiOf<PostCommentsApi>(server, "other").likesPostComment(comment.id)
        }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Purchase complete" in activity.texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "PROFILE" in activity.texts() }
        activity.click("PROFILE")
        awaitMain { "Notifications" in activity.texts() }
        activity.click("Notifications")
        awaitMain { "Someone liked your comment" in activity.texts() }
        activity.click("Someone liked your comment")
        awaitMain { activity.texts().containsAll(listOf("Likes", "Save")) && "Someone liked your comment" !in activity.texts() }
    }

    private fun save(activity: MainActivity, path: String) = activity.save(File(path))
}
