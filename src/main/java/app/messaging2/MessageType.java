/*
 * Lists message kinds as a Firebase proto ProtoEnum, where each constant's number, from 0 for
 * UNKNOWN to 3, is what getNumber reports.
 */
package app.messaging2;

public enum MessageType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
