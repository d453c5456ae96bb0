package com.prinovio.loki.domain.gacha;

public final class BuildConfig {
}
