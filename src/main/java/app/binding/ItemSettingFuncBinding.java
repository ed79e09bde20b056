package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.widget.layout.SettingBar;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * View references for item_setting_func. Both sbItem and tvSettingDesc are required.
 */
public final class ItemSettingFuncBinding implements c_2 {
    @n0_2
    public final ShapeConstraintLayout rootView;

    @n0_2
    public final SettingBar sbItem;

    @n0_2
    public final TextView tvSettingDesc;

    public ItemSettingFuncBinding(@n0_2 ShapeConstraintLayout rootView,
            @n0_2 SettingBar sbItem, @n0_2 TextView tvSettingDesc) {
        this.rootView = rootView;
        this.sbItem = sbItem;
        this.tvSettingDesc = tvSettingDesc;
    }

    @Override
    @n0_2
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static ItemSettingFuncBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static ItemSettingFuncBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ItemSettingFuncBinding bind(@n0_2 View rootView) {
        String missingId;

        int id = R.ViewIds.sb_item;
        // id is set before each lookup, so the exception names the one that returned null. sb_item
        // is checked first.
        missingId: {
            SettingBar sbItem = d_2.a(rootView, id);
            if (sbItem == null) {
                break missingId;
            }

            id = R.ViewIds.tvSettingDesc;
            TextView tvSettingDesc = d_2.a(rootView, id);
            if (tvSettingDesc == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
            return new ItemSettingFuncBinding((ShapeConstraintLayout) rootView, sbItem, tvSettingDesc);
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
