/*
 * Binds ActTakeOutBrand to its layout for ButterKnife: bind looks up each required view by id in
 * source, casts it into the matching target field, and gives the three sort tabs and the back
 * button a debouncing click listener that forwards to target.OnViewClicked. findRequiredView fails
 * when the layout lacks an id, so every id used here must exist in the activity's layout. unbind
 * clears the seven stored view fields; the back button is only a click target and is never stored,
 * so there is nothing to clear for it.
 */
package code.clkj.com.mlxytakeout.activities.comTakeOutBrand;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class ActTakeOutBrand$$ViewBinder<T extends ActTakeOutBrand> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view1 = (View) finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = (TextView) finder.castView(view1, R.id.toolbar1_title, "field 'toolbar1_title'");

        View view2 = (View) finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = (Toolbar) finder.castView(view2, R.id.toolbar_top, "field 'toolbar_top'");

        View view3 = (View) finder.findRequiredView(source, R.id.act_brand_list_recyclerview, "field 'act_brand_list_recyclerview'");
        target.act_brand_list_recyclerview = (TempRecyclerView) finder.castView(view3, R.id.act_brand_list_recyclerview, "field 'act_brand_list_recyclerview'");

        // The description names both the field and the click method, so a failed lookup reports
        // both uses of this view.
        View view4 = (View) finder.findRequiredView(source, R.id.act_brand_highest_sales, "field 'act_brand_highest_sales' and method 'OnViewClicked'");
        target.act_brand_highest_sales = (TextView) finder.castView(view4, R.id.act_brand_highest_sales, "field 'act_brand_highest_sales'");
        // DebouncingOnClickListener drops repeat clicks fired in quick succession before they
        // reach the activity's own QuickClickUtils check.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.act_brand_closest, "field 'act_brand_closest' and method 'OnViewClicked'");
        target.act_brand_closest = (TextView) finder.castView(view5, R.id.act_brand_closest, "field 'act_brand_closest'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.act_brand_most_comment, "field 'act_brand_most_comment' and method 'OnViewClicked'");
        target.act_brand_most_comment = (TextView) finder.castView(view6, R.id.act_brand_most_comment, "field 'act_brand_most_comment'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

        View view7 = (View) finder.findRequiredView(source, R.id.act_brand_lines, "field 'act_brand_lines'");
        // Kept as a plain View, so no cast is needed.
        target.act_brand_lines = view7;

        // Looked up only to attach the click listener; no field receives this view.
        View view8 = (View) finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released after unbind; the click listeners stay
        // attached to the views themselves.
        target.toolbar1_title = null;
        target.toolbar_top = null;
        target.act_brand_list_recyclerview = null;
        target.act_brand_highest_sales = null;
        target.act_brand_closest = null;
        target.act_brand_most_comment = null;
        target.act_brand_lines = null;
    }

}
