/*
 * Base class for screens whose layout contains toolbar_top. After the layout is set, the toolbar's
 * toolbar_back view is wired to finish, and the toolbar is passed to the subclass through
 * setToolbar.
 */
package code.clkj.com.mlxytakeout.base;

import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempActivity.TempActivity;

/**
 * 带 toolbar_top 的界面：布局就绪后交给 setToolbar，toolbar_back 返回
 */
public abstract class BaseActvity extends TempActivity {

    public abstract void setToolbar(Toolbar toolbarTop);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        // Either lookup may find nothing. setToolbar still runs, and receives null when the layout
        // has no toolbar_top.
        if (toolbar != null) {
            View back = toolbar.findViewById(R.id.toolbar_back);
            if (back != null) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        setToolbar(toolbar);
    }

    //屏幕高度
    public int getHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Height of the display in pixels, taken from the current display metrics.
        return dm.heightPixels;
    }
}
