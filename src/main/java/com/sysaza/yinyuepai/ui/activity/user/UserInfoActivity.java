/*
 * Shows the signed-in user's nickname and gender and lets both be edited and saved. The nickname
 * field starts read-only, and tapping it or the edit icon makes it editable. The radio group keeps
 * the chosen gender in a field, and the save icon sends nickname and gender to UserInfoSetApi. A
 * successful save stores the returned user info locally, publishes it through UserLiveData and
 * closes the screen.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.http.api.user.UserInfo;
import com.sysaza.yinyuepai.http.api.user.UserInfoSetApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.UserLiveData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import request.ApiRequest;

import listener.HttpCallback;

import aop.SingleClick;

import java.util.Locale;

import app.binding.ActivityUserInfoBinding;

/**
 * desc   : 用户中心
 */
public class UserInfoActivity extends AppActivityVB<ActivityUserInfoBinding> {

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    /**
     * Gender value sent on save. It starts from the stored sex in initView and after that changes
     * only through the radio group.
     */
    public int gender = GENDER_MALE;

    /**
     * An empty nickname is rejected with a toast before any request is made. A reply without data
     * counts as a failure. A request error shows its text in a long toast and keeps the screen
     * open.
     */
    public final void saveNickname() {
        String nickName = binding.nickNameEdit.getText().toString();
        if (StringUtils.isEmpty(nickName)) {
            ToastUtils.showShort(R.string.input_nickname);
            return;
        }
        ApiRequest request = new ApiRequest(this);
        request.api(new UserInfoSetApi().setNickname(nickName).setSex(gender)).request(new HttpCallback<HttpData<LoginResult>>() {

            @Override
            public void onSucceed(HttpData<LoginResult> result) {
                if (result == null || result.getData() == null) {
                    ToastUtils.showShort(R.string.edit_failed);
                    return;
                }
                UserInfo userInfo = result.getData().getUserInfo();
                ToastUtils.showShort(R.string.edit_success);
                UserUtils.saveUserInfo(userInfo);
                UserLiveData.getInstance().setValue(userInfo);
                finish();
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showLong(e.toString());
            }

        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        loadUserInfo();

        // The radio group shows boy only when the stored sex equals GENDER_MALE, and any other
        // value checks the girl button. The gender field keeps the stored value until the user
        // picks one.
        gender = UserUtils.getUserInfo().getSex();
        binding.sexGroup.check(UserUtils.getUserInfo().getSex() == GENDER_MALE ? R.id.rbSexBoy : R.id.rbSexGirl);

        binding.sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                gender = (checkedId == R.id.rbSexGirl ? GENDER_FEMALE : GENDER_MALE);
            }
        });

        binding.saveIcon.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                saveNickname();
            }
        });

        binding.editIcon.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                enableEditing();
            }
        });

        binding.nickNameEdit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Routes taps on the read-only field through the edit icon, so both paths enter
                // edit mode the same way.
                binding.editIcon.performClick();
            }
        });
    }

    @Override
    public ActivityUserInfoBinding createBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Undoes the read-only state set in loadUserInfo, puts the cursor after the last character and
     * shows the keyboard.
     */
    public final void enableEditing() {
        binding.nickNameEdit.setCursorVisible(true);
        binding.nickNameEdit.setFocusable(true);
        binding.nickNameEdit.setTextIsSelectable(true);
        binding.nickNameEdit.setSelection(binding.nickNameEdit.getText().length());
        binding.nickNameEdit.requestFocus();
        showSoftInput(binding.nickNameEdit);
    }

    public final void loadUserInfo() {
        // With no nickname, shows a default built from the user id; for example, id 42 gives 用户42.
        if (StringUtils.isEmpty(UserUtils.getUserInfo().getNickname())) {
            binding.nickNameEdit.setText(String.format(Locale.getDefault(), "用户%d", UserUtils.getUserInfo().getUserId()));
        } else {
            binding.nickNameEdit.setText(UserUtils.getUserInfo().getNickname());
        }
        binding.nickNameEdit.setCursorVisible(false);
        binding.nickNameEdit.setFocusable(false);
        binding.nickNameEdit.setTextIsSelectable(false);
    }

}
