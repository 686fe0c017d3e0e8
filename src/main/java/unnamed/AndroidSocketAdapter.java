/*
 * Adapts an SSLSocket on Android through the platform SSLSockets API. It checks whether a socket
 * is supported, turns on session tickets, sets the ALPN protocol list, and reads back the
 * negotiated protocol.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Both a null and an empty protocol string are returned as null.
        String applicationProtocol = sslSocket.getApplicationProtocol();
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean isTlsAvailable() {
        PlatformConfig platform = PlatformConfig.INSTANCE;
        return DefaultByteValue.isAvailable();
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List list) throws IOException {
        try {
            // Tickets are enabled before the parameters are changed. An IllegalArgumentException
            // from either step is rethrown as an IOException, so callers handle a single exception
            // type.
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            PlatformConfig platform = PlatformConfig.INSTANCE;
            // The list is converted by DefaultByteValue.protocolNames, and the whole parameter
            // object is written back to the socket so the change takes effect.
            sslParameters.setApplicationProtocols((String[]) DefaultByteValue.protocolNames(list).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }
}
