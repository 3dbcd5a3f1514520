package tlsplatform;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** The TLS platform the HTTP client runs on. */
public final class TlsPlatform {
    public static final TlsPlatform INSTANCE = new TlsPlatform();

    /** The certificate chain cleaner: the trust manager's accepted issuers. */
    public X509Certificate[] buildCleaner(X509TrustManager trustManager) {
        return trustManager.getAcceptedIssuers();
    }
}
