/*
 * One page of coin history: the cursor for fetching further pages plus the entries, with
 * value-style equality over both fields.
 */
package com.prinovio.loki.domain.monetize.model;

import com.prinovio.loki.domain.core.model.PageCursor;

import java.util.ArrayList;
import java.util.List;

public final class CoinHistoryResult {
    public final PageCursor pageCursor;
    public final List<CoinHistory> data;

    public CoinHistoryResult(PageCursor pageCursor, List<CoinHistory> data) {
        this.pageCursor = pageCursor;
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoinHistoryResult)) return false;
        CoinHistoryResult that = (CoinHistoryResult) other;
        // Both fields must be non-null, since equals and hashCode call them directly; PageCursor
        // keeps Object's equals, so cursors match only when they are the same object.
        if (!this.pageCursor.equals(that.pageCursor)) return false;
        else if (!this.data.equals(that.data)) return false;
        else return true;
    }

    public int hashCode() {
        int result = this.pageCursor.hashCode();
        // Standard 31-multiplier combination: cursor hash 2 and list hash 5 give 2*31+5 = 67.
        return result * 31 + this.data.hashCode();
    }

    public String toString() {
        return "CoinHistoryResult(pageCursor=" + this.pageCursor + ", data=" + this.data + ")";
    }
}
