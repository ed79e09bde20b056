/*
 * Offers two ways into SetPwdActivity to reset the password, both forwarding the phone number this
 * screen received as BIND_PHONE. The code route adds VERIFY_CODE; the other does not. Leaving by
 * back always reports RESULT_OK with BIND_SUCCESS.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.view.View;

import com.sysaza.yinyuepai.common.AppActivityVB;

import app.binding.ActivityVerifyPwdBinding;

import aop.SingleClick;

public class PrePwdActivity extends AppActivityVB<ActivityVerifyPwdBinding> {

    /**
     * Read from the BIND_PHONE extra in initView and passed on unchanged to SetPwdActivity.
     */
    public String bindPhone;

    /**
     * Static accessor the anonymous click listeners use to reach the phone number.
     */
    public static String getBindPhone(PrePwdActivity activity) {
        return activity.bindPhone;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        bindPhone = getStringExtra("BIND_PHONE");

        binding.tvPwdVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Password route: RESET_PWD is set but VERIFY_CODE is not.
                Intent intent = new Intent(getContext(), SetPwdActivity.class);
                intent.putExtra("RESET_PWD", true);
                intent.putExtra("BIND_PHONE", getBindPhone(PrePwdActivity.this));

                startActivity(intent);
            }
        });

        binding.tvCodeVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Code route: the same extras as the password route plus VERIFY_CODE true.
                Intent intent = new Intent(getContext(), SetPwdActivity.class);
                intent.putExtra("BIND_PHONE", getBindPhone(PrePwdActivity.this));
                intent.putExtra("RESET_PWD", true);
                intent.putExtra("VERIFY_CODE", true);

                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Every back press sets RESULT_OK with BIND_SUCCESS set to true, whichever route was
        // chosen. It is set before super finishes the screen, which sends the result.
        setResult(RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
        super.onBackPressed();

        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityVerifyPwdBinding inflateBinding() {
        return ActivityVerifyPwdBinding.inflate(getLayoutInflater());
    }
}
