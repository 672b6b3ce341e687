/*
 * Wraps an item view and caches its child views by id in a SparseArray, so each id costs one
 * findViewById. The text and image setters fetch their targets through that cache. Images load
 * through Fresco, optionally resized, or fall back to a default drawable when the URL is empty.
 */
package code.clkj.com.mlxytakeout.holder;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class TempViewHolder {
    private View itemView;
    private SparseArray<View> views;

    public TempViewHolder(View itemView) {
        this.itemView = itemView;

        views = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so the caller's T must match the real view type or a
     * ClassCastException appears at the call site. A null lookup is cached but looked up again on
     * the next call.
     */
    public <T extends View> T getView(int viewId){
        View view = views.get(viewId);
        if (view == null){
            view = this.itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * Id 0 or null text leaves the existing text unchanged.
     */
    public void setText(@IdRes int resid, String text){
        if (resid == 0 || text == null){
            return;
        }
        ((TextView)getView(resid)).setText(text);
    }

    /**
     * Uses the view's current size, which is 0 before layout, so no resize is applied then. A
     * laid-out 200x120 view requests ResizeOptions(200, 120).
     */
    public void setImageURI(@IdRes int resid, String  url){
        SimpleDraweeView imageView = getView(resid);
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        setImageURI(resid, url, w, h);
    }

    public void setImageURI(@IdRes int resid, String url, int w, int h){
        if (resid == 0){
            return;
        }
        SimpleDraweeView imageView = getView(resid);
        if (!TextUtils.isEmpty(url)) {
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setAutoRotateEnabled(true);

            // Resizing only happens when both sizes are nonzero.
            if (w != 0 && h != 0){
                requestBuilder.setResizeOptions(new ResizeOptions(w, h));
            }

            // Passing the old controller lets Fresco reuse it instead of building a new one.
            PipelineDraweeController controller = (PipelineDraweeController)Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setImageRequest(requestBuilder.build())
                    .build();
            imageView.setController(controller);
        }else{
            imageView.setImageResource(R.drawable.temp_image_default);
        }
    }
}
