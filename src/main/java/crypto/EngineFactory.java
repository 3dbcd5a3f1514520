package crypto;

import java.security.GeneralSecurityException;

/** Gives a crypto engine for an algorithm. */
public interface EngineFactory {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
