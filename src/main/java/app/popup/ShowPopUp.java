package app.popup;

import popuptype.PopUpType;

/**
 * Gacha inventory action with no fields. Every ShowPopUp is equal to every other one and reports
 * the SAVE pop-up type in its hash and text.
 */
public final class ShowPopUp implements GachaInventoryAction {

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ShowPopUp)) return false;
    ShowPopUp showPopUp = (ShowPopUp) other;
    PopUpType cancelType = PopUpType.CANCEL;

    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is fixed to SAVE's hash, so all instances share it, which keeps it consistent with
    // equals returning true.
    return PopUpType.SAVE.hashCode();
  }

  @Override
  public final String toString() {
    return "ShowPopUp(type=" + PopUpType.SAVE + ")";
  }
}
