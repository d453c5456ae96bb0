/*
 * Holds the text and current value shown in one profile summary row, together with the item type
 * the row stands for, and writes out value equality, hashing and text form by hand.
 */
package app.ui.profile

import app.ui.profile.ProfileItemType

public class ProfileSummaryItemState(
    public val title: String,
    public val description: String,
    public val currentValue: String?,
    public final val type: ProfileItemType,
) {

    /**
     * Two states are equal only when all four fields match; currentValue is compared with ==, so
     * two null values count as equal.
     */
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else if (other !is ProfileSummaryItemState) {
            return false;
        } else {
            val state: ProfileSummaryItemState = other;
            if (!(this.title == state.title)) {
                return false;
            } else if (!(this.description == state.description)) {
                return false;
            } else if (!(this.currentValue == state.currentValue)) {
                return false;
            } else {
                return this.type == state.type;
            }
        }
    }

    public override fun hashCode(): Int {
        // The fields are folded as ((title × 31 + description) × 31 + valueHash) × 31 + typeHash,
        // and Int overflow simply wraps.
        val result: Int = (this.title.hashCode() * 31 + this.description.hashCode()) * 31;
        val value: String? = this.currentValue;
        val valueHash: Int;
        // A null currentValue adds 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        val typeHash: Int = this.type.hashCode();
        return (result + valueHash) * 31 + typeHash;
    }

    public override fun toString(): String {
        val builder: StringBuilder = StringBuilder();
        builder.append("ProfileSummaryItemState(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", currentValue=");
        // A null currentValue is appended as the text "null".
        builder.append(this.currentValue);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
