package randomness;

import java.security.SecureRandom;

/** A SecureRandom without a seed source: seeds are to be filled with nextBytes. */
public final class SeedlessRandom extends SecureRandom {
    @Override
    public byte[] generateSeed(int numBytes) {
        throw new UnsupportedOperationException("No seed source");
    }
}
