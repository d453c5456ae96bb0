/*
 * Holds a page token and a more-pages flag, both final and set once in the constructor.
 */
package com.prinovio.loki.domain.core.model;

public final class PageCursor {

    public final String token;
    public final boolean hasMore;

    public PageCursor(String token, boolean hasMore) {
        this.token = token;
        this.hasMore = hasMore;
    }
}
