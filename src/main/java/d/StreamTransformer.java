/*
 * One operation that reads from one stream and writes to another.
 */
package d;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamTransformer {
    void transform(InputStream in, OutputStream out);
}
