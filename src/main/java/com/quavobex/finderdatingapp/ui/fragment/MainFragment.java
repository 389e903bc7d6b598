package com.quavobex.finderdatingapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.adapter.MainAdapter;
import com.quavobex.finderdatingapp.data.MainData;
import com.quavobex.finderdatingapp.utils.DataUtils;
import com.xw.privatelib.data.RefreshListModel;
import com.xw.privatelib.ui.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends Fragment {
    private MainAdapter mainAdapter;
    private List<MainData> mainDataList = new ArrayList<>();
    private DataUtils dataUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView setting = view.findViewById(R.id.image_setting);
        RecyclerView recycler = view.findViewById(R.id.recycler);

        EventBus.getDefault().register(this);

        GridLayoutManager manager = new GridLayoutManager(view.getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(mainAdapter = new MainAdapter(mainDataList));
        dataUtils = new DataUtils();
        initData();
        setting.setOnClickListener(view1 -> {
           Intent intent = new Intent(getActivity(), SettingActivity.class);
           intent.putExtra("theme_color","#F18462");
           intent.putExtra("sql_string","sql_save_chat_user_hundred_nine");
           startActivity(intent);
        });
    }

    private void initData() {
        String[] heights = dataUtils.getHeight();
        String[] says = dataUtils.getSay();
        String[] names = dataUtils.getNames();
        Integer[] headImgs = dataUtils.getHeadImg();
        String[] states = dataUtils.getState();
        String[] incomes = dataUtils.getIncome();

        for (int i = 0; i < names.length; i++) {
            MainData data = new MainData();
            data.name = names[i];
            data.imageHead = headImgs[i];
            data.about = says[i];
            data.height = heights[(int) (Math.random() * heights.length)];
            int age = (int) (Math.random() * 36);
            data.age = 18 + age;
            data.state = states[(int) (Math.random() * states.length)];
            data.income = incomes[(int) (Math.random() * incomes.length)];
            data.ageRange = "18~" + (18 + age + 2);
            mainDataList.add(data);
        }
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshListModel model) {
        if (model != null) {
            int position = model.position;
            if (position < mainDataList.size()) {
                mainDataList.remove(position);
                mainAdapter.notifyDataSetChanged();
            }
        }
    }
}
