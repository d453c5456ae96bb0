package com.prinovio.loki.domain.user;

public final class BuildConfig {
}
