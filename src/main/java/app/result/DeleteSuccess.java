/*
 * Action that reports how many items were deleted. It uses value equality and hashing on that
 * count, and its text has the form DeleteSuccess(deletedItemCount=N).
 */
package app.result;

import app.events.Action;

import app.metrics.util.MetricsUtils;

public final class DeleteSuccess implements Action {
  public final int deletedItemCount;

  public DeleteSuccess(int deletedItemCount) {
    this.deletedItemCount = deletedItemCount;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DeleteSuccess)) return false;
    DeleteSuccess deleteSuccess = (DeleteSuccess) other;
    if (this.deletedItemCount != deleteSuccess.deletedItemCount) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.deletedItemCount);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("DeleteSuccess(deletedItemCount=");
    // The helper appends the count and then the closing parenthesis. For example, a count of 3
    // gives DeleteSuccess(deletedItemCount=3).
    return MetricsUtils.appendIntAndString(sb, this.deletedItemCount, ")");
  }
}
