/*
 * Sends one fixed profile-tab event to onEvent, chosen by kind: 0 viewed, 1 edit profile, 2 share,
 * 3 settings, 4 back, and any other value close. Only kind 0 also dispatches an analytics event
 * through TrackingManager. Each instance is bound to a single kind at construction.
 */
package app.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.analytics2.TrackingManager;
import app.analytics.event.SignUpNicknameEvent;

import app.profiletab.BackClicked;
import app.profiletab.CloseClicked;
import app.profiletab.EditProfileClicked;
import app.profiletab.ProfileTabViewed;
import app.profiletab.SettingsClicked;
import app.profiletab.ShareClicked;

public final class ProfileTabAction implements Function0 {
	public final CreateChatRoomContinuation onEvent;
	public final int kind;

	public ProfileTabAction(CreateChatRoomContinuation createChatRoomContinuation, int kind) {
		this.kind = kind;
		this.onEvent = createChatRoomContinuation;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		CreateChatRoomContinuation onEvent = this.onEvent;

		switch (this.kind) {
			case 0:

				ProfileTabViewed profileTabViewed = ProfileTabViewed.INSTANCE;
				// onEvent receives the viewed event first; only then is the analytics event named
				// view_profile_tab dispatched, with null as the second argument.
				onEvent.invoke(profileTabViewed);

				TrackingManager trackingManager = TrackingManager.INSTANCE;
				SignUpNicknameEvent signUpNicknameEvent = new SignUpNicknameEvent("view_profile_tab", null, 6);
				TrackingManager.dispatchEvent(signUpNicknameEvent, null);

				return unit;

			case 1:
				EditProfileClicked editProfileClicked = EditProfileClicked.INSTANCE;

				onEvent.invoke(editProfileClicked);

				return unit;

			case 2:
				ShareClicked shareClicked = ShareClicked.INSTANCE;

				onEvent.invoke(shareClicked);

				return unit;

			case 3:
				SettingsClicked settingsClicked = SettingsClicked.INSTANCE;

				onEvent.invoke(settingsClicked);

				return unit;

			case 4:
				BackClicked backClicked = BackClicked.INSTANCE;

				onEvent.invoke(backClicked);

				return unit;

			// Any kind above 4 or below 0 lands here, so 5 and -1 both send CloseClicked.
			default:
				CloseClicked closeClicked = CloseClicked.INSTANCE;

				onEvent.invoke(closeClicked);

				return unit;
		}
	}
}
