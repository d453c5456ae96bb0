package com.prinovio.loki.domain.gacha.usecase;

public interface GachaTransactionUseCase {
}
