/*
 * Lets the user pick a playback speed and a pitch shift with two seek bars centred on their
 * midpoints, then hands the chosen values to the hosting EffectSetActivity. While a bar is touched
 * or dragged, its listener keeps the speed or pitch field current. On release, after a 100 ms
 * delay, the fragment updates the label and the host's value holder. The host is captured in
 * onAttach only when the attaching context is an EffectSetActivity.
 */
package com.sysaza.yinyuepai.ui.fragment;

import android.content.Context;
import android.widget.SeekBar;

import app.base.BaseBindingFragment;
import app.binding.FragmentEffectBaseBinding;
import log.AppLog;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;

import androidx.annotation.NonNull;

//快慢
public class EffectBaseFragment extends BaseBindingFragment<FragmentEffectBaseBinding> {

    public static final String TAG = "b";

    /**
     * Set in onAttach. The stop-tracking callbacks write the chosen speed and pitch into this
     * activity's speedValue and pitchValue holders.
     */
    public EffectSetActivity effectActivity;
    /**
     * Playback rate, 1.0 while the bar sits at its midpoint. Each progress step away from the
     * middle moves it by 0.1.
     */
    public float speed = 1.0f;
    /**
     * Signed offset of the pitch bar from its midpoint. It stays 0 until the user touches the bar.
     */
    public int pitch;
    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        // 变速
        int speedMax = binding.speedSeekBar.getMax();
        // Float division keeps the centre exact for an odd max. A max of 21 gives 10.5, so
        // progress 10 and 11 map to 0.95 and 1.05.
        float middle = speedMax / 2.0f;
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags update the field, so programmatic setProgress calls leave
                    // speed alone. With a max of 20 the middle is 10, so progress 15 gives 1.0 + 5
                    // * 0.1 = 1.5 and progress 0 gives 0.0.
                    speed = 1.0f + (progress - middle) * 0.1f;
                    AppLog.d(TAG, "csbChangeSpeed onProgressChanged progress：" + progress + ",speed:" + speed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Recomputed on touch-down, so a tap without movement still yields the value at
                // the thumb's current position.
                speed = 1.0f + (seekBar.getProgress() - middle) * 0.1f;
                AppLog.d(TAG, "csbChangeSpeed onStartTrackingTouch progress：" + seekBar.getProgress() + ",speed:" + speed);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After 100 ms the final speed is published to the activity and written to the
                // label as the raw float, for example 1.5.
                binding.speedProgress.postDelayed(() -> {
                    effectActivity.speedValue.setValue(speed);
                    binding.speedProgress.setText(String.valueOf(speed));
                }, 100);
            }
        });

        // 音调
        int pitchMax = binding.pitchSeekBar.getMax();
        // Integer division, so an odd max such as 21 gives a centre of 10 and offsets that run
        // from -10 to 11.
        int middle1 = pitchMax / 2;
        binding.pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Worked example: with a max of 20 the centre is 10, and progress 14 gives
                    // pitch 4.
                    pitch = progress - middle1;
                    AppLog.d(TAG, "csbChangePitch onProgressChanged progress：" + progress + ",pitch:" + pitch);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pitch = seekBar.getProgress() - middle1;
                AppLog.d(TAG, "csbChangePitch onStartTrackingTouch progress：" + seekBar.getProgress() + ",pitchProgress:" + pitch);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The label shows the integer pitch offset, while the activity receives a rate
                // derived from it.
                binding.pitchProgress.postDelayed(() -> {
                    binding.pitchProgress.setText(String.valueOf(pitch));
                    // pitchRate is a local, so the speed field and setting stay as they were.
                    // Each pitch step adds 0.05: pitch 4 gives 1.2, and pitch -10 gives 0.5, which
                    // is raised to the 0.6 floor below.
                    final float pitchRate = 1.0f + 0.05f * pitch;
                    AppLog.d(TAG, "csbChangePitch onStopTrackingTouch pitch：" + pitchRate);
                    effectActivity.pitchValue.setValue((float) Math.max(pitchRate, 0.6));
                }, 100);
            }
        });

    }

    @Override
    public FragmentEffectBaseBinding inflateBinding() {
        return FragmentEffectBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            effectActivity = (EffectSetActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_base;
    }
}
