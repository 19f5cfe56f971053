package time;

import core.CompanionObject;

public final class DurationDefaults {
    public static final CompanionObject instance = new CompanionObject();
}
