/*
 * Shows the chosen images as 80 dp cells, followed by one add cell while fewer than maxImgCount
 * images are chosen. setImages copies the list and appends a blank ImageItem as the add cell,
 * recording that in isAdded. getImages strips the add cell again, so callers only see real images.
 * Each holder stores the position its clicks report, or IMAGE_ITEM_ADD for the add cell. A tap on
 * the delete badge rebuilds the data through getImages and setImages before the listener is told.
 */
package code.clkj.com.mlxytakeout.adapter.image;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import code.clkj.com.mlxytakeout.helper.ImagePickerHelper;
import code.clkj.com.mlxytakeout.widget.GlideImageLoader;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片 + 末尾的添加格（未达到最大数量时）
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private final Activity mContext;
    /**
     * Once this many images are set, the add cell is no longer appended.
     */
    private final int maxImgCount;
    private final GlideImageLoader mImageLoader = new GlideImageLoader();
    /**
     * A working copy, possibly with a trailing placeholder; it is never the list the caller passed
     * in.
     */
    private List<ImageItem> mData;
    private boolean isAdded;//末尾是否是添加格
    private OnRecyclerViewItemClickListener listener;

    //itemId: 区分是哪一个RecyclerView
    public ImagePickerAdapter(Activity mContext, List<ImageItem> data, int maxImgCount, int itemId) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        // setImages reads maxImgCount, so that field has to be assigned first.
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // For example, with a maximum of 3 and 2 images, isAdded is true and there are 3 rows;
        // with 3 images there is no add cell and still 3 rows.
        isAdded = mData.size() < maxImgCount;
        if (isAdded) {
            mData.add(new ImageItem());
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With the add cell, this returns a new list of every element but the last. Without it, it
        // returns the working list itself, so changes to the result change the adapter's data.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(mContext);
        // Each cell is an 80 dp square with an 8 dp gap on its right.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (80 * density), (int) (80 * density));
        lp.rightMargin = (int) (8 * density);
        cell.setLayoutParams(lp);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(mContext);
        delete.setImageResource(android.R.drawable.ic_delete);
        // The delete badge is 20 dp and sits in the cell's top end corner.
        cell.addView(delete, new FrameLayout.LayoutParams((int) (20 * density), (int) (20 * density), Gravity.TOP | Gravity.END));
        return new SelectedPicViewHolder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void ondetele(ImageItem image, int position);
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final ImageView delete;
        private int clickPosition;

        SelectedPicViewHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
            itemView.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        void bind(int position) {
            // Only the last row is the add cell, and only when isAdded is true.
            if (isAdded && position == getItemCount() - 1) {
                // Scale type and delete visibility are set in both branches because a recycled
                // holder may have shown the other kind of cell.
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_input_add);
                delete.setVisibility(View.GONE);
                // The add cell reports IMAGE_ITEM_ADD instead of a position, so listeners can tell
                // it apart from an image.
                clickPosition = ImagePickerHelper.IMAGE_ITEM_ADD;
            } else {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageLoader.displayImage(mContext, mData.get(position).path, image, 0, 0);
                delete.setVisibility(View.VISIBLE);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Without a listener, every click is ignored, including delete.
            if (listener == null) {
                return;
            }
            if (v == delete) {
                // The removed item is read from the working list before the list is rebuilt.
                ImageItem item = mData.get(clickPosition);
                List<ImageItem> images = getImages();
                images.remove(clickPosition);
                // Rebuilding through setImages may bring the add cell back once the count drops
                // below the maximum. The listener then gets the removed item and its former index.
                setImages(images);
                listener.ondetele(item, clickPosition);
            } else {
                // A tap anywhere else on the cell reports the stored position or IMAGE_ITEM_ADD.
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
