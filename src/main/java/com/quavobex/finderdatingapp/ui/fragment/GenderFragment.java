package com.quavobex.finderdatingapp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.ui.activity.SignUpActivity;

public class GenderFragment extends Fragment {
    private SignUpActivity signUpActivity;
    private boolean checkWoman = true;
    private FrameLayout frameWoman;
    private FrameLayout frameMan;
    private TextView tvWoman , tvMan;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gender, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = view.findViewById(R.id.btn_continue);
        frameWoman = view.findViewById(R.id.frame_woman);
        frameMan = view.findViewById(R.id.frame_man);
        tvWoman = view.findViewById(R.id.tv_woman);
        tvMan = view.findViewById(R.id.tv_man);
        signUpActivity = (SignUpActivity) getActivity();
        changeBg();

        frameWoman.setOnClickListener(view1 -> {
            if (!checkWoman) {
                checkWoman = true;
                changeBg();
            }
        });

        frameMan.setOnClickListener(view1 -> {
            if (checkWoman) {
                checkWoman = false;
                changeBg();
            }
        });

        button.setOnClickListener(view1 -> signUpActivity.changeStep(6));
    }

    private void changeBg(){
        Drawable drawableSelected = getResources().getDrawable(R.drawable.ic_gender_select_bg);
        Drawable drawableDefault = getResources().getDrawable(R.drawable.ic_gender_select_default);
        if (checkWoman) {
            frameWoman.setBackground(drawableSelected);
            tvWoman.setTextColor(getResources().getColor(R.color.theme_color));
            frameMan.setBackground(drawableDefault);
            tvMan.setTextColor(getResources().getColor(R.color.gray));
        } else {
            frameMan.setBackground(drawableSelected);
            tvMan.setTextColor(getResources().getColor(R.color.theme_color));
            frameWoman.setBackground(drawableDefault);
            tvWoman.setTextColor(getResources().getColor(R.color.gray));
        }
    }
}
