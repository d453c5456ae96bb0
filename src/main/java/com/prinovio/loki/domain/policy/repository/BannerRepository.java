/*
 * Suspending fetch of the banner list for a given BannerType, returning the list or the coroutine
 * suspension marker.
 */
package com.prinovio.loki.domain.policy.repository;

import com.prinovio.loki.domain.policy.model.Banner;
import com.prinovio.loki.domain.policy.model.BannerType;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The banners of one type.
 */
public interface BannerRepository {
    Object fetchBanners(BannerType type, Continuation<? super List<Banner>> continuation);
}
