package com.prinovio.loki.domain.core;

public final class BuildConfig {
}
