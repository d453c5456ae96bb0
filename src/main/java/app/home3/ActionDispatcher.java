/*
 * Maps an integer action id to one operation on a HomeViewModel, and invoke runs it once and
 * returns Unit. Ids 0, 1 and 3, and any id not listed, start a coroutine job in the view model's
 * scope. Ids 2 and 4 to 7 call view model methods directly. Id 1 also turns pending coin arguments
 * into a reward notice.
 */
package app.home3;

import androidx.lifecycle.ViewModelKt;

import app.notice.ui.GemReceivedFromDiscord;
import app.notice.ui.GemReceivedFromInvitation;
import app.notice.ui.NoticeEventQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ff.BuildersKt;

/// 홈 화면에 대한 작업 정의
public final class ActionDispatcher implements Function0 {
    /// 작업 ID
    public final int actionId;
    /// 홈 화면 뷰모델
    public final HomeViewModel viewModel;


    /// @param viewModel 타겟 홈 화면 뷰모델
    /// @param actionId 작업 ID
    public ActionDispatcher(HomeViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Ids 4 and 5 both draw gacha, and ids 6 and 7 both refresh home data. Any id outside 0 to
        // 7 falls to the default branch and launches DelayContinuation.
        switch(this.actionId) {
            case 0:
                HomeViewModel viewModel4 = this.viewModel;

                /// 작업 실행
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel4),null, null,
                        new DisableAllNotificationsJob(viewModel4, null),3, null);

                break;
            case 1:
                HomeViewModel viewModel3 = this.viewModel;
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel3), null, null,
                        new LoadSequenceJob(viewModel3, null), 3, null);

                // No notice is queued unless a total coin argument is set. If both total and
                // current are set, a GemReceivedFromInvitation is queued and current is cleared;
                // if only total is set, a GemReceivedFromDiscord is queued. For example, total
                // "30" with current "10" queues GemReceivedFromInvitation("30", "10").
                String totalReward = viewModel3.totalCoinArg;
                if(totalReward != null) {
                    String thisReward = viewModel3.currentCoinArg;
                    NoticeEventQueue dequeue = viewModel3.sequenceDialogManager;
                    if(thisReward != null) {
                        GemReceivedFromInvitation flow = new GemReceivedFromInvitation(totalReward, thisReward);
                        dequeue.push(flow);

                        viewModel3.currentCoinArg = null;
                    }
                    else {
                        dequeue.push(new GemReceivedFromDiscord(totalReward));
                    }

                    // Home data is refreshed and totalCoinArg is cleared only after a notice was
                    // pushed, so a later run of id 1 does not queue the same reward again.
                    viewModel3.refreshHomeData();
                    viewModel3.totalCoinArg = null;
                }

                break;
            case 2:
                this.viewModel.resetCoinState();
                break;
            case 3:
                HomeViewModel viewModel2 = this.viewModel;
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel2), null, null,
                        new FetchJob(viewModel2, null), 3, null);

                break;
            case 4:
                this.viewModel.drawGacha();
                break;
            case 5:
                this.viewModel.drawGacha();
                break;
            case 6:
                this.viewModel.refreshHomeData();
                break;
            case 7:
                this.viewModel.refreshHomeData();
                break;
            default:
                HomeViewModel viewModel = this.viewModel;
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new DelayContinuation(viewModel, null), 3, null);
        }

        return Unit.INSTANCE;
    }
}
