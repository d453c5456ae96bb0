/*
 * Unchecked exception whose public response field carries the server's DefaultResponse to whoever
 * catches it.
 */
package com.prinovio.loki.domain.core.error.model;

public final class ServerException extends RuntimeException {
    public final DefaultResponse response;

    public ServerException(DefaultResponse response) {
        this.response = response;
    }
}
