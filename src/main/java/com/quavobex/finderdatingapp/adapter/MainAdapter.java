/*
 * Binds a list of MainData profiles to cards in a RecyclerView. Each card shows a rounded
 * thumbnail loaded through Glide, plus name, about text, state and age. Tapping a card opens
 * PersonActivity with that profile and its adapter position, which PersonActivity later returns
 * through a RefreshListModel event.
 */
package com.quavobex.finderdatingapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.data.MainData;
import com.quavobex.finderdatingapp.ui.activity.PersonActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xw.privatelib.utils.GlideRoundTransform;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {

    private List<MainData> mainDataList;

    public MainAdapter(List<MainData> list) {
        // Keeps a reference to the caller's list; later changes to that list show up only after
        // the caller notifies this adapter.
        this.mainDataList = list;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        MainData mainData = mainDataList.get(position);
        // Holders are reused, so each bind replaces the stored profile; the click listener reads
        // it when tapped, not when the holder was created.
        holder.mainData = mainData;
        Glide.with(holder.itemView)
                .load(mainData.imageHead)
                .apply(new RequestOptions().transform(new GlideRoundTransform(holder.itemView.getContext(),8)))
                .into(holder.imageThumb);
        holder.tvName.setText(mainData.name);
        holder.tvAbout.setText(mainData.about);
        holder.tvState.setText(mainData.state);
        // Wrapped in String.valueOf because setText(int) would treat the age as a string resource
        // id.
        holder.tvAge.setText(String.valueOf(mainData.age));
    }


    @Override
    public int getItemCount() {
        return mainDataList.size();
    }

    /**
     * Looks up its views once per inflated row and installs a single click listener for the row's
     * lifetime.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageThumb;
        private TextView tvAbout, tvName, tvAge, tvState;
        private MainData mainData;

        public MainViewHolder(View itemView) {
            super(itemView);
            imageThumb = itemView.findViewById(R.id.image_thumb);
            tvAbout = itemView.findViewById(R.id.tv_about);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvState = itemView.findViewById(R.id.tv_state);
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(itemView.getContext(), PersonActivity.class);
                intent.putExtra("data", mainData);
                // Passes the position the adapter currently reports, so PersonActivity can name
                // the row to refresh.
                intent.putExtra("position", getAdapterPosition());
                itemView.getContext().startActivity(intent);
            });
        }
    }
}
