package com.prinovio.loki.domain.monetize.usecase;

public interface CoinsUseCase {
}
