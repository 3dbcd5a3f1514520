package ssl;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustManagers {
    private TrustManagers() {}

    /** The system's X.509 trust manager. */
    public static SafeTrustManager create(Context context) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // The default factory's one trust manager is the X.509 one.
        return new SafeTrustManager((X509TrustManager) factory.getTrustManagers()[0]);
    }
}
