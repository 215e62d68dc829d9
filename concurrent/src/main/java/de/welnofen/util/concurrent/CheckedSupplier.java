/*
 * Functional supplier whose get may throw a declared exception of type X, so callers must handle
 * it.
 */
package de.welnofen.util.concurrent;

@FunctionalInterface
public interface CheckedSupplier<S, X extends Throwable> {

    S get() throws X;

}
