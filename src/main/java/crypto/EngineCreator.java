package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

/** Creates a Cipher for an algorithm from a given provider. */
public final class EngineCreator {
    public Object create(String algorithm, Provider provider) throws GeneralSecurityException {
        return Cipher.getInstance(algorithm, provider);
    }
}
