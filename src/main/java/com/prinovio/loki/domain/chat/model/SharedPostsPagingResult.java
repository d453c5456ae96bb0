/*
 * Holds one page of shared posts, its raw list plus the PageCursor for the next request, and
 * exposes both through the PostsResult getters. Equality and hashing use both fields, the cursor
 * first.
 */
package com.prinovio.loki.domain.chat.model;

import com.prinovio.loki.domain.contents.model.PostsResult;
import com.prinovio.loki.domain.core.model.PageCursor;

import java.util.ArrayList;
import java.util.List;

public final class SharedPostsPagingResult implements PostsResult {
    public final List data;
    public final PageCursor pageCursor;

    /**
     * The cursor comes first here, but toString prints it before the data too, so the order stays
     * the same.
     */
    public SharedPostsPagingResult(PageCursor pageCursor, List data) {
        this.pageCursor = pageCursor;
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof SharedPostsPagingResult)) {
                return false;
            }
            SharedPostsPagingResult other = (SharedPostsPagingResult) object;
            // The cursor is compared before the list, so two pages holding the same posts at
            // different positions are not equal.
            if (!this.pageCursor.equals(other.pageCursor)) {
                return false;
            }
            if (!this.data.equals(other.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final List getData() {
        return this.data;
    }

    @Override
    public final PageCursor getPageCursor() {
        return this.pageCursor;
    }

    @Override
    public final int hashCode() {
        // The cursor's hash is multiplied by 31 and the list's hash is added, so cursor hash 3 and
        // list hash 4 give 97.
        return this.data.hashCode() + (this.pageCursor.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SharedPostsPagingResult(pageCursor=" + this.pageCursor + ", data=" + this.data + ")";
    }
}
