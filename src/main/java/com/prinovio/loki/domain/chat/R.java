package com.prinovio.loki.domain.chat;

public final class R {
    private R() {}
}
