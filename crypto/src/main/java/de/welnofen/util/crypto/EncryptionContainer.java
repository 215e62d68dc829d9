package de.welnofen.util.crypto;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Encrypted data together with the initialisation vector it was encrypted with.
 */
public final class EncryptionContainer {
    private final byte[] iv;
    private final byte[] data;

    /**
     * Create a container.
     *
     * @param iv the initialisation vector
     * @param data the encrypted data
     */
    public EncryptionContainer(byte[] iv, byte[] data) {
        this.iv = iv;
        this.data = data;
    }

    /**
     * @return the initialisation vector
     */
    public byte[] getIv() {
        return iv;
    }

    /**
     * @return the encrypted data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Store the initialisation vector and the encrypted data, each preceded by its length, in the passed file.
     *
     * @param file the file to store the data in
     * @throws IOException indicating a general io problem
     */
    public void writeToFile(File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(iv.length);
            out.write(iv);
            out.writeInt(data.length);
            out.write(data);
        }
    }

    /**
     * Read a container from a file written by {@link #writeToFile(File)}.
     *
     * @param file the file to read the data from
     * @return the container with the initialisation vector and the encrypted data
     * @throws IOException indicating a general io problem, an {@link java.io.EOFException} if the file ends early
     */
    public static EncryptionContainer readFromFile(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] iv = new byte[in.readInt()];
            in.readFully(iv);
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new EncryptionContainer(iv, data);
        }
    }
}
