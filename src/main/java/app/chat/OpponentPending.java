/*
 * Represents a placeholder chat row keyed only by its updatedAt timestamp: the constructor derives
 * a label that serves as the id, fixes an empty message and the NORMAL origin type, and the
 * subtitle, grade, count, extra and neighbouring message-info accessors all return null. Equality,
 * hashing and toString read updatedAt alone, so two placeholders built with the same value are
 * interchangeable, id included.
 */
package app.chat;

import app.avatar.state.AvatarState;

import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.contents.model.Rapport;

public final class OpponentPending extends ChatItem {
    public final String description;
    public final String label;
    public final Chat.OriginType originType;
    public final double updatedAt;

    public OpponentPending(double updatedAt) {
        this.updatedAt = updatedAt;
        // The label embeds the double as Java prints it, so updatedAt 1500.0 gives
        // "OpponentPending1500.0"; equal timestamps therefore give equal ids.
        this.label = "OpponentPending" + updatedAt;
        this.description = "";
        this.originType = Chat.OriginType.NORMAL;
    }

    @Override // app.chat.ChatMessage
    public final String getId() {
        return this.label;
    }

    @Override // app.chat.ChatMessage
    public final String getMessage() {
        return this.description;
    }

    @Override // app.chat.ChatMessage
    public final MessageInfo getNextMessageInfo() {
        return null;
    }

    @Override // app.chat.ChatMessage
    public final MessageInfo getPreviousMessageInfo() {
        return null;
    }

    @Override // app.chat.ChatMessage
    public final double getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpponentPending)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below so equal objects hash alike.
        return Double.compare(this.updatedAt, ((OpponentPending) obj).updatedAt) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.updatedAt);
    }

    @Override // app.chat.ChatItem
    public final String getSubtitle() {
        return null;
    }

    @Override // app.chat.ChatItem
    public final Chat.OriginType getOriginType() {
        return this.originType;
    }

    @Override // app.chat.ChatItem
    public final Rapport.Grade getGrade() {
        return null;
    }

    @Override // app.chat.ChatItem
    public final Integer getCount() {
        return null;
    }

    @Override // app.chat.ChatItem
    public final AvatarState getExtra() {
        return null;
    }

    @Override
    public final String toString() {
        return "OpponentPending(updatedAt=" + this.updatedAt + ")";
    }
}
