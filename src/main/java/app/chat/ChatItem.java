/*
 * Abstract chat list entry adding to ChatItemBase five accessors for count, avatar state, grade,
 * origin type and subtitle; an implementation may return null from any of them.
 */
package app.chat;

import app.avatar.state.AvatarState;

import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.contents.model.Rapport;

public abstract class ChatItem extends ChatItemBase {
    public abstract Integer getCount();

    public abstract AvatarState getExtra();

    public abstract Rapport.Grade getGrade();

    public abstract Chat.OriginType getOriginType();

    public abstract String getSubtitle();
}
