package com.prinovio.loki.domain.policy;

public final class BuildConfig {
}
