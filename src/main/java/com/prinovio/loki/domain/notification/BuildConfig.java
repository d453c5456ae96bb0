package com.prinovio.loki.domain.notification;

public final class BuildConfig {
}
