package com.prinovio.loki.domain.monetize;

public final class BuildConfig {
}
