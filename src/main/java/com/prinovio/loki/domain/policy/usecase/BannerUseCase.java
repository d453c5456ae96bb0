/*
 * Suspending call that returns the banners of a given type wrapped in a ServiceResult, or the
 * suspension marker while the call is pending.
 */
package com.prinovio.loki.domain.policy.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.policy.model.Banner;
import com.prinovio.loki.domain.policy.model.BannerType;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The banners of the app.
 */
public interface BannerUseCase {

    Object getBanner(BannerType type, Continuation<? super ServiceResult<List<Banner>>> $completion);
}
