/*
 * Stand-in for the OAID holder of the device-identifier SDK the app reaches as ih.c_2 (the SDK is
 * not known and not served). Field a holds the OAID once that SDK has read it; nothing reads one
 * here, so it stays empty (null) and RequestInterceptor falls back to the app's own unique id.
 */
package ih;

public final class c_2 {

    public static volatile String a;

    private c_2() {
    }
}
