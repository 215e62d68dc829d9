/*
 * Tests that lambdas and method references can implement CheckedSupplier and CheckedConsumer. A
 * supplied value goes into a consumer, and an IOException thrown inside get or accept reaches the
 * caller with its message intact.
 */
package de.welnofen.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CheckedFunctionalInterfacesTest {

    @Test
    public void lambdasPassValuesAndThrowCheckedExceptions() throws IOException {
        List<String> accepted = new ArrayList<>();
        CheckedSupplier<String, IOException> supplier = () -> "value";
        // List.add returns a boolean, which the consumer discards, so the method reference still
        // fits accept.
        CheckedConsumer<String, IOException> consumer = accepted::add;
        consumer.accept(supplier.get());
        assertEquals(Collections.singletonList("value"), accepted);

        CheckedSupplier<String, IOException> failingSupplier = () -> {
            throw new IOException("get");
        };
        CheckedConsumer<String, IOException> failingConsumer = value -> {
            throw new IOException(value);
        };
        try {
            failingSupplier.get();
            // fail() is reached only if get returned normally instead of throwing.
            fail();
        } catch (IOException expected) {
            assertEquals("get", expected.getMessage());
        }
        try {
            failingConsumer.accept("accept");
            fail();
        } catch (IOException expected) {
            assertEquals("accept", expected.getMessage());
        }
    }
}
