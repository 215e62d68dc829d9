package de.welnofen.util.example;

import java.io.File;
import java.io.IOException;

import de.welnofen.util.crypto.CryptoException;
import de.welnofen.util.crypto.EncryptionUtils;

/**
 * Example: encrypt a text into a file and decrypt it from there. Arguments: {@code FILE PASSPHRASE [TEXT]}.
 */
public final class EncryptionExample {

    private EncryptionExample() {
        // hidden constructor
    }

    /**
     * Encrypt TEXT into FILE when it is given, then decrypt FILE and print the text.
     *
     * @param args FILE PASSPHRASE [TEXT]
     * @throws IOException indicating a general io problem
     */
    public static void main(String[] args) throws IOException {
        File file = new File(args[0]);
        try {
            if (args.length > 2) {
                EncryptionUtils.encryptToFile(file, args[2], args[1]);
            }
            System.out.println(EncryptionUtils.decryptFromFile(file, args[1]));
        } catch (CryptoException e) {
            System.err.println(e.getMessage() + ": " + e.getCause());
            System.exit(1);
        }
    }
}
