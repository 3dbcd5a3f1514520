/*
 * An immutable snapshot of a ClientBuilder. The constructor copies each builder field once, so
 * changing the builder afterwards leaves an existing Client's values alone, though the protocols
 * list and the other objects are the same references the builder held.
 */
package okclient;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** An HTTP client with the builder's settings. */
public final class Client {
    public final components.SharedComponent connectionPool;
    public final boolean retryOnFailure;
    public final List protocols;
    public final int readTimeout;
    public final int writeTimeout;
    public final int connectTimeout;
    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;
    public final Object certificateChainCleaner;

    /**
     * Takes the builder's values as they are, with no defaults or checks, so a null or zero in the
     * builder stays null or zero here.
     */
    public Client(ClientBuilder builder) {
        connectionPool = builder.connectionPool;
        retryOnFailure = builder.retryOnFailure;
        protocols = builder.protocols;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        connectTimeout = builder.connectTimeout;
        sslSocketFactory = builder.sslSocketFactory;
        trustManager = builder.trustManager;
        certificateChainCleaner = builder.certificateChainCleaner;
    }
}
