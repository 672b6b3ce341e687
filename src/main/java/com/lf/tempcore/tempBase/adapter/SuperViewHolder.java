/*
 * ViewHolder that caches child views by id after the first findViewById. It offers chained setters
 * for text and for images loaded with Fresco into a SimpleDraweeView.
 */
package com.lf.tempcore.tempBase.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.R;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // SparseArray returns null both for a missing key and for a stored null, so an id not
        // found in the row is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // caller uses the result.
        return (V) view;
    }

    public SuperViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public SuperViewHolder setImageURI(int viewId, String uri) {
        SimpleDraweeView imageView = getView(viewId);
        if (!TextUtils.isEmpty(uri)) {
            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setAutoRotateEnabled(true);
            // A resize hint is only added once the view has a laid-out size; before layout, the
            // request goes out without one.
            if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                request.setResizeOptions(new ResizeOptions(imageView.getWidth(), imageView.getHeight()));
            }
            imageView.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setImageRequest(request.build())
                    .build());
        } else {
            // An empty or null uri shows the default drawable instead of loading anything.
            imageView.setImageResource(R.drawable.temp_image_default);
        }
        return this;
    }
}
