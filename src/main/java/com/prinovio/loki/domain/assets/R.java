package com.prinovio.loki.domain.assets;

public final class R {
    private R() {}
}
