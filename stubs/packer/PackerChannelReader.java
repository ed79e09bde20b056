/*
 * Stand-in for a PackerNg style channel reader (reached as packer.PackerChannelReader), which
 * reads the channel a release packer appends to the APK. Builds made here carry none, so there is
 * no channel: null.
 */
package packer;

import android.content.Context;

public final class PackerChannelReader {

    private PackerChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
