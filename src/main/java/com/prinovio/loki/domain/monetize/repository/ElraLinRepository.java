package com.prinovio.loki.domain.monetize.repository;

public interface ElraLinRepository {
}
