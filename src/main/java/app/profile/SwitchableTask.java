/*
 * Runs one of fourteen actions chosen by kind, each turning payload into an event or route and
 * handing it to target. Most cases cast target to a callback type and payload to a model, build
 * ClickEpisodeItem, SavedPostRoute, NormalGemClickedEvent or a similar object, and invoke the
 * callback once. Kind 5 instead loops on the r_2 target, reports the outcome through the n_2
 * payload and calls b_2.c on r_2 on each exit path. Callers must pair each kind with matching
 * target and payload types, or the casts throw ClassCastException.
 */
package app.profile;

import Ff.n_2;
import Ff.r_2;

import Re.Function0;
import Re.Function1;

import com.prinovio.loki.domain.contents.model.CharacterSimple;
import com.prinovio.loki.domain.contents.model.Episode;
import com.prinovio.loki.domain.contents.model.Post;
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem;
import com.prinovio.loki.domain.user.model.CharacterFollowing;

import java.io.IOException;
import java.time.DayOfWeek;

import zf.b_2;

import Ee.Unit;

import app.post.PostClickedEvent;

import app.analytics.events2.NormalGemClickedEvent;
import app.items.ClickEpisodeItem;
import app.feed.PostGridItemState;
import app.navigation.NavResultHandler;
import app.navigation.NavResultHandler2;
import app.navigation.SavedPostRoute;
import app.notification.NotificationActionHandler;
import app.notification.events.OnNotificationClick;
import app.notification.model.NotificationState;
import app.event.ProfileImagePresetState;
import app.ui.common.ActionListener;
import app.elralin.FlashSale;
import app.elralin.HolidaySale;
import app.elralin.Normal;
import app.ui2.ToCharacterPostEvent;
import alarm.tts2.SelectCharacter;
import alarm.tts2.SelectDayOfWeek;

public final class SwitchableTask implements Function0 {
	public final int kind;
	public final Object target;
	public final Object payload;

