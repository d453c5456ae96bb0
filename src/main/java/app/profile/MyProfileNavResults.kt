package app.profile

import app.navigation.EditProfile
import app.navigation.Episodes
import app.navigation.FollowingList
import app.navigation.GemStore
import app.navigation.NavRoute
import app.navigation.Notifications
import app.navigation.Settings
import home.OpenEditProfile
import home.OpenElraLin
import home.OpenEpisodes
import home.OpenFollowingList
import home.OpenNotifications
import home.OpenSettings
import navigation2.NavHostContentBuilder

/**
 * Where the profile tab's [MyProfileScreen] goes: the profile editor, the following list, the
 * episodes, the notifications, the settings and the gem store are routes of the root graph, asked for through the home
 * screen's callback; the profile graph's events ([NavRoute]) go to the tab's [host].
 */
class MyProfileNavResults(private val host: NavHostContentBuilder) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            EditProfile -> host.callback(OpenEditProfile)
            Episodes -> host.callback(OpenEpisodes)
            FollowingList -> host.callback(OpenFollowingList)
            Notifications -> host.callback(OpenNotifications)
            Settings -> host.callback(OpenSettings)
            GemStore -> host.callback(OpenElraLin)
            is NavRoute -> host(result)
            else -> throw IllegalArgumentException("Unknown profile result $result")
        }
    }
}
