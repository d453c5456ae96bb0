package com.prinovio.loki.domain.contents;

public final class BuildConfig {
}
