/*
 * Last sign-up step. The continue button is accepted only when at least one interest box is
 * ticked; it then opens the welcome screen and closes the host activity.
 */
package com.quavobex.finderdatingapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.ui.activity.WelComeActivity;

public class InterestFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interest, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout linearInterest = view.findViewById(R.id.linear_interest);
        Button button = view.findViewById(R.id.btn_continue);

        button.setOnClickListener(view1 -> {
            boolean checked = false;
            // Scans only the direct children of linear_interest and counts only CheckBox views. A
            // box nested inside another layout, or a layout with no boxes, leaves checked false
            // and shows the toast.
            for (int i = 0; i < linearInterest.getChildCount(); i++) {
                View child = linearInterest.getChildAt(i);
                if (child instanceof CheckBox && ((CheckBox) child).isChecked()) checked = true;
            }
            if (!checked)
                Toast.makeText(view.getContext(), "Choose at least one interest", Toast.LENGTH_SHORT).show();
            else {
                startActivity(new Intent(getActivity(), WelComeActivity.class));
                // Finishing the host after starting the welcome screen takes the sign-up steps off
                // the back stack. SignUpFlowTest checks that the host is finishing.
                getActivity().finish();
            }
        });
    }
}
