package app.chat3;

import androidx.lifecycle.ViewModel;

import app.chat.EvaluationLabelModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.flow2.StateFlows;
import app.flow2.ReadonlyStateFlow;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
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
    public final Flow enumsFlow;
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
        // getEnums is wrapped as a flow source and mapped through ChatRating.labels, which uses
        // the MappingCollector(23) branch.
        this.enumsFlow = ChatRating.labels(enumsUseCase);

        // 初始化可变状态流
        this.stateFlow = StateFlows.create(EmptyList.INSTANCE);

        // 包装为不可变状态流持有者
        this.stateHolder = new ReadonlyStateFlow(stateFlow);
    }

    /**
     * 评价标签（每次收集调用一次 getEnums）
     */
    @SuppressWarnings("unchecked")
    public final Flow<List<EvaluationLabelModel>> getLabels() {
        return (Flow<List<EvaluationLabelModel>>) enumsFlow;
    }

    /**
     * 当前选中的评价标签
     */
    @SuppressWarnings("unchecked")
    public final StateFlow<List<EvaluationLabelModel>> getSelectedLabels() {
        return (StateFlow<List<EvaluationLabelModel>>) stateHolder;
    }

    /**
     * 切换标签：已选中则移除，否则追加到末尾
     *
     * @param label 被点击的标签
     */
    @SuppressWarnings("unchecked")
    public final void toggleLabel(EvaluationLabelModel label) {
        List<EvaluationLabelModel> current = (List<EvaluationLabelModel>) stateFlow.getValue();
        stateFlow.setValue(current.contains(label)
                ? CollectionsKt.minus(current, label)
                : CollectionsKt.plus(current, label));
    }

    /**
     * 提交评价（在 viewModelScope 中发送）
     */
    public final void submit(String chatRoomId, String chatId, float rating, String feedback,
                             List<EvaluationLabelModel> labels) {
        ChatRating.submit(this, chatRoomId, chatId, rating, feedback, labels);
    }
}
