/*
 * Value type for one page of notifications: a cursor for paging plus a raw list of entries, with
 * equality, hashing and text built from both final fields.
 */
package com.prinovio.loki.domain.notification.model;

import com.prinovio.loki.domain.core.model.PageCursor;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsResult {
   public final PageCursor pageCursor;

   public final List data;

   public NotificationsResult(PageCursor pageCursor, List data) {
      this.pageCursor = pageCursor;
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NotificationsResult)) {
         return false;
      } else {
         NotificationsResult result = (NotificationsResult)other;
         // Compares the cursor first, then the list; both fields must be non-null, since equals
         // and hashCode call methods on them directly.
         if(!this.pageCursor.equals(result.pageCursor)) {
            return false;
         } else if(!this.data.equals(result.data)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the cursor hash in with weight 31; for example, a list hash of 5 and a cursor hash
      // of 2 give 5 + 2 * 31 = 67.
      return this.data.hashCode() + this.pageCursor.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "NotificationsResult(pageCursor=" + this.pageCursor + ", data=" + this.data + ")";
   }
}
