package com.prinovio.loki.domain.account;

public final class BuildConfig {
}
