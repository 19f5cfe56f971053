/*
 * Holds three Wrapper dependencies, all set once in the constructor and never reassigned.
 */
package tasks;

import app.core.Wrapper;

/**
 * Split-install object built from three lazily made dependencies.
 */
public final class UninstallProvider {
    public final Wrapper first;
    public final Wrapper second;
    public final Wrapper other;

    public UninstallProvider(Wrapper first, Wrapper second, Wrapper other) {
        this.first = first;
        this.second = second;
        this.other = other;
    }
}
