package com.prinovio.loki.domain.account;

public final class R {
    private R() {}
}
