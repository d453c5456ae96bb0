/*
 * Rx consumer that forwards events to the chat room view model. Kind 0 treats each event as a
 * Boolean, and any other kind treats it as a String.
 */
package app.chat3;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 聊天事件消费者
 * 处理布尔事件与字符串事件
 */
public final class ChatEventConsumer implements Consumer {

    public final int kind;

    public ChatEventConsumer(ChatRoomViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object event) {
        boolean isBackground;
        switch (kind) {
            // 布尔事件：为 true 时关闭自动播放
            case 0: {
                // A null or non-Boolean event throws on this unboxing cast, and false is ignored.
                isBackground = (Boolean) event;
                if (isBackground) {
                    viewModel.onAutoPlayClosed();
                }
                return;
            }

            // 字符串事件
            default: {
                String event2 = (String) event;
                viewModel.onTextEvent();
                return;
            }
        }
    }

    public final ChatRoomViewModel viewModel;
}
