/*
 * Supplies the banner carousel with one image view per page: createView builds a center-cropped
 * drawee view once, and UpdateUI later loads a banner entity's image into that same view.
 * createView must run before UpdateUI, because UpdateUI uses the field it sets.
 */
package code.clkj.com.mlxytakeout.holder;

import android.content.Context;
import android.view.View;

import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.response.ResponseUserSideIndex;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页轮播图
 */
public class NetworkImageHolderView implements Holder<ResponseUserSideIndex.ResultEntity.BannerEntity> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ResponseUserSideIndex.ResultEntity.BannerEntity data) {
        // The banner's image value goes through BaseUriConfig.makeImageUrl before loading; a null
        // data argument throws here.
        imageView.setImageURI(BaseUriConfig.makeImageUrl(data.getLikjImage()));
    }
}
