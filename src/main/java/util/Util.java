package util;

import java.util.TimeZone;

public final class Util {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT");
}
