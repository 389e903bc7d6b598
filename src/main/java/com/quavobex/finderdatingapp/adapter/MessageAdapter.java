/*
 * Binds ChatUser entries to rows of a message list, each showing a Glide-loaded avatar, the name
 * and the about text. Tapping a row opens ChatActivity with a theme colour, a storage key string
 * and the tapped ChatUser. PersonActivity uses the same two extras with identical values, so both
 * paths into a chat use the same settings.
 */
package com.quavobex.finderdatingapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavobex.finderdatingapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.ui.ChatActivity;
import com.xw.privatelib.utils.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private List<ChatUser> chatUserList = new ArrayList<>();

    public MessageAdapter(List<ChatUser> list) {
        // Replaces the empty default list with the caller's list by reference; the adapter never
        // copies or edits it.
        this.chatUserList = list;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        ChatUser chatUser = chatUserList.get(position);
        // Stored on the holder because the click listener, set up once in the constructor, must
        // send whichever user is bound at tap time.
        holder.chatUser = chatUser;
        Glide.with(holder.itemView)
                .load(chatUser.imageHead)
                .apply(new RequestOptions().transform(new GlideRoundTransform(holder.itemView.getContext(), 8)))
                .into(holder.imageHead);
        holder.tvName.setText(chatUser.name);
        holder.tvAbout.setText(chatUser.about);
    }


    @Override
    public int getItemCount() {
        return chatUserList.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView imageHead;
        private TextView tvName, tvAbout;
        private ChatUser chatUser;

        public MessageViewHolder(View itemView) {
            super(itemView);
            imageHead = itemView.findViewById(R.id.image_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAbout = itemView.findViewById(R.id.tv_about);
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(itemView.getContext(), ChatActivity.class);
                // These two values must stay the same as those in PersonActivity; otherwise the
                // two ways into ChatActivity would get different theme and key values.
                intent.putExtra("theme_color", "#F18462");
                intent.putExtra("sql_string", "sql_save_chat_user_hundred_nine");
                intent.putExtra("data", chatUser);
                itemView.getContext().startActivity(intent);
            });
        }
    }
}
