package platform;

/** The one platform object of the process. */
public final class PlatformHolder {
    public static final PlatformHolder instance = new PlatformHolder();
}
