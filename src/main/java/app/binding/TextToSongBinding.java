/*
 * Binds the text-to-song screen's views to two observable fields, a Boolean load state and a
 * String input text, so that view content and visibility follow them. The constructor maps 44 view
 * slots from the layout, hands them to the superclass, then clears tags and calls invalidateAll to
 * schedule a first full pass. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates just the views the set bits cover. Edits in textInput flow back into titleText through
 * mCallback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;
import com.sysaza.yinyuepai.view.XCollapsingToolbarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.droidsonroids.gif.GifImageView;

/**
 * Data binding for the text-to-song screen. It has two observables: local field 0 is isLoading and
 * local field 1 is inputText. Slots 0 to 3 are tagged views (root, textInput, image3,
 * secondList). Slots 4 to 43 come from sViewsWithIds.
 */
public class TextToSongBinding extends DubbedFragmentBinding  {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each ID to the slot that mapBindings fills, and the slot numbers must match the
        // bindings[] indices cast in the constructor. For example, etInputText goes to slot 11,
        // which is passed as the ShapeEditText argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.ctl_home_bar, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.tvClear, 8);
        sViewsWithIds.put(R.id.tvInputContentCount, 9);
        sViewsWithIds.put(R.id.tvMaskText, 10);
        sViewsWithIds.put(R.id.etInputText, 11);
        sViewsWithIds.put(R.id.ivUseTeach, 12);
        sViewsWithIds.put(R.id.tvLanguage, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.tvBack, 15);
        sViewsWithIds.put(R.id.tvChangeAudio, 16);
        sViewsWithIds.put(R.id.tvTextExtract, 17);
        sViewsWithIds.put(R.id.tvWorkshop, 18);
        sViewsWithIds.put(R.id.textView10, 19);
        sViewsWithIds.put(R.id.iv_voice_top_label, 20);
        sViewsWithIds.put(R.id.ivStartEdit, 21);
        sViewsWithIds.put(R.id.sclSearch, 22);
        sViewsWithIds.put(R.id.imageView22, 23);
        sViewsWithIds.put(R.id.tvSearch, 24);
        sViewsWithIds.put(R.id.smartRefreshLayout, 25);
        sViewsWithIds.put(R.id.rcv_timbre_list, 26);
        sViewsWithIds.put(R.id.imageView9, 27);
        sViewsWithIds.put(R.id.tvBottomTips, 28);
        sViewsWithIds.put(R.id.sclBottomView, 29);
        sViewsWithIds.put(R.id.ivVoiceIcon, 30);
        sViewsWithIds.put(R.id.svTempBg, 31);
        sViewsWithIds.put(R.id.gifImageView, 32);
        sViewsWithIds.put(R.id.tvVoiceName, 33);
        sViewsWithIds.put(R.id.cbFavorite, 34);
        sViewsWithIds.put(R.id.tvComposition, 35);
        sViewsWithIds.put(R.id.rcvEmo, 36);
        sViewsWithIds.put(R.id.textView33, 37);
        sViewsWithIds.put(R.id.tvSpeedProgress, 38);
        sViewsWithIds.put(R.id.csb_change_speed, 39);
        sViewsWithIds.put(R.id.groupSpeed, 40);
        sViewsWithIds.put(R.id.tvShareFrom, 41);
        sViewsWithIds.put(R.id.tvShareFromId, 42);
        sViewsWithIds.put(R.id.ivReport, 43);
    }
    /**
     * Holds the slot-0 root, which is not among the superclass constructor arguments (those take
     * slots 1 to 43).
     */
    @NonNull
    public final ConstraintLayout mRootLayout;

    // Writes the edit text's content back into inputText (two-way binding)
    public InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. Writing it into inputText raises a field change,
            // which rebinds and calls setText; TextViewBindingAdapter skips that write when the
            // text is unchanged, so the loop stops.
            String textviewGetTextValue = TextViewBindingAdapter.getTextString(textInput);
            ObservableField<String> inputText = titleText;

            // If titleText is null, the edited text is not stored anywhere.
            if (inputText != null) {
                inputText.set(textviewGetTextValue);
            }
        }
    };

    public TextToSongBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, 0 to 43. mapBindings returns the views in an Object[] indexed as
        // sViewsWithIds and the view tags dictate.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public TextToSongBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable field slots, matching the 0 and 1 later passed to
        // updateRegistration.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[5]
            , (CheckBox) bindings[34]
            , (CoordinatorLayout) bindings[4]
            , (SeekBar) bindings[39]
            , (XCollapsingToolbarLayout) bindings[6]
            , (ShapeEditText) bindings[11]
            , (EditText) bindings[1]
            , (GifImageView) bindings[32]
            , (Group) bindings[40]
            , (ImageView) bindings[14]
            , (ImageView) bindings[23]
            , (ImageView) bindings[27]
            , (ImageView) bindings[43]
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[12]
            , (CircleImageView) bindings[30]
            , (ImageView) bindings[20]
            , (RecyclerView) bindings[36]
            , (ShapeRecyclerView) bindings[26]
            , (RecyclerView) bindings[3]
            , (ShapeConstraintLayout) bindings[29]
            , (ShapeConstraintLayout) bindings[22]
            , (SmartRefreshLayout) bindings[25]
            , (ShapeView) bindings[31]
            , (ImageView) bindings[19]
            , (ShapeTextView) bindings[7]
            , (TextView) bindings[37]
            , (TextView) bindings[15]
            , (ShapeTextView) bindings[28]
            , (ImageView) bindings[16]
            , (TextView) bindings[8]
            , (ImageView) bindings[35]
            , (TextView) bindings[9]
            , (ShapeCheckBox) bindings[13]
            , (TextView) bindings[10]
            , (ShapeTextView) bindings[24]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (ShapeTextView) bindings[38]
            , (ImageView) bindings[17]
            , (TextView) bindings[33]
            , (ImageView) bindings[18]
            );
        // These views were found through their binding tags. The tags are cleared now that the
        // views are held in fields.
        this.textInput.setTag(null);
        this.image3.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.secondList.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Must run after every field is assigned, because the rebind it requests reads textInput,
        // image3 and secondList.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since only the initial-binding bit 0x4 is needed:
            // executeBindings treats it as covering both observables through the 0x5 and 0x6
            // masks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other ID returns false, so no
        // rebind is requested.
        switch (localFieldId) {
        case 0 :
            return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
        case 1 :
            return onChangeInputText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsLoading(ObservableField<Boolean> IsLoading, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Returning true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputText(ObservableField<String> InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ID 2 sets the Boolean field and 1 sets the String field. Any other ID
            // returns false, which tells the caller that this layout does not declare that
            // variable.
            if (2 == variableId) {
                setEnabledState((ObservableField<Boolean>) variable);
            }
            else if (1 == variableId) {
                setTitleText((ObservableField<String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setEnabledState(@Nullable ObservableField<Boolean> IsLoading) {
        // Re-registering slot 0 drops the listener on any previous observable and listens to the
        // new one, or to none when null is passed.
        updateRegistration(0, IsLoading);
        this.enabledState = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners under ID 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable ObservableField<String> InputText) {
        updateRegistration(1, InputText);
        this.titleText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> IsLoading = enabledState;
        ObservableField<String> InputText = titleText;
        boolean IsLoadingGet = false;
        int inputTextEmptyVisibility = 0;
        int isLoadingVisibility = 0;
        java.lang.Boolean IsLoadingGet1 = null;
        java.lang.String InputTextGet = null;
        boolean isEmpty = false;

        // 0x5 covers the isLoading bit and the initial bit, so the first pass evaluates this block
        // even if no setter ran.
        if ((dirtyFlags & 0x5L) != 0) {

            if (IsLoading != null) {
                // read IsLoading.get()
                IsLoadingGet1 = IsLoading.get();
            }

            // A null observable or a null value unboxes to false, which gives VISIBLE. For
            // example, isLoading set to true yields GONE for secondList.
            IsLoadingGet = ViewDataBinding.safeUnbox(IsLoadingGet1);
            if((dirtyFlags & 0x5L) != 0) {
                if(IsLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                isLoadingVisibility = ((IsLoadingGet) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (InputText != null) {
                    // read InputText.get()
                    InputTextGet = InputText.get();
                }

            // A null or zero-length string counts as empty, so with no titleText set, image3 is
            // hidden; any text such as "a" makes it VISIBLE.
            isEmpty = com.blankj.utilcode.util.StringUtils.isEmpty(InputTextGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                inputTextEmptyVisibility = ((isEmpty) ? (View.GONE) : (View.VISIBLE));

        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Pushes the String into textInput and sets image3's visibility from the same value,
            // so the two agree after each pass.
            TextViewBindingAdapter.setText(this.textInput, InputTextGet);
            this.image3.setVisibility(inputTextEmptyVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The text watcher is attached only on the initial pass. Later passes leave it in
            // place, so edits keep reaching mCallback.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.secondList.setVisibility(isLoadingVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): inputText
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): inputText not empty
        flag 4 (0x10L): inputText empty
        flag 5 (0x20L): isLoading false
        flag 6 (0x40L): isLoading true
    flag mapping end*/

}
