/*
 * Lists operating system kinds as a proto ProtoEnum, where UNKNOWN_OS is 0 and getNumber returns
 * each constant's number.
 */
package app.messaging2;

public enum OsType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    OsType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
