/*
 * Wraps another X509TrustManager and forwards client checks, server checks and the accepted-issuer
 * list to it unchanged, so any CertificateException the wrapped manager throws reaches the caller
 * as is.
 */
package ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** An X.509 trust manager that passes every check to the one it wraps. */
public final class SafeTrustManager implements X509TrustManager {
    /**
     * Never null-checked, so a null delegate makes every call throw NullPointerException.
     */
    private final X509TrustManager delegate;

    public SafeTrustManager(X509TrustManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
