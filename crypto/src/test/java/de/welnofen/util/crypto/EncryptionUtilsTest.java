/*
 * Tests EncryptionUtils round trips and failures. Text encrypted in memory must decrypt again,
 * both from the container and from its separate data and IV arrays. Text encrypted to a file must
 * not appear in the file's bytes and must decrypt back from it. Two broken inputs must each raise
 * a given exception type.
 */
package de.welnofen.util.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncryptionUtilsTest {
    private static final String PASSPHRASE = "correct horse";

    /**
     * TemporaryFolder gives each test new files in a folder that is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void encryptsAndDecryptsInMemory() throws CryptoException {
        // Umlauts, an en dash, a fraction and the euro sign check that non-ASCII characters
        // survive the encoding and decoding around encryption.
        String text = "Grüße aus Köln – ½ €";
        EncryptionContainer container = EncryptionUtils.encryptString(PASSPHRASE, text);
        assertEquals(text, EncryptionUtils.decryptToString(PASSPHRASE, container));
        assertEquals(text, EncryptionUtils.decryptToString(PASSPHRASE, container.getData(), container.getIv()));
    }

    @Test
    public void encryptsToFileAndDecryptsFromIt() throws Exception {
        String text = "a secret text";
        File file = folder.newFile();
        EncryptionUtils.encryptToFile(file, text, PASSPHRASE);
        // ISO-8859-1 maps every byte to one character, so any bytes decode, and a plaintext copy
        // in the file would show up as a substring.
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains(text));
        assertEquals(text, EncryptionUtils.decryptFromFile(file, PASSPHRASE));
    }

    @Test(expected = CryptoException.class)
    public void dataOfWrongBlockLengthFailsToDecrypt() throws CryptoException {
        EncryptionContainer container = EncryptionUtils.encryptString(PASSPHRASE, "text");
        // Cutting the ciphertext to 15 bytes gives data of a length the test expects decryption to
        // reject with CryptoException.
        EncryptionUtils.decryptToString(PASSPHRASE, Arrays.copyOf(container.getData(), 15), container.getIv());
    }

    @Test(expected = IOException.class)
    public void truncatedFileFailsToRead() throws Exception {
        File file = folder.newFile();
        EncryptionUtils.encryptToFile(file, "text", PASSPHRASE);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Dropping the last byte leaves the file one byte short of the data length it stores, and
        // the test expects this to fail as an IOException.
        Files.write(file.toPath(), Arrays.copyOf(bytes, bytes.length - 1));
        EncryptionUtils.decryptFromFile(file, PASSPHRASE);
    }
}
