package com.prinovio.loki.domain.comments;

public final class BuildConfig {
}
