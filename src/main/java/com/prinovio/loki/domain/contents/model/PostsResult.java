/*
 * A read-only view of one result page: its posts and page cursor.
 */
package com.prinovio.loki.domain.contents.model;

import com.prinovio.loki.domain.core.model.PageCursor;

import java.util.List;

public interface PostsResult {
    List<Post> getData();

    PageCursor getPageCursor();
}
