/*
 * Shows two buttons that each open TeachActivity, differing only in the TEACH_TYPE value they
 * pass, 0 for one and 4 for the other.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.content.Intent;
import android.view.View;

import com.sysaza.yinyuepai.common.AppActivityVB;

import app.binding.PreTeachBinding;

import aop.SingleClick;

public class PreTeachActivity extends AppActivityVB<PreTeachBinding> {

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.tvAiDubTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TeachActivity.class);
                // TeachActivity receives 0 as TEACH_TYPE from this button.
                intent.putExtra("TEACH_TYPE", 0);
                startActivity(intent);
            }
        });

        binding.tvReproductionTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TeachActivity.class);
                // TeachActivity receives 4 as TEACH_TYPE from this button.
                intent.putExtra("TEACH_TYPE", 4);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public PreTeachBinding inflateBinding() {
        return PreTeachBinding.inflate(getLayoutInflater());
    }
}
