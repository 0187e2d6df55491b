/*
 * Output stream that discards every byte and only adds up how many were written in byteCount.
 */
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
  public long byteCount = 0;

  @Override
  public void write(int b) {
    ++byteCount;
  }

  @Override
  public void write(byte[] b) {
    byteCount += b.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // The off + len >= 0 check catches int overflow: off 1 with len Integer.MAX_VALUE wraps to a
    // negative sum and throws.
    if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
      byteCount += len;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
}
