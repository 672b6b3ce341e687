/*
 * Full-screen black pager that shows one image per entry of the list passed in the intent,
 * starting at the requested page. The adapter creates a Fresco SimpleDraweeView for each page as
 * the pager asks for it, fits the image inside the screen, and removes the view again in
 * destroyItem. Tapping any image closes the activity.
 */
package com.lf.tempcore.tempModule.previewComponments.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;

import java.util.List;

/**
 * full-screen images to swipe through; extras "data" (ArrayList of ImageInfo), "index" (the first page shown)
 */
public class ActImagePreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        final List<ImageInfo> data = (List<ImageInfo>) getIntent().getSerializableExtra("data");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(ActImagePreview.this);
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                // Only the url field of ImageInfo is used; width and height play no part in the
                // layout.
                image.setImageURI(data.get(position).url);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter is attached so the pager knows the page count; page 0 is used when
        // the extra is absent.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}
