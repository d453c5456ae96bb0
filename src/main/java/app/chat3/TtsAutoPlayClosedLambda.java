/*
 * Shows the auto-play bottom sheet with the content of a TtsAutoPlayClosed event. It builds an
 * AutoPlayBottomSheetState from the event's title, image, body, scheme and button text, sets the
 * flag to true, and stores the state in the view model's sharedPostStateFlow. The event is
 * captured at construction and passed along by create, so every copy of this lambda publishes the
 * same content.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.avatar.state.AutoPlayBottomSheetState;
import kotlin.ResultKt;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import com.prinovio.loki.domain.contents.model.Asset;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TtsAutoPlayClosedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoomViewModel this$0;
    public final ChatEvent.TtsAutoPlayClosed $event;

    public TtsAutoPlayClosedLambda(ChatRoomViewModel viewModel, ChatEvent.TtsAutoPlayClosed ttsAutoPlayClosed, Continuation $completion) {
        super(2, $completion);
        this.this$0 = viewModel;
        this.$event = ttsAutoPlayClosed;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TtsAutoPlayClosedLambda(this.this$0, this.$event, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TtsAutoPlayClosedLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ChatRoomViewModel viewModel = this.this$0;
        MutableStateFlow mutableStateFlow;
        Object value;
        String title;
        String imageUrl;
        String previewUrl;
        String description;
        String scheme;
        String buttonText;
        // Retry until the visible copy with the event's content wins the compare-and-set.
        do {
            mutableStateFlow = viewModel.sharedPostStateFlow;
            value = mutableStateFlow.getValue();
            // Unlike StatePublishLambda, nothing from the current state is kept here; the value
            // read serves only as the compareAndSet expectation.
            AutoPlayBottomSheetState it = (AutoPlayBottomSheetState) value;
            ChatEvent.TtsAutoPlayClosed event = this.$event;
            title = event.title;
            imageUrl = "";
            Asset asset = event.getImage();
            // A missing image leaves both URLs empty. An image with a null preview URL gets an
            // empty previewUrl, and one with a null medium URL keeps imageUrl as the empty string.
            if (asset == null || (previewUrl = asset.getPreviewUrl()) == null) {
                previewUrl = "";
            }
            if (asset != null) {
                String mediumUrl = asset.getMediumUrl();
                if (mediumUrl != null) {
                    // The image's medium URL becomes imageUrl, while its preview URL becomes
                    // previewUrl.
                    imageUrl = mediumUrl;
                }
            }
            description = event.getBody();
            scheme = event.scheme;
            buttonText = event.buttonText;
        } while (!mutableStateFlow.compareAndSet(value, new AutoPlayBottomSheetState(imageUrl, previewUrl, title, description, scheme, buttonText, true)));
        return Unit.INSTANCE;
    }
}
