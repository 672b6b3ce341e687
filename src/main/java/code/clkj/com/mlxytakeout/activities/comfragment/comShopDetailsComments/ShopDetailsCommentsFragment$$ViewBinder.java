/*
 * Binds the comments fragment's five view fields to their layout views by id, and clears them
 * again. bind looks up each id in source as a required view and casts it to the field's type: the
 * recycler, two score TextViews and two RatingBars. unbind sets the same fields to null. The field
 * names must match the package-visible @Bind fields of ShopDetailsCommentsFragment.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailsComments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

public class ShopDetailsCommentsFragment$$ViewBinder<T extends ShopDetailsCommentsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the whole bind if the id is missing from the inflated layout; the
        // quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.frag_shop_details_comments_recycler, "field 'frag_shop_details_comments_recycler'");
        target.frag_shop_details_comments_recycler = finder.castView(view, R.id.frag_shop_details_comments_recycler, "field 'frag_shop_details_comments_recycler'");
        view = finder.findRequiredView(source, R.id.frag_shop_deatil_pf1, "field 'frag_shop_deatil_pf1'");
        target.frag_shop_deatil_pf1 = finder.castView(view, R.id.frag_shop_deatil_pf1, "field 'frag_shop_deatil_pf1'");
        view = finder.findRequiredView(source, R.id.frag_shop_deatil_rating1, "field 'frag_shop_deatil_rating1'");
        target.frag_shop_deatil_rating1 = finder.castView(view, R.id.frag_shop_deatil_rating1, "field 'frag_shop_deatil_rating1'");
        view = finder.findRequiredView(source, R.id.frag_shop_deatil_pf2, "field 'frag_shop_deatil_pf2'");
        target.frag_shop_deatil_pf2 = finder.castView(view, R.id.frag_shop_deatil_pf2, "field 'frag_shop_deatil_pf2'");
        view = finder.findRequiredView(source, R.id.frag_shop_deatil_rating2, "field 'frag_shop_deatil_rating2'");
        target.frag_shop_deatil_rating2 = finder.castView(view, R.id.frag_shop_deatil_rating2, "field 'frag_shop_deatil_rating2'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, fragment code touching these fields sees null, which onLoadFinish
        // checks for.
        target.frag_shop_details_comments_recycler = null;
        target.frag_shop_deatil_pf1 = null;
        target.frag_shop_deatil_rating1 = null;
        target.frag_shop_deatil_pf2 = null;
        target.frag_shop_deatil_rating2 = null;
    }
}
