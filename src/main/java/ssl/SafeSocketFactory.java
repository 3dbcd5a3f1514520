/*
 * Builds a TLS SSLContext around the trust manager from TrustManagers.create and wraps that
 * context's socket factory, and each overridden method forwards unchanged to it. The private
 * constructor leaves create as the only way to get an instance, so the delegate always comes from
 * such a context.
 */
package ssl;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/** The socket factory of a TLS context that trusts what the system trusts. */
public final class SafeSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    private SafeSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static SafeSocketFactory create(Context context, SecureRandom random) throws GeneralSecurityException {
        // getInstance throws NoSuchAlgorithmException if no provider offers TLS, and init may
        // throw KeyManagementException; both reach the caller as the declared
        // GeneralSecurityException.
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null key managers let the installed providers supply their default. The single trust
        // manager decides which server chains are accepted, and the given random seeds the
        // context, with null meaning the default SecureRandom.
        tls.init(null, new TrustManager[] {TrustManagers.create(context)}, random);
        return new SafeSocketFactory(tls.getSocketFactory());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
