/*
 * Pairs a list of Character values with the PageCursor that comes with them.
 */
package com.prinovio.loki.domain.contents.model

import com.prinovio.loki.domain.core.model.PageCursor

data class CharactersResult(
    val pageCursor: PageCursor,
    val data: List<Character>,
)
