/*
 * Source of objects, asked through get.
 */
package app.core;

/**
 * Supplies an object on each get().
 */
public interface Provider {
    Object get();
}
