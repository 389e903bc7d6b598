package com.quavobex.finderdatingapp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.ui.activity.SignUpActivity;
import com.quavobex.finderdatingapp.utils.DataUtils;

public class AgeFragment extends Fragment {
    private SignUpActivity signUpActivity;
    private TextView tvAge;
    private String[] ages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_age, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAge = view.findViewById(R.id.tv_age);
        Button button = view.findViewById(R.id.btn_continue);

        signUpActivity = (SignUpActivity) getActivity();

        ages = new DataUtils().getAges();

        tvAge.setOnClickListener(view1 -> showDialogs());

        button.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(tvAge.getText().toString().trim()))
                Toast.makeText(view.getContext(), "The age cannot be empty", Toast.LENGTH_SHORT).show();
            else signUpActivity.changeStep(5);
        });
    }

    private void showDialogs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(ages, (dialogInterface, i) -> {
            tvAge.setText(ages[i]);
            dialogInterface.dismiss();
        });
        builder.create().show();
    }
}
