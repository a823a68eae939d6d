/*
 * Shows the picked pictures in a grid, followed by one add tile while fewer than selectMax
 * pictures are held. The add tile sits at index list.size(), so item count, view type and binding
 * all depend on that index. Both kinds of cell use one layout, and binding resets the scale type,
 * image, delete mark and click listeners so a recycled cell takes on its new role. A tap on the
 * add tile asks the listener for more pictures. A delete removes the picture from the adapter's
 * own list, sends the matching notify calls, then reports the index and the remaining list.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldenor.voice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a form, in a grid, each with a delete mark, and after them an add tile
 * while fewer than the maximum are picked. The add tile asks the listener to pick more; a delete
 * removes the picture and tells the listener (with the remaining list).
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * TYPE_ADD marks the trailing add tile and TYPE_PICTURE marks every picture cell.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The largest number of pictures, 9 unless setSelectMax changes it. Once the list reaches this
     * count the add tile disappears.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows these pictures; the adapter keeps its own copy (getList gives it back). */
    public void setList(List<LocalMedia> list) {
        // Copies the list, so deletes in the grid leave the caller's list unchanged. A null list
        // becomes empty, and the grid is not refreshed here.
        this.list = list == null ? new ArrayList<LocalMedia>() : new ArrayList<>(list);
    }

    /**
     * Returns the adapter's own list, not a copy, so it already reflects deletes made in the grid.
     */
    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 pictures give 4 cells (3 plus the add tile) and 9 pictures give 9
        // cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last picture is the add tile. When the list is full that
        // index equals the item count, so it is never asked for.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // CENTER keeps the add icon at its own size, while pictures below use CENTER_CROP.
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(R.mipmap.live_room_admin_add_icon);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Prefers the compressed file when the picker produced one.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        // Clears the add tile's click listener, which a recycled cell may still carry.
        holder.itemView.setOnClickListener(null);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the one bound earlier goes stale after
                // an earlier delete. A holder that is being removed, or an index past the list, is
                // ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                notifyItemRemoved(index);
                // With selectMax 9 and 9 pictures, deleting one leaves 8, so the add tile is
                // inserted at index 8.
                if (list.size() == selectMax - 1) {
                    // the list was full: the add tile comes back after the pictures
                    notifyItemInserted(list.size());
                }
                // Rebinds every cell from the deleted index onward, so their positions and the add
                // tile match the shorter list.
                notifyItemRangeChanged(index, getItemCount());
                if (listener != null) {
                    // Both callbacks run after the removal, so the list passed to the second one
                    // already lacks the deleted picture.
                    listener.onDeleteClick(index);
                    listener.onDeleteClick(index, list);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image_iv);
            delete = view.findViewById(R.id.grid_image_del_iv);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick(int position);

        void onDeleteClick(int position, List<LocalMedia> selectList);
    }
}
