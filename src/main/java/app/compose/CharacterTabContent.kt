package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.alarm.ui2.DefaultPopUpContent.DefaultPopUp
import app.character.GachaHomeViewModel
import app.effects.NavigateToAlarm
import app.effects.NavigateToNewAlarm
import app.events.ActionDone
import app.events.Idle
import app.events2.AlarmClicked
import app.events2.MoveChatRoom
import app.events2.MoveNewAlarmPreview
import com.prinovio.loki.R
import characterhome.CharacterHomeViewModel
import coil.compose.AsyncImage
import app.navigation.OpenChatRoom
import navigation3.ToAlarmPreview
import navigation3.ToChatRoom
import navigation3.ToCharacterProfile

/**
 * The content of the character tab's start destination, as the tab's graph registers it: it
 * shows [CharacterTabScreen]. Requests that leave the tab go to [onTabResult]; [variant] is the
 * number the graph creates it with.
 */
class CharacterTabContent(
    private val onTabResult: (Any) -> Any?,
    private val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CharacterTabScreen(onTabResult) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The character tab: the characters that [viewModel] has loaded from the server, each with its
 * profile image and name, in the order the server gave them. A tap on one asks for its profile
 * (navigation3.ToCharacterProfile, which the first commit's character tab graph,
 * navigation3.NavGraphHandler, takes from the tab's content). Each character's alarm button is the
 * alarm control of the first commit's character tab (app.alarm.ui2.MenuAction.ALARM_CLICKED):
 * [alarmViewModel] decides between the character's alarm preview (navigation3.ToAlarmPreview) and,
 * when the stored alarm is another character's, a confirmation that replaces it. Its chat button is
 * the menu's chat control (MenuAction.CHAT_CLICKED): [alarmViewModel] opens the character's chat
 * room, made at the server when there is none (navigation3.ToChatRoom).
 */
@Composable
fun CharacterTabScreen(
    onTabResult: (Any) -> Any?,
    modifier: Modifier = Modifier,
    viewModel: CharacterHomeViewModel = hiltViewModel(),
    alarmViewModel: GachaHomeViewModel = hiltViewModel(),
) {
    val homeState by viewModel.homeState.collectAsState()
    val alarmState by alarmViewModel.uiState.collectAsState()
    val alarmAction = (alarmState.actionState as? ActionDone)?.event
    LaunchedEffect(alarmAction) {
        if (alarmAction is NavigateToAlarm) {
            alarmViewModel.setState(Idle)
            onTabResult(ToAlarmPreview(alarmAction.characterId))
        }
        if (alarmAction is OpenChatRoom) {
            alarmViewModel.setState(Idle)
            onTabResult(ToChatRoom(alarmAction.chatRoomId))
        }
    }
    if (alarmAction is NavigateToNewAlarm) {
        AlertDialog(
            onDismissRequest = { alarmViewModel.setState(Idle) },
            confirmButton = {
                TextButton(onClick = { alarmViewModel.handleIntent(MoveNewAlarmPreview(alarmAction.characterId)) }) {
                    Text(stringResource(R.string.ok), color = Color.White)
                }
            },
            dismissButton = {
                TextButton(onClick = { alarmViewModel.setState(Idle) }) { Text(stringResource(R.string.cancel_action0), color = Color.White) }
            },
            text = { androidx.compose.foundation.layout.Column { DefaultPopUp() } },
            containerColor = Color(0xFF2B2B2F),
        )
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Character ids are the keys, so a reloaded list keeps each row with its character.
        items(homeState.characters, key = { it.characterId }) { character ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onTabResult(ToCharacterProfile(character.characterId)) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AsyncImage(
                    model = character.imageUrl,
                    contentDescription = character.name,
                    modifier = Modifier.size(56.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Text(text = character.name, modifier = Modifier.weight(1f))
                IconButton(onClick = { alarmViewModel.handleIntent(MoveChatRoom(character.characterId)) }) {
                    Icon(painterResource(R.drawable.ic_alarm_action_3), contentDescription = stringResource(R.string.character_tab_chat))
                }
                IconButton(onClick = { alarmViewModel.handleIntent(AlarmClicked(character.characterId)) }) {
                    Icon(painterResource(R.drawable.ic_alarm_action_4), contentDescription = stringResource(R.string.alarm))
                }
            }
        }
    }
}
