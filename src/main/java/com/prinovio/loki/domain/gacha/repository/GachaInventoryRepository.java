package com.prinovio.loki.domain.gacha.repository;

public interface GachaInventoryRepository {
}
