/*
 * Loads an image from a URL string into a Fresco SimpleDraweeView, decoded at a requested width
 * and height with automatic rotation turned on. One lazily created instance is shared through
 * getInstance.
 */
package code.clkj.com.mlxytakeout.helper;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageCrapHelper {
    private static volatile ImageCrapHelper instance;

    /**
     * Double-checked lazy creation; the volatile field lets other threads see the finished
     * instance, and the lock is taken on ImageLoader.class.
     */
    public static ImageCrapHelper getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageCrapHelper();
                }
            }
        }
        return instance;
    }


    public void load(SimpleDraweeView draweeView, String url, int w, int h) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(w, h))
                .setAutoRotateEnabled(true);
        ImageRequest imageRequest = builder.build();
        // Passing the view's current controller as the old controller lets Fresco reuse it when
        // the view is rebound to a new URL.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest)
                .build();
        draweeView.setController(controller);
    }

}
