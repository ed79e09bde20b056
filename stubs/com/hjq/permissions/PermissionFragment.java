/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served; obfuscated fe.* and permissions.PermissionChecker/PermissionNames in the app): PermissionFragment. See the class comment.
 */
package com.hjq.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the XXPermissions stand-in: a fragment without a view, added to the requesting activity,
 * that asks for the permissions and reports the answer to the {@link OnPermissionCallback}. Normal
 * permissions go through {@link #requestPermissions(String[], int)}; special ones open their
 * settings screen and are checked again when the user comes back.
 */
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A1;

    private List<String> mPermissions;
    private OnPermissionCallback mCallback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Recreated by the system without its request: nothing to answer.
            detach();
            return;
        }
        List<String> special = new ArrayList<>();
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireContext(), permission)) {
                special.add(permission);
            }
        }
        if (!special.isEmpty()) {
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), REQUEST_CODE);
        } else {
            requestNormal();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            requestNormal();
        }
    }

    private void requestNormal() {
        List<String> normal = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireContext(), permission)) {
                normal.add(permission);
            }
        }
        if (normal.isEmpty()) {
            answer();
        } else {
            requestPermissions(normal.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            answer();
        }
    }

    /** Sorts the permissions into granted and denied and tells the callback. */
    private void answer() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!XXPermissions.isSpecial(permission)
                        && requireContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        && !shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        OnPermissionCallback callback = mCallback;
        detach();
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
