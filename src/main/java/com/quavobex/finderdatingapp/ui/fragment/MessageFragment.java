package com.quavobex.finderdatingapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.adapter.MessageAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.data.EventChat;
import com.xw.privatelib.utils.SharePrefrenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends Fragment {
    private RecyclerView mRecycler;
    private LinearLayout linearNoMessage;
    private List<ChatUser> chatUsers = new ArrayList<>();
    private MessageAdapter adapter;
    private SharePrefrenceUtils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycler = view.findViewById(R.id.recycler_message);
        linearNoMessage = view.findViewById(R.id.linear_no_message);

        mRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));

        EventBus.getDefault().register(this);
        utils = new SharePrefrenceUtils(view.getContext());

        mRecycler.setAdapter(adapter = new MessageAdapter(chatUsers));

        initData();
    }

    private void initData() {
        String sqlString = utils.getString("sql_save_chat_user_hundred_nine");
        chatUsers.clear();
        if (sqlString != null) {
            Gson gson = new Gson();

            Type type = new TypeToken<List<ChatUser>>() {
            }.getType();
            List<ChatUser> list = gson.fromJson(sqlString, type);
            if (list != null && list.size() > 0) {
                chatUsers.addAll(list);
                adapter.notifyDataSetChanged();
                linearNoMessage.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
            }else {
                mRecycler.setVisibility(View.GONE);
                linearNoMessage.setVisibility(View.VISIBLE);
            }
        } else {
            linearNoMessage.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChatList(EventChat eventChat) {
        initData();
    }


}
