package ssl;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustManagers {
    private TrustManagers() {}

    /** The system's X.509 trust manager. */
    public static SafeTrustManager create(Context context) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return new SafeTrustManager((X509TrustManager) manager);
            }
        }
        throw new GeneralSecurityException("No X509TrustManager");
    }
}
