/*
 * Binds a list of TaskInfo items to pages inflated from gz_drama_inner_video_item and shows each
 * item's fileName as a thumbnail through Glide. On bind, items whose loadInfo.preloaded flag is
 * false are passed to ImagePreloader with their tag and position. When a page leaves the window,
 * the item found through the holder's saved position has its tag removed from ImagePreloader. The
 * holder's position field links these two steps, so it must be set on every bind.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.ImagePreloader;
import unnamed.StringDecoder;
import unnamed.TaskInfo;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();

    /**
     * Held by reference, not copied. A null list gives zero items, but bind and detach index it
     * directly, so they assume it is non-null whenever the count is non-zero.
     */
    private final List<TaskInfo> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<TaskInfo> items) {
        this.innerVideoEpisodeItems = items;
    }

    @Override
    public int getItemCount() {
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        TaskInfo taskInfo = innerVideoEpisodeItems.get(position);
        // Only items not yet preloaded are queued. Items that are already preloaded go straight to
        // Glide.
        if (taskInfo.loadInfo.preloaded) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            ImagePreloader.getInstance(context).preload(taskInfo.tag, position);
        }

        // The black placeholder shows until Glide delivers the image, which also covers a recycled
        // holder's previous thumbnail.
        Glide.with(context)
                .load(taskInfo.fileName)
                .placeholder(android.R.color.black)
                .into(holder.thumb);

        // Saved so onViewDetachedFromWindow looks up the same item. Without it, detach would read
        // the default index 0.
        holder.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the position stored at bind time rather than asking the adapter.
        TaskInfo taskInfo = innerVideoEpisodeItems.get(holder.position);
        ImagePreloader.getInstance(holder.itemView.getContext()).remove(taskInfo.tag);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public FrameLayout playerContainer;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);
            // Tagging the item view with its holder lets code that holds only the view reach thumb
            // and playerContainer.
            itemView.setTag(this);
        }

    }
}
