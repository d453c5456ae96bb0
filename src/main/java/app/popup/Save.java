/*
 * Gachainventory action that carries one favourite flag. Equality, hashing and toString are based
 * only on that flag, so two Save values with the same flag are equal.
 */
package app.popup;

public final class Save implements GachaInventoryAction {
  public final boolean isFavorite;

  public Save(boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Save)) return false;
    Save save = (Save) other;
    if (this.isFavorite != save.isFavorite) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(this.isFavorite);
  }

  @Override
  public final String toString() {
    return "Save(isFavorite=" + this.isFavorite + ")";
  }
}
