package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/** Opens the connection of a registration request. */
public final class ConnectionFactory {
    public URLConnection open(URL url) throws IOException {
        return url.openConnection();
    }
}
