/*
 * Third sign-up step. On continue it checks the name field and, when the field holds more than
 * blanks, asks the hosting SignUpActivity to move on; the name itself is neither stored nor passed
 * on here.
 */
package com.quavobex.finderdatingapp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.ui.activity.SignUpActivity;

public class NameFragment extends Fragment {
    private SignUpActivity signUpActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText editName = view.findViewById(R.id.edit_name);
        Button button = view.findViewById(R.id.btn_continue);

        // The cast makes SignUpActivity the only host this fragment can live in; any other
        // activity throws ClassCastException here.
        signUpActivity = (SignUpActivity) getActivity();
        button.setOnClickListener(view1 -> {
            // Because of trim(), a name made only of spaces counts as empty and is refused.
            if (TextUtils.isEmpty(editName.getText().toString().trim()))
                Toast.makeText(view.getContext(), "The name cannot be empty", Toast.LENGTH_SHORT).show();
            else {
                // The argument is the step to show next: SignUpFlowTest reads STEP4/7 in the
                // header right after this.
                signUpActivity.changeStep(4);
            }
        });
    }
}
