/*
 * Declares one byte-array transform that takes an extra int and may throw
 * GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface StreamingCipher {
    byte[] crypt(byte[] data, int i) throws GeneralSecurityException;
}
