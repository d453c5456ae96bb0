/*
 * Enumerates message events as a Firebase proto ProtoEnum, where getNumber returns each constant's
 * fixed number, starting at 0.
 */
package app.messaging2;

public enum MessageEvent implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    MessageEvent(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
