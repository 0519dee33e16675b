package android.app;

import java.security.GeneralSecurityException;

/**
 * Transforms byte arrays in both directions.
 */
public interface BytesCipher {

  /**
   * Encrypt input bytes and return the ciphertext.
   */
  byte[] encrypt(byte[] input) throws GeneralSecurityException;

  /**
   * Decrypt input bytes and return the clear text.
   */
  byte[] decrypt(byte[] input) throws GeneralSecurityException;
}
