/*
 * Stand-in for a Walle / VasDolly style channel reader (reached as channel.ChannelReader), which
 * reads the channel a release packer writes into the APK's signing block. Builds made here carry
 * no such block, so there is no channel: null.
 */
package channel;

import android.content.Context;

public final class ChannelReader {

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
