package widgets;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The last id given out, kept atomic so threads can update it.
 */
public final class TranslationState {
    public final AtomicInteger lastViewId = new AtomicInteger(0);
}
