package de.welnofen.util.crypto;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Symmetrical Java encryption that plays symmetrically with Java decryption.
 */
public final class EncryptionUtils {
    private static final String ALGORITHM = "AES";
    private static final String TEXT_ENCODING = "UTF-8";
    private static final int KEYSIZE = 256;
    private static final int ITERATIONS = 65536;

    /**
     * The salt used to derive the key from the passphrase. Replace with your own value.
     */
    // @formatter:off
    private static final byte[] SALT = {
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
    };
    // @formatter:on

    private static boolean initialized;
    private static SecretKeyFactory secretKeyFactory;

    private EncryptionUtils() {
        // hidden constructor
    }

    private static synchronized void lazyInit() {
        try {
            if (!initialized) {
                Security.addProvider(new BouncyCastleProvider());
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                initialized = true;
            }
        } catch (NoSuchAlgorithmException e) {
            // should never happen
            throw new CryptoRuntimeException(e);
        }
    }

    /**
     * Encrypt the passed text with AES 256.
     *
     * @param passphrase the passphrase to create the key with
     * @param text the text to encrypt
     * @return an {@link EncryptionContainer} containing the encrypted data and the initialisation vector
     * @throws CryptoException exceptions coming from the crypto engine not expected to happen
     */
    public static EncryptionContainer encryptString(String passphrase, String text) throws CryptoException {
        try {
            return encryptData(passphrase, text.getBytes(TEXT_ENCODING));
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException("Encryption failed", e);
        }
    }

    /**
     * Encrypt the passed data with AES 256.
     *
     * @param passphrase the passphrase to create the key with
     * @param data the data to encrypt
     * @return an {@link EncryptionContainer} containing the encrypted data and the initialisation vector
     * @throws CryptoException exceptions coming from the crypto engine not expected to happen
     */
    public static EncryptionContainer encryptData(String passphrase, byte[] data) throws CryptoException {
        lazyInit();
        try {
            SecretKey secret = getSecretKey(passphrase);

            /* Encrypt the message. */
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret);
            AlgorithmParameters params = cipher.getParameters();
            byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
            byte[] ciphertext = cipher.doFinal(data);

            return new EncryptionContainer(iv, ciphertext);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException
                | InvalidParameterSpecException | IllegalBlockSizeException | BadPaddingException e) {
            throw new CryptoException("Encryption failed", e);
        }
    }

    /**
     * Decrypt the passed text with AES 256.
     *
     * @param passphrase the passphrase to create the key with
     * @param container container with the encrypted data and the initialisation vector
     * @return the String with the decrypted data
     * @throws CryptoException exception if the decryption failed
     */
    public static String decryptToString(String passphrase, EncryptionContainer container) throws CryptoException {
        return decryptToString(passphrase, container.getData(), container.getIv());
    }

    /**
     * Decrypt the passed data with AES 256.
     *
     * @param passphrase the passphrase to create the key with
     * @param data the encrypted data
     * @param iv the initialisation vector
     * @return the String with the decrypted data
     * @throws CryptoException exception if the decryption failed
     */
    public static String decryptToString(String passphrase, byte[] data, byte[] iv) throws CryptoException {
        lazyInit();
        try {
            /* Decrypt the message, given the derived key and initialization vector. */
            SecretKey secret = getSecretKey(passphrase);

            Cipher cipher = Cipher.getInstance(ALGORITHM + "/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));
            return new String(cipher.doFinal(data), TEXT_ENCODING);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException
                | InvalidAlgorithmParameterException e) {
            throw new CryptoException("Decryption failed", e);
        }
    }

    private static SecretKey getSecretKey(String passphrase) throws InvalidKeySpecException {
        /* Use a KeyFactory to derive the corresponding key from the passphrase. */
        KeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), SALT, ITERATIONS, KEYSIZE);
        SecretKey generated = secretKeyFactory.generateSecret(keySpec);
        return new SecretKeySpec(generated.getEncoded(), ALGORITHM);
    }

    /**
     * Encrypt the passed text with AES 256 and store it in a File object.
     *
     * @param file the file to store the data in
     * @param text the text to encrypt
     * @param passphrase the passphrase to create the key with
     * @throws CryptoException exceptions coming from the crypto engine not expected to happen
     * @throws IOException indicating a general io problem
     */
    public static void encryptToFile(File file, String text, String passphrase)
            throws CryptoException, IOException {
        EncryptionContainer container = encryptString(passphrase, text);
        container.writeToFile(file);
    }

    /**
     * Decrypt the passed text with AES 256 if it was stored in the passed File object.
     *
     * @param file the file to read the data from
     * @param passphrase the passphrase to create the key with
     * @return the String with the decrypted data
     * @throws CryptoException exceptions coming from the crypto engine not expected to happen
     * @throws IOException indicating a general io problem
     */
    public static String decryptFromFile(File file, String passphrase) throws CryptoException, IOException {
        EncryptionContainer container = EncryptionContainer.readFromFile(file);
        return decryptToString(passphrase, container);
    }
}
