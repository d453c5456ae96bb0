/*
 * Provides an output stream that ignores written data but still rejects a null buffer or an
 * out-of-range slice.
 */
package app.bytes;

import java.io.OutputStream;

import com.google.common.base.Preconditions;

/** An output stream that discards every byte written to it. */
public final class NullOutputStream extends OutputStream {

  @Override
  public final void write(int b) {}

  @Override
  public final void write(byte[] buffer) {
    // getClass is called only to throw NullPointerException on a null buffer.
    buffer.getClass();
  }

  @Override
  public final void write(byte[] buffer, int offset, int length) {
    buffer.getClass();
    // Guava throws IndexOutOfBoundsException unless 0 <= offset <= offset + length <=
    // buffer.length. Offset 4 with length 8 on a 10-byte array gives end 12, which throws.
    Preconditions.checkPositionIndexes(offset,  length + offset, buffer.length);
  }

  @Override
  public final String toString() {
    return "ByteStreams.nullOutputStream()";
  }
}
