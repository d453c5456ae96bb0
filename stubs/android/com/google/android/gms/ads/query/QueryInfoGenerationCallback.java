// Stand-in for com.google.android.gms.ads.query.QueryInfoGenerationCallback of
// play-services-ads (not served here): the outcome of QueryInfo.generate.
package com.google.android.gms.ads.query;

/** Told once per generation: the query info, or an error message. */
public abstract class QueryInfoGenerationCallback {

  public void onSuccess(QueryInfo queryInfo) {}

  public void onFailure(String errorMessage) {}
}
