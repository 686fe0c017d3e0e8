/*
 * Wraps a factory and builds the real socket adapter only when first given a socket the factory
 * accepts. It then caches that adapter and sends protocol queries and TLS setup to it. Until an
 * adapter exists, calls for sockets the factory rejects do nothing, or return null.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory factory;
    /**
     * Null until the first accepted socket; after that it is fixed for this instance.
     */
    public SocketAdapter delegate;

    @Override // unnamed.SocketAdapter
    public final boolean isSupported(SSLSocket sSLSocket) {
        return this.factory.matches(sSLSocket);
    }

    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(sSLSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.factory = socketAdapterFactory;
    }

    @Override // unnamed.SocketAdapter
    public final boolean supportsAlpn() {
        // Returns true without consulting the factory or the delegate.
        return true;
    }

    @Override // unnamed.SocketAdapter
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        SocketAdapter delegate = getDelegate(sSLSocket);
        if (delegate != null) {
            delegate.configureTlsExtensions(sSLSocket, str, list);
        }
    }

    /**
     * Synchronized so that concurrent first calls create at most one delegate. Once the delegate
     * is set, it is returned for every socket, even one the factory would reject.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.factory.matches(sSLSocket)) {
            this.delegate = this.factory.create(sSLSocket);
        }
        return this.delegate;
    }
}
