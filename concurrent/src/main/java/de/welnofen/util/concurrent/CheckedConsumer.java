/*
 * Functional consumer whose accept may throw the checked exception type X, which
 * java.util.function.Consumer cannot declare.
 */
package de.welnofen.util.concurrent;

@FunctionalInterface
public interface CheckedConsumer<T, X extends Throwable> {
    void accept(T value) throws X;
}
