package de.welnofen.util.crypto;

/**
 * Checked exception signalling that an encryption or decryption failed.
 */
public class CryptoException extends Exception {

    /**
     * Create the exception.
     *
     * @param message the detail message
     * @param cause the exception coming from the crypto engine
     */
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
