/*
 * Sink contract: write moves byteCount bytes from an okio Buffer, and the sink also offers flush,
 * close and a Timeout; close and flush are redeclared without the checked IOException of Closeable
 * and Flushable.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface RecordSink extends Closeable, Flushable {
  @Override
  void close();

  @Override
  void flush();

  void write(long byteCount, Buffer buffer);

  Timeout timeout();
}
