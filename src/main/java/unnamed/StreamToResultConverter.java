package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Casts the input to InputStream, passes it to StreamReaders.read and wraps the result. A
 * non-stream input throws ClassCastException, and read errors propagate as IOException.
 */
public final class StreamToResultConverter implements ResultConverter {
  public final StreamSource source;

  @Override
  public final FutureResult convert(Object inputObj) throws IOException {
    InputStream input = (InputStream) inputObj;
    FutureResult success = ResultUtils.wrap(StreamReaders.read(input));
    return success;
  }

  public StreamToResultConverter(StreamSource source) {
    this.source = source;
  }
}
