/*
 * Wraps the views of one settings-function item layout: a SettingBar and a description TextView
 * under a ShapeConstraintLayout root. Inflation goes through bind, which resolves both children by
 * ID and fails with a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.widget.layout.SettingBar;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingFuncBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final SettingBar sbItem;

    @NonNull
    public final TextView tvSettingDesc;

    public ItemSettingFuncBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull SettingBar sbItem, @NonNull TextView tvSettingDesc) {
        this.rootView = rootView;
        this.sbItem = sbItem;
        this.tvSettingDesc = tvSettingDesc;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingFuncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_setting_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingFuncBinding bind(@NonNull View rootView) {
        String missingId;

        // The SettingBar is found under R.id.sb_item. id is updated before each lookup, so the
        // failure path reports whichever ID was missing.
        int id = R.id.sb_item;
        missingId: {
            SettingBar sbItem = ViewBindings.findChildViewById(rootView, id);
            if (sbItem == null) {
                break missingId;
            }

            id = R.id.tvSettingDesc;
            TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingDesc == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ShapeConstraintLayout throws
            // ClassCastException even after both children were found.
            return new ItemSettingFuncBinding((ShapeConstraintLayout) rootView, sbItem, tvSettingDesc);
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
