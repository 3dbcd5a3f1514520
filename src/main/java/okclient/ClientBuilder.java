/*
 * Mutable settings that the Client constructor reads once; retryOnFailure starts true, and every
 * other field starts at Java's null or zero until a caller sets it.
 */
package okclient;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** The settings an HTTP client is built from. */
public final class ClientBuilder {
    public components.SharedComponent connectionPool;
    public boolean retryOnFailure = true;
    public List protocols;
    public int readTimeout;
    public int writeTimeout;
    public int connectTimeout;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public Object certificateChainCleaner;
}