	public SwitchableTask(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Fixes kind to 5; the first argument becomes payload and the second target, the reverse of
	 * the target, payload order taken by the three-argument form.
	 */
	public SwitchableTask(n_2 httpConnection, r_2 httpReader) {
		kind = 5;
		payload = httpConnection;
		target = httpReader;
	}

	@Override
	public final Object invoke() {

		switch (this.kind) {

			case 0:
				CharacterFollowing characterFollowing = (CharacterFollowing) payload;
				Function1 function1 = (Function1) this.target;

				// Only characterId is taken from the following.
				ToCharacterProfile toCharacterProfile = new ToCharacterProfile(characterFollowing.characterId);

				function1.invoke(toCharacterProfile);

				return Unit.INSTANCE;

			case 1:
				CreateChatRoomContinuation createChatRoomContinuation = (CreateChatRoomContinuation) this.target;
				FlashSale flashSale = (FlashSale) this.payload;

				String itemId = flashSale.itemId;
				String productName = flashSale.itemName;
				String disCountRate = flashSale.disCountRate;

				// Cases 1 to 3 build the same event from FlashSale, Normal or HolidaySale fields,
				// with the currency fixed to "USD" whatever the sale holds.
				NormalGemClickedEvent normalGemClickedEvent = new NormalGemClickedEvent(
					itemId,
					flashSale.productKey,
					productName,
					"USD",
					flashSale.originalPrice,
					disCountRate,
					flashSale.discountPrice,
					flashSale.isMembership);

				createChatRoomContinuation.invoke(normalGemClickedEvent);

				return Unit.INSTANCE;
			case 2:
				CreateChatRoomContinuation createChatRoomContinuation2 = (CreateChatRoomContinuation) this.target;
				Normal normal = (Normal) this.payload;

				String normalItemId = normal.itemId;
				String normalProductName = normal.itemName;
				String normalDiscountRate = normal.disCountRate;

				NormalGemClickedEvent normalEvent = new NormalGemClickedEvent(
					normalItemId,
					normal.productKey,
					normalProductName,
					"USD",
					normal.originalPrice,
					normalDiscountRate,
					normal.discountPrice,
					normal.isMembership);

				createChatRoomContinuation2.invoke(normalEvent);

				return Unit.INSTANCE;
			case 3:
				CreateChatRoomContinuation createChatRoomContinuation3 = (CreateChatRoomContinuation) this.target;
				HolidaySale holidaySale = (HolidaySale) this.payload;

				String holidayItemId = holidaySale.itemId;
				String holidayProductName = holidaySale.itemName;
				String holidayDiscountRate = holidaySale.disCountRate;

				NormalGemClickedEvent holidayEvent = new NormalGemClickedEvent(
					holidayItemId,
					holidaySale.productKey,
					holidayProductName,
					"USD",
					holidaySale.originalPrice,
					holidayDiscountRate,
					holidaySale.discountPrice,
					holidaySale.isMembership);

				createChatRoomContinuation3.invoke(holidayEvent);

				return Unit.INSTANCE;

			case 4:
				NavResultHandler navResultHandler = (NavResultHandler) this.target;
				// Only the grid item's postId reaches the route.
				String postId = ((PostGridItemState) this.payload).postId;

				SavedPostRoute savedPostRoute = new SavedPostRoute(postId);

				navResultHandler.invoke(savedPostRoute);

				return Unit.INSTANCE;

			case 5:
				n_2 n2 = (n_2) this.payload;
				r_2 r2 = (r_2) this.target;

				// Reads frames until the reader is exhausted, then reports how the connection ended.
				try {

					// The first call passes true and must return true; otherwise an IOException is
					// thrown and handled by the catch below like any other read failure.
					if (!r2.a(true, this))
						throw new IOException("Required SETTINGS preface not received");

					// Later calls pass false, and the empty loop body repeats them until one
					// returns false.
					while (r2.a(false, this)) {
					}

				} catch (IOException e) {
					// An IOException ends the task without propagating: n2.a gets 2, 2 and the
					// exception, b_2.c(r2) runs, and Unit is returned.
					n2.a(2, 2, e);

					b_2.c(r2);

					return Unit.INSTANCE;

				} catch (Throwable th) {
					// Any other throwable is reported with 3, 3 and no exception, then rethrown
					// after b_2.c(r2).
					n2.a(3, 3, null);
					b_2.c(r2);
					throw th;
				}

				// Reached only when the loop ends without throwing.
				n2.a(1, 9, null);
				b_2.c(r2);

				return Unit.INSTANCE;

			case 6:
				NavResultHandler2 navResultHandler2 = (NavResultHandler2) this.target;
				Post post = (Post) this.payload;

				String postId2 = post.getPostId();
				ToCharacterPostEvent toCharacterPostEvent = new ToCharacterPostEvent(postId2);

				navResultHandler2.invoke(toCharacterPostEvent);

				return Unit.INSTANCE;

			case 7:

				// Wraps the notification state in OnNotificationClick for target.
				OnNotificationClick onNotificationClick = new OnNotificationClick((NotificationState) this.payload);

				((Function1) this.target).invoke(onNotificationClick);

				return Unit.INSTANCE;
			case 8:

				ClickEpisodeItem clickEpisodeItem = new ClickEpisodeItem((Episode) this.payload);

				((CreateChatRoomContinuation) this.target).invoke(clickEpisodeItem);

				return Unit.INSTANCE;
			case 9:
				ActionListener actionListener = (ActionListener) this.target;

				Post post2 = (Post) this.payload;
				PostClickedEvent postClickedEvent = new PostClickedEvent(post2.getPostId());

				actionListener.onAction(postClickedEvent);

				return Unit.INSTANCE;
			// Cases 10 and 11 pass payload unchanged to target and differ only in the cast.
			case 10:

				((Function1) this.target).invoke((ProfileImagePresetState) this.payload);

				return Unit.INSTANCE;

			case 11:

				((Function1) this.target).invoke((GachaInventoryItem) this.payload);

				return Unit.INSTANCE;

			case 12:
				NotificationActionHandler characterHandler = (NotificationActionHandler) this.target;
				CharacterSimple characterSimple = (CharacterSimple) this.payload;

				// Both id and name go into the selection, read from CharacterSimple getters.
				SelectCharacter selectCharacter = new SelectCharacter(characterSimple.getCharacterId(), characterSimple.getCharacterName());

				characterHandler.invoke(selectCharacter);

				return Unit.INSTANCE;
			// Any kind not listed above, including 13 and up, lands here and needs a DayOfWeek
			// payload.
			default:

				NotificationActionHandler dayHandler = (NotificationActionHandler) this.target;
				DayOfWeek dayOfWeek = (DayOfWeek) this.payload;

				// getValue follows ISO numbering, so MONDAY gives 1, WEDNESDAY gives 3 and SUNDAY
				// gives 7.
				int value = dayOfWeek.getValue();

				SelectDayOfWeek selectDayOfWeek = new SelectDayOfWeek(value);

				dayHandler.invoke(selectDayOfWeek);

				return Unit.INSTANCE;
		}


	}
}
