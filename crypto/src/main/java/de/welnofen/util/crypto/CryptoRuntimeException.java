package de.welnofen.util.crypto;

/**
 * Unchecked exception signalling that the crypto engine lacks something it should always have.
 */
public class CryptoRuntimeException extends RuntimeException {

    /**
     * Create the exception.
     *
     * @param cause the exception coming from the crypto engine
     */
    public CryptoRuntimeException(Throwable cause) {
        super(cause);
    }
}
