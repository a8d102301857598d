// Stand-in for the ad SDK's ad error (code, message, cause) and its factory: not the real SDK.
package mobileads;

public final class AdErrors {
    public final int code;
    public final String message;
    public final AdErrors cause;

    private AdErrors(int code, String message, AdErrors cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static AdErrors create(int code, String message, AdErrors cause) {
        return new AdErrors(code, message, cause);
    }
}
