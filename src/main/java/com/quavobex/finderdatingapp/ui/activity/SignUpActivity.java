package com.quavobex.finderdatingapp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.ui.fragment.AgeFragment;
import com.quavobex.finderdatingapp.ui.fragment.EmailFragment;
import com.quavobex.finderdatingapp.ui.fragment.GenderFragment;
import com.quavobex.finderdatingapp.ui.fragment.InterestFragment;
import com.quavobex.finderdatingapp.ui.fragment.NameFragment;
import com.quavobex.finderdatingapp.ui.fragment.PasswordFragment;
import com.quavobex.finderdatingapp.ui.fragment.PhotoFragment;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.utils.UITools;

public class SignUpActivity extends BaseActivity {
    private int step = 1;
    private TextView tvSetting;
    private Fragment mTargetFragment;
    private EmailFragment emailFragment;
    private PasswordFragment passwordFragment;
    private NameFragment nameFragment;
    private AgeFragment ageFragment;
    private GenderFragment genderFragment;
    private PhotoFragment photoFragment;
    private InterestFragment interestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        FrameLayout frameBar = findViewById(R.id.frame_toolbar);
        UITools.initTitleColorBar(this,frameBar,"#F18462");

        // Go back one step, leave the screen from the first step
        findViewById(R.id.image_back).setOnClickListener(view -> {
            step = step - 1;
            if (step > 0) changeStep(step);
            else finish();
        });

        tvSetting = findViewById(R.id.tv_setting);

        changeStep(1);
    }

    public void changeStep(int i) {
        step = i;
        tvSetting.setText("STEP" + i + "/7");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mTargetFragment != null) transaction.hide(mTargetFragment);
        if (step == 1) {
            if (emailFragment == null) {
                emailFragment = new EmailFragment();
                transaction.add(R.id.frame_sign_up, emailFragment);
            } else transaction.show(emailFragment);
            mTargetFragment = emailFragment;
        } else if (step == 2) {
            if (passwordFragment == null) {
                passwordFragment = new PasswordFragment();
                transaction.add(R.id.frame_sign_up, passwordFragment);
            } else transaction.show(passwordFragment);
            mTargetFragment = passwordFragment;
        } else if (step == 3) {
            if (nameFragment == null) {
                nameFragment = new NameFragment();
                transaction.add(R.id.frame_sign_up, nameFragment);
            } else transaction.show(nameFragment);
            mTargetFragment = nameFragment;
        } else if (step == 4) {
            if (ageFragment == null) {
                ageFragment = new AgeFragment();
                transaction.add(R.id.frame_sign_up, ageFragment);
            } else transaction.show(ageFragment);
            mTargetFragment = ageFragment;
        } else if (step == 5) {
            if (genderFragment == null) {
                genderFragment = new GenderFragment();
                transaction.add(R.id.frame_sign_up, genderFragment);
            } else transaction.show(genderFragment);
            mTargetFragment = genderFragment;
        } else if (step == 6) {
            if (photoFragment == null) {
                photoFragment = new PhotoFragment();
                transaction.add(R.id.frame_sign_up, photoFragment);
            } else transaction.show(photoFragment);
            mTargetFragment = photoFragment;
        } else if (step == 7) {
            if (interestFragment == null) {
                interestFragment = new InterestFragment();
                transaction.add(R.id.frame_sign_up, interestFragment);
            } else transaction.show(interestFragment);
            mTargetFragment = interestFragment;
        }
        transaction.commitAllowingStateLoss();
    }
}
