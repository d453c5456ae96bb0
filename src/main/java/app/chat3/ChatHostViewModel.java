package app.chat3;

import androidx.lifecycle.ViewModel;

import app.profile.ActionDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow2.StateFlow;
import app.flow2.StateFlows;
import kotlin.collections.EmptyList;
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl;
import com.prinovio.loki.domain.policy.usecase.EnumsUseCase;
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl;

/**
 * 聊天宿主 ViewModel
 * <p>
 * 提供聊天相关的 Use Case 和状态访问
 */
public final class ChatHostViewModel extends ViewModel {

    public final ChatUseCaseImpl chatUseCase;
    public final ChatMappedFlow enumsFlow;
    /**
     * Starts as an empty list. stateHolder is built around this same instance.
     */
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;

    /**
     * 构造函数
     *
     * @param chatUseCase  Chat Use Case
     * @param enumsUseCase Enums Use Case
     */
    public ChatHostViewModel(ChatUseCaseImpl chatUseCase, EnumsUseCaseImpl enumsUseCase) {
        // 初始化 Use Case 引用
        this.chatUseCase = chatUseCase;

        // 创建枚举值映射流
        ActionDispatcher getEnums = new ActionDispatcher(1, enumsUseCase, EnumsUseCase.class, "getEnums",
                "getEnums(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6);
        // getEnums is wrapped as a flow source and exposed through ChatMappedFlow kind 0, which is
        // the MappingCollector(23) branch.
        FlowAdapter flow = new FlowAdapter(getEnums);
        this.enumsFlow = new ChatMappedFlow(flow, 0);

        // 初始化可变状态流
        this.stateFlow = StateFlows.create(EmptyList.INSTANCE);

        // 包装为不可变状态流持有者
        this.stateHolder = new StateFlow(stateFlow);
    }
}
