package app.bytes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import com.google.common.primitives.Ints;

/**
 * Provides utility methods for working with byte arrays and I/O streams.
 */
public abstract class StreamToBytes {

  static {
    new NullOutputStream();
  }

  /**
   * Returns a byte array containing bytes read from the input chunks, removing the chunks from
   * the deque. The final chunk may be only partially filled.
   */
  public static byte[] joinChunks(ArrayDeque<byte[]> chunks, int totalLen) {
    // An empty deque gives an empty array whatever totalLen says.
    if (chunks.isEmpty()) {
      return new byte[0];
    }

    // The chunks must hold at least totalLen bytes in all, or remove() throws
    // NoSuchElementException.
    byte[] b = chunks.remove();
    if (b.length == totalLen) {
      // there was only one byte array with totalLen bytes input, so just return it.
      return b;
    }

    int remaining = totalLen - b.length;
    // Pads or truncates the first chunk to totalLen; a 128-byte first chunk with totalLen 50 gives
    // 50 bytes and skips the loop.
    byte[] result = Arrays.copyOf(b, totalLen);
    int offset = b.length;

    while (remaining > 0) {
      b = chunks.remove();
      // Only the last chunk is partly filled, so it copies just the bytes still missing.
      int c = Math.min(remaining, b.length);
      System.arraycopy(b, 0, result, offset, c);
      offset += c;
      remaining -= c;
    }
    return result;
  }

  /**
   * Reads all bytes from an input stream into a byte array.
   * Does not close the stream.
   *
   * @param in the input stream to read from
   * @return a byte array containing all the bytes from the stream
   * @throws IOException if an I/O error occurs
   */
  public static byte[] readStreamBytes(InputStream in) throws IOException {
    ArrayDeque<byte[]> chunks = new ArrayDeque<byte[]>(20);

    // start with the standard buffer size
    int bufSize = 8192;
    // but never start with a chunk smaller than 128 bytes
    bufSize = Math.min(bufSize, Math.max(128, Integer.highestOneBit(0) * 2));
    int totalLen = 0;
    // Chunks start at 128 bytes, since highestOneBit(0) is 0, then grow 128, 512, 2048, 8192,
    // 16384 and so on. The total is capped at 0x7FFFFFF7, Integer.MAX_VALUE - 8.
    while (totalLen < 0x7FFFFFF7) {
      // The last chunk is shortened so the total never passes the cap.
      int nextChunkSize = Math.min(bufSize, 0x7FFFFFF7 - totalLen);
      byte[] b = new byte[nextChunkSize];
      chunks.add(b);
      int off = 0;
      while (off < nextChunkSize) {
        // A read may return fewer bytes than asked, so the inner loop keeps filling this chunk.
        int bytesRead = in.read(b, off, nextChunkSize - off);
        if (bytesRead == -1) {
          return joinChunks(chunks, totalLen);
        }
        off += bytesRead;
        totalLen += bytesRead;
      }
      // grow the next chunk four-fold while it is small, then double it
      bufSize = Ints.saturatedCast((long) bufSize * (bufSize < 4096 ? 4 : 2));
    }

    // read the last byte to see if EOF was reached
    if (in.read() == -1) {
      // At the cap, one more byte is read; it is consumed, and if one exists the error below is
      // thrown.
      return joinChunks(chunks, 0x7FFFFFF7);
    }

    // we reached the max size
    throw new OutOfMemoryError("input is too large to fit in a byte array");
  }

}
