/*
 * Stand-in for Share2 (not served; obfuscated pi.d_2 in the app): ShareIntentHelper. See the class comment.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Share2 (com.github.baishixian:Share2, not served; the code also calls it
 * {@code pi.d_2}): shares a file through the system share sheet — an {@link Intent#ACTION_SEND}
 * with the file as {@link Intent#EXTRA_STREAM}, in a chooser with the builder's title.
 */
public final class ShareIntentHelper {

    private final Builder mBuilder;

    public ShareIntentHelper(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Opens the share sheet; does nothing without a file.
     */
    public void share() {
        if (mBuilder.fileUri == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mBuilder.mimeType != null ? mBuilder.mimeType : "*/*");
        send.putExtra(Intent.EXTRA_STREAM, mBuilder.fileUri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, mBuilder.title);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mBuilder.activity.startActivity(chooser);
    }

    /**
     * What to share, set through its fields.
     */
    public static final class Builder {

        final Activity activity;

        /** MIME type of the file, e.g. "*&#47;*". */
        public String mimeType;

        /** The file, usually a FileProvider content Uri. */
        public Uri fileUri;

        /** Title of the share sheet. */
        public CharSequence title;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }
}
