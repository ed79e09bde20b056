/*
 * Wraps the dialog_choice_timbre layout in an object whose fields point at its views, so code
 * using the dialog reads them as fields. inflate creates the hierarchy and calls bind. bind
 * resolves the required child views in a fixed order and aborts with a NullPointerException naming
 * the first ID it cannot find; otherwise it passes the root and children to the constructor, which
 * just stores them. Field names do not always follow the declared types: textView10 and
 * choiceConfirm are ImageView fields. The searched IDs also differ from field names, for example
 * rcvEmo fills emojiList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogChoiceTimbreBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ShapeConstraintLayout, so it
     * throws ClassCastException for any other root type.
     */
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final CheckBox favoriteCheckbox;
    @NonNull
    public final EditText searchEdit;
    /**
     * GifImageView comes from the pl.droidsonroids.gif library; it is an ImageView that can play
     * animated GIFs.
     */
    @NonNull
    public final GifImageView gifImage;
    @NonNull
    public final ImageView imageView22;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView searchCloseImage;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final RecyclerView emojiList;
    @NonNull
    public final ShapeRecyclerView timbreList;
    @NonNull
    public final RecyclerView timbreTypeList;
    @NonNull
    public final ShapeConstraintLayout bottomLayout;
    @NonNull
    public final ShapeConstraintLayout layout7;
    @NonNull
    public final ShapeView tempBackground;
    /**
     * Typed and looked up as ImageView despite the name, so a TextView carrying this ID in the
     * layout would make bind fail its cast.
     */
    @NonNull
    public final ImageView textView10;
    @NonNull
    public final ShapeTextView choiceCancel;
    @NonNull
    public final ImageView choiceConfirm;
    @NonNull
    public final ImageView compositionIcon;
    @NonNull
    public final ShapeTextView searchButton;
    @NonNull
    public final TextView voiceName;

    public DialogChoiceTimbreBinding(
            @NonNull ShapeConstraintLayout rootLayout,
            @NonNull CheckBox favoriteCheckbox,
            @NonNull EditText searchEdit,
            @NonNull GifImageView gifImage,
            @NonNull ImageView imageView22,
            @NonNull ImageView closeImage,
            @NonNull ImageView searchCloseImage,
            @NonNull ImageView voiceIcon,
            @NonNull RecyclerView emojiList,
            @NonNull ShapeRecyclerView timbreList,
            @NonNull RecyclerView timbreTypeList,
            @NonNull ShapeConstraintLayout bottomLayout,
            @NonNull ShapeConstraintLayout layout7,
            @NonNull ShapeView tempBackground,
            @NonNull ImageView textView10,
            @NonNull ShapeTextView choiceCancel,
            @NonNull ImageView choiceConfirm,
            @NonNull ImageView compositionIcon,
            @NonNull ShapeTextView searchButton,
            @NonNull TextView voiceName
    ) {
        this.rootLayout = rootLayout;
        this.favoriteCheckbox = favoriteCheckbox;
        this.searchEdit = searchEdit;
        this.gifImage = gifImage;
        this.imageView22 = imageView22;
        this.closeImage = closeImage;
        this.searchCloseImage = searchCloseImage;
        this.voiceIcon = voiceIcon;
        this.emojiList = emojiList;
        this.timbreList = timbreList;
        this.timbreTypeList = timbreTypeList;
        this.bottomLayout = bottomLayout;
        this.layout7 = layout7;
        this.tempBackground = tempBackground;
        this.textView10 = textView10;
        this.choiceCancel = choiceCancel;
        this.choiceConfirm = choiceConfirm;
        this.compositionIcon = compositionIcon;
        this.searchButton = searchButton;
        this.voiceName = voiceName;
    }

    @NonNull
    public static DialogChoiceTimbreBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds the success path. Every lookup that comes back null uses break
        // to leave it, landing on the exception below with id still set to that lookup's ID. With
        // nineteen lookups in a row, a layout missing both etSearch and ivClose reports only
        // etSearch, the one checked first.
        missingId:
        {
            id = R.id.cbFavorite;
            // findChildViewById scans the root's children and their descendants for the ID, never
            // the root itself, and returns null when none matches.
            CheckBox favoriteCheckbox = ViewBindings.findChildViewById(rootView, R.id.cbFavorite);
            if (favoriteCheckbox == null) {
                break missingId;
            }
            id = R.id.etSearch;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, R.id.etSearch);
            if (searchEdit == null) {
                break missingId;
            }
            id = R.id.gifImageView;
            GifImageView gifImage = ViewBindings.findChildViewById(rootView, R.id.gifImageView);
            if (gifImage == null) {
                break missingId;
            }
            id = R.id.imageView22;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, R.id.imageView22);
            if (imageView22 == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.ivSearchClose;
            ImageView searchCloseImage = ViewBindings.findChildViewById(rootView, R.id.ivSearchClose);
            if (searchCloseImage == null) {
                break missingId;
            }
            id = R.id.ivVoiceIcon;
            ImageView voiceIcon = ViewBindings.findChildViewById(rootView, R.id.ivVoiceIcon);
            if (voiceIcon == null) {
                break missingId;
            }
            id = R.id.rcvEmo;
            RecyclerView emojiList = ViewBindings.findChildViewById(rootView, R.id.rcvEmo);
            if (emojiList == null) {
                break missingId;
            }
            id = R.id.rcv_timbre_list;
            // The field type is ShapeRecyclerView, while rcv_timbre_type below is a plain
            // RecyclerView. Each assignment casts the found view to its declared type.
            ShapeRecyclerView timbreList = ViewBindings.findChildViewById(rootView, R.id.rcv_timbre_list);
            if (timbreList == null) {
                break missingId;
            }
            id = R.id.rcv_timbre_type;
            RecyclerView timbreTypeList = ViewBindings.findChildViewById(rootView, R.id.rcv_timbre_type);
            if (timbreTypeList == null) {
                break missingId;
            }
            id = R.id.sclBottomView;
            ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.sclBottomView);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.shapeConstraintLayout7;
            ShapeConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, R.id.shapeConstraintLayout7);
            if (layout7 == null) {
                break missingId;
            }
            id = R.id.svTempBg;
            ShapeView tempBackground = ViewBindings.findChildViewById(rootView, R.id.svTempBg);
            if (tempBackground == null) {
                break missingId;
            }
            id = R.id.textView10;
            ImageView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
            if (textView10 == null) {
                break missingId;
            }
            id = R.id.tvChoiceCancel;
            ShapeTextView choiceCancel = ViewBindings.findChildViewById(rootView, R.id.tvChoiceCancel);
            if (choiceCancel == null) {
                break missingId;
            }
            id = R.id.tvChoiceConfirm;
            ImageView choiceConfirm = ViewBindings.findChildViewById(rootView, R.id.tvChoiceConfirm);
            if (choiceConfirm == null) {
                break missingId;
            }
            id = R.id.tvComposition;
            ImageView compositionIcon = ViewBindings.findChildViewById(rootView, R.id.tvComposition);
            if (compositionIcon == null) {
                break missingId;
            }
            id = R.id.tvSearch;
            ShapeTextView searchButton = ViewBindings.findChildViewById(rootView, R.id.tvSearch);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.tvVoiceName;
            TextView voiceName = ViewBindings.findChildViewById(rootView, R.id.tvVoiceName);
            if (voiceName == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded, so every argument after the cast root is
            // non-null.
            return new DialogChoiceTimbreBinding(
                    (ShapeConstraintLayout) rootView,
                    favoriteCheckbox,
                    searchEdit,
                    gifImage,
                    imageView22,
                    closeImage,
                    searchCloseImage,
                    voiceIcon,
                    emojiList,
                    timbreList,
                    timbreTypeList,
                    bottomLayout,
                    layout7,
                    tempBackground,
                    textView10,
                    choiceCancel,
                    choiceConfirm,
                    compositionIcon,
                    searchButton,
                    voiceName
            );
        }
        // getResourceName gives the ID's full resource name, so the message shows the layout ID
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChoiceTimbreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no LayoutParams from one; whoever shows the view supplies
        // them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceTimbreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only to derive the root's layout params. attachToRoot stays false so
        // the call returns the inflated root, which is what bind must search and cast.
        View root = inflater.inflate(R.layout.dialog_choice_timbre, parent, false);
        if (attachToParent) {
            // Attaching here instead of in inflate keeps root as the view to bind. A true flag
            // with a null parent fails on addView.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gives callers the root with its ShapeConstraintLayout type, without casting getRoot's
     * result.
     */
    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * ViewBinding's accessor, returning the same object as getRootLayout but typed as View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
