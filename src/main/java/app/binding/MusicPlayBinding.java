/*
 * Data-binding class for a music play screen layout. It extends FragmentCoverSongBinding, fills
 * the superclass's view fields from a 45-slot array built by mapBindings, and drives five views
 * from three observable variables. Setting a variable through a setter or setVariable subscribes
 * to the ObservableField, sets that variable's dirty bit and requests a rebind. Later changes
 * inside a field arrive through onFieldChange, which sets the same bit. executeBindings then takes
 * a snapshot of mDirtyFlags, clears them and updates only the views whose inputs changed, while
 * mCallback carries text typed into editText back into songName.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.view.CircleImageView;
import com.sysaza.yinyuepai.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

public class MusicPlayBinding extends FragmentCoverSongBinding {
    /**
     * No included layouts are declared, so mapBindings resolves only views of this layout itself.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their slot in the bindings array.
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created in the constructor and attached to editText only on a full rebind. It copies edits
     * from the view into the songName field.
     */
    public InverseBindingListener mCallback;
    // Bits 0-2 mark the changed observable fields, bit 3 a full rebind.
    public long mDirtyFlags;

    static {
        // Slots 6 to 44 come from this table. Slots 0 to 5 are absent from it; they are the root
        // and the five views this class writes to, and mapBindings fills them from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.coordinator_layout, 6);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.app_bar_layout, 7);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.ctl_home_bar, 8);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.imageView, 9);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvGoldNum, 10);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvToGetGold, 11);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvCustomizeMakeTip, 12);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.imageView31, 13);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.cbPlay, 14);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvPlayTime, 15);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.seekBar, 16);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.imageView42, 17);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvMusicName, 18);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvBack, 19);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.textView10, 20);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.iv_voice_top_label, 21);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.sclSearch, 22);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.imageView22, 23);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvSearch, 24);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.smartRefreshLayout, 25);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.rcv_timbre_list, 26);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.rcv_customize_list, 27);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.imageView9, 28);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvBottomTips, 29);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.sclBottomView, 30);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.ivVoiceIcon, 31);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.svTempBg, 32);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.gifImageView, 33);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvVoiceName, 34);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.cbFavorite, 35);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvComposition, 36);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.rcvEmo, 37);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.textView33, 38);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvSpeedProgress, 39);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.csb_change_speed, 40);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.groupSpeed, 41);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvShareFrom, 42);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.tvShareFromId, 43);
        sViewsWithIds.put(com.sysaza.yinyuepai.R.id.ivReport, 44);
    }
    public MusicPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the total slot count, one more than the highest index, 44, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    public MusicPlayBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local ids 0
        // to 2 used by updateRegistration and onFieldChange. Each bindings entry is cast to the
        // type the superclass expects at that position.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[7], (CheckBox) bindings[35], (CheckBox) bindings[14], (CoordinatorLayout) bindings[6],
                (SeekBar) bindings[40], (XCollapsingToolbarLayout) bindings[8], (EditText) bindings[3], (GifImageView) bindings[33], (Group) bindings[2],
                (Group) bindings[41], (ImageView) bindings[9], (ImageView) bindings[23], (ImageView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[28],
                (ImageView) bindings[1], (ImageView) bindings[44], (ImageView) bindings[4], (CircleImageView) bindings[31], (ImageView) bindings[21],
                (ShapeRecyclerView) bindings[27], (RecyclerView) bindings[37], (ShapeRecyclerView) bindings[26], (RecyclerView) bindings[5], (ShapeConstraintLayout) bindings[30],
                (ShapeConstraintLayout) bindings[22], (SeekBar) bindings[16], (SmartRefreshLayout) bindings[25], (ShapeView) bindings[32], (ImageView) bindings[20],
                (TextView) bindings[38], (TextView) bindings[19], (ShapeTextView) bindings[29], (ImageView) bindings[36], (TextView) bindings[12],
                (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[15], (ShapeTextView) bindings[24], (TextView) bindings[42], (TextView) bindings[43],
                (ShapeTextView) bindings[39], (ImageView) bindings[11], (TextView) bindings[34]);
        this.mCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(MusicPlayBinding.this.editText);

                // If no songName field has been set, the typed text is dropped; nothing is created
                // to hold it.
                ObservableField<String> currentVal = MusicPlayBinding.this.songName;
                boolean hasField = false;
                if (currentVal != null) {
                    hasField = true;
                }

                if (hasField) {
                    currentVal.set(value);
                }

            }
        };
        // All bits are set first. invalidateAll below then narrows mDirtyFlags to bit 3 (value 8)
        // and schedules executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings matched to locate the root and the five bound views.
        this.editText.setTag((Object) null);
        this.group.setTag((Object) null);
        this.downloadIcon.setTag((Object) null);
        this.coverIcon.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.recommendList.setTag((Object) null);
        // Stores this binding on the root view so the data-binding library can find it from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSongName(@Nullable ObservableField<String> songName) {
        // Registration id 2 routes later changes inside this field to onFieldChange case 2.
        // Passing a different or null field replaces any earlier subscription on that id.
        this.updateRegistration(2, songName);
        this.songName = songName;
        synchronized (this) {
            // Sets bit 2 (value 4) for songName. The lock pairs with executeBindings, which reads
            // and clears the flags under the same monitor.
            this.mDirtyFlags |= 4L;
        }

        // 1 is the variable id that setVariable maps to songName, so property observers of this
        // binding learn which variable changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFavorite(@Nullable ObservableField<Boolean> favorite) {
        // Follows the same pattern as setSongName, with registration id 1, bit 1 (value 2) and
        // variable id 2.
        this.updateRegistration(1, favorite);
        this.favorite = favorite;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSongArtist(@Nullable ObservableField<String> songArtist) {
        // Follows the same pattern as setSongName, with registration id 0, bit 0 (value 1) and
        // variable id 3.
        this.updateRegistration(0, songArtist);
        this.songArtist = songArtist;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from updateRegistration: 0 routes songArtist
        // changes, 1 routes favorite and 2 routes songName to the helpers below.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangePlaying((ObservableField) object, fieldId);
            case 2:
                return this.onChangeSearchText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeSearchText(ObservableField<String> songName, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other property
        // id returns false, so no rebind is requested; returning true makes the library request
        // one.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    public final boolean onChangePlaying(ObservableField<Boolean> favorite, int fieldId) {
        // Same rule as the helper above, setting bit 1 (value 2) for favorite.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    public final boolean onChangeTitle(ObservableField<String> songArtist, int fieldId) {
        // Same rule again, setting bit 0 (value 1) for songArtist.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        String songNameGetVal = null;
        long dirtyFlags;
        // Taking the snapshot and resetting it under the lock means a setter running during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<String> songArtist = this.songArtist;
        ObservableField<Boolean> favorite = this.favorite;
        ObservableField<String> songName = this.songName;
        // These defaults of 0 (View.VISIBLE) are written to views only under the same masks that
        // compute them, so a default never reaches a view on its own.
        int groupPlaceholderVisible = 0;
        int downloadIconVisible = 0;
        int recommendListVisible = 0;
        int searchEditVisible = 0;
        // Mask 9 is bit 0 plus bit 3, so this block recomputes when songArtist changed or on a
        // full rebind. With songArtist unset, val stays null and is still passed to StringUtils.isEmpty.
        int con = (int)(dirtyFlags & 9L);
        if (con != 0) {
            String val = null;
            if (songArtist != null) {
                val = songArtist.get();
            }

            // querying is true for a null or empty artist string.
            boolean querying = StringUtils.isEmpty(val);
            if (con != 0) {
                long primary;
                long secondary;
                if (querying) {
                    primary = dirtyFlags | 128L;
                    secondary = 2048L;
                } else {
                    primary = dirtyFlags | 64L;
                    secondary = 1024L;
                }

                dirtyFlags = primary | secondary;
            }

            // 8 is View.GONE and 0 is View.VISIBLE. For example, an artist of "" shows
            // downloadIcon and hides group, while an artist of "A" does the reverse.
            downloadIconVisible = querying ? 0 : 8;
            groupPlaceholderVisible = querying ? 8 : 0;
        }

        // Mask 10 is bit 1 plus bit 3, so this block runs when favorite changed or on a full
        // rebind.
        con = (int)(dirtyFlags & 10L);
        if (con != 0) {
            // safeUnbox turns a null Boolean, or an unset favorite field, into false.
            boolean favoriteGetVal = ViewDataBinding.safeUnbox(favorite != null ? favorite.get() : null);
            if (con != 0) {
                dirtyFlags |= favoriteGetVal ? 512L : 256L;
            }

            // A favorite value of true hides recommendList; false or null shows it.
            recommendListVisible = favoriteGetVal ? 8 : 0;
        }

        // Mask 12 is bit 2 plus bit 3, so this block runs when songName changed or on a full
        // rebind. songNameGetVal stays null outside this block, which is why the text write below
        // uses the same mask.
        con = (int)(dirtyFlags & 12L);
        if (con != 0) {
            if (songName != null) {
                songNameGetVal = songName.get();
            }

            boolean songNameEmpty = StringUtils.isEmpty(songNameGetVal);
            if (con != 0) {
                dirtyFlags |= songNameEmpty ? 32L : 16L;
            }

            // For example, a songName of "" or null gives GONE for coverIcon, and "rain" gives
            // VISIBLE.
            searchEditVisible = songNameEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the write-back through mCallback does not loop. coverIcon follows the StringUtils.isEmpty result
            // for the same value.
            TextViewBindingAdapter.setText(this.editText, songNameGetVal);
            this.coverIcon.setVisibility(searchEditVisible);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Only a full rebind installs the watcher, so it is set once and not on every text
            // change. The three null arguments supply no before-change, on-change or after-change
            // listeners; only mCallback is notified.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.mCallback);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.group.setVisibility(groupPlaceholderVisible);
            this.downloadIcon.setVisibility(downloadIconVisible);
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.recommendList.setVisibility(recommendListVisible);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bit 3 left by invalidateAll before the first
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so only bit 3 remains; executeBindings treats it as
            // covering all three variables through masks 9, 10 and 12.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object conditionId) {
        // Returns false for any id other than 1, 2 or 3, telling the caller the variable does not
        // belong to this layout. A value that is not an ObservableField fails the cast with a
        // ClassCastException.
        boolean result = true;
        if (3 == variableId) {
            this.setSongArtist((ObservableField) conditionId);
        } else if (2 == variableId) {
            this.setFavorite((ObservableField) conditionId);
        } else if (1 == variableId) {
            this.setSongName((ObservableField) conditionId);
        } else {
            result = false;
        }

        return result;
    }
}
