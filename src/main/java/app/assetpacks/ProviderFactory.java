/*
 * Builds one of two objects from three providers, chosen by kind. Kind 0 calls all three
 * providers' get right away to build a new PackBundle; any other kind wraps the providers with
 * Wrapper.of into an UninstallProvider without calling get here.
 */
package app.assetpacks;

import app.common.ArgumentsHolder;
import app.core.Provider;
import app.core.Wrapper;
import tasks.UninstallProvider;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider otherProvider;

    public ProviderFactory(Provider first, Provider second, Provider other, int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.otherProvider = other;
    }

    @Override
    public final Object get() {
        Object result;
        result = null;
        switch (this.kind) {
            case 0x0: {
                // Argument order matters: the casts expect the first provider to yield a
                // PackageInfoHolder, the second a PackageVersionCache and the third an
                // ArgumentsHolder.
                result = new PackBundle((PackageInfoHolder) this.firstProvider.get(),
                        (PackageVersionCache) this.secondProvider.get(),
                        (ArgumentsHolder) this.otherProvider.get());
                break;
            }
            default: {
                result = new UninstallProvider(
                        Wrapper.of(this.firstProvider),
                        Wrapper.of(this.secondProvider),
                        Wrapper.of(this.otherProvider));
                break;
            }
        }
        return result;
    }
}
