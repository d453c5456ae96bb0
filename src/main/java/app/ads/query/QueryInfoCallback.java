/*
 * Receives the result of a Google Mobile Ads QueryInfo request and passes it on to the
 * AdRepository stored in callbackState. On success, the query string and QueryInfo are stored
 * under adUnitId. On failure, the error text is written to the repository's errorMessage and its
 * completion callback runs. adUnitId and callbackState must be assigned after construction and
 * before the SDK calls back.
 */
package app.ads.query;

import adapter.AdRepository;

import dispatch.CompletionCallback;

import app.ui.common.GachaRepository;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
  public String adUnitId;
  public AdRepository callbackState;
  /**
   * Selects a switch branch in both callbacks. Each branch runs the same steps, so the value does
   * not change the outcome.
   */
  public final int kind;

  public QueryInfoCallback(int i) {
    this.kind = i;
  }

  @Override
  public final void onFailure(String error) {
    int i = this.kind;
    switch (i) {
      case 0:
        // The error is written before complete() runs, so whatever the callback triggers can
        // already read errorMessage.
        AdRepository adRepository = (AdRepository) this.callbackState;
        ((GachaRepository)adRepository.gachaRepository).errorMessage = error;
        ((CompletionCallback)adRepository.callback).complete();
        return;
      case 1:
        AdRepository adRepository2 = (AdRepository) this.callbackState;
        ((GachaRepository)adRepository2.gachaRepository).errorMessage = error;
        ((CompletionCallback)adRepository2.callback).complete();
        return;
      default:
        AdRepository adRepository3 = (AdRepository) this.callbackState;
        ((GachaRepository)adRepository3.gachaRepository).errorMessage = error;
        ((CompletionCallback)adRepository3.callback).complete();
        return;
    }
  }

  @Override
  public final void onSuccess(QueryInfo queryInfo) {
    int i = this.kind;
    switch (i) {
      case 0:
        // The query string is taken from the same QueryInfo and stored next to it, keyed by the
        // adUnitId captured at request time.
        String queryId = queryInfo.getQuery();
        ((AdRepository) this.callbackState).storeQueryInfo(this.adUnitId, queryId, queryInfo);
        return;
      case 1:
        String queryId2 = queryInfo.getQuery();
        ((AdRepository) this.callbackState).storeQueryInfo(this.adUnitId, queryId2, queryInfo);
        return;
      default:
        String queryId3 = queryInfo.getQuery();
        ((AdRepository) this.callbackState).storeQueryInfo(this.adUnitId, queryId3, queryInfo);
        return;
    }
  }
}
