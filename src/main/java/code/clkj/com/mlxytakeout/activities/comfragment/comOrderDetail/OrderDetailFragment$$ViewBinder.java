/*
 * Wires the order-detail layout's views into an OrderDetailFragment and releases them again. bind
 * looks up each view by resource id in source through the Finder, casts it to the field's declared
 * type and stores it on the target; unbind clears the same 24 fields. bind must run after the
 * layout is inflated and before the fragment reads any of these fields, and unbind must come after
 * their last use, since every field is null again afterwards.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so the same binder serves OrderDetailFragment and any subclass; the fields it
 * writes are package-private on the fragment, so this class has to stay in the fragment's package.
 */
public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout lacking any of these ids makes
     * binding fail with an exception instead of leaving a null field; the quoted string only names
     * the field in that error. castView then checks the view against the field type, e.g.
     * frag_order_ps_pf must be the app's own RatingBar widget, not the platform one.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each found view between its lookup and its cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_time, "field 'frag_order_detail_time'");
        target.frag_order_detail_time = (TextView) finder.castView(view, R.id.frag_order_detail_time, "field 'frag_order_detail_time'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_no, "field 'frag_order_detail_no'");
        target.frag_order_detail_no = (TextView) finder.castView(view, R.id.frag_order_detail_no, "field 'frag_order_detail_no'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_state, "field 'frag_order_detail_state'");
        target.frag_order_detail_state = (TextView) finder.castView(view, R.id.frag_order_detail_state, "field 'frag_order_detail_state'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_pay_style, "field 'frag_order_detail_pay_style'");
        target.frag_order_detail_pay_style = (TextView) finder.castView(view, R.id.frag_order_detail_pay_style, "field 'frag_order_detail_pay_style'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_ps_style, "field 'frag_order_detail_ps_style'");
        target.frag_order_detail_ps_style = (TextView) finder.castView(view, R.id.frag_order_detail_ps_style, "field 'frag_order_detail_ps_style'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_ps_time, "field 'frag_order_detail_ps_time'");
        target.frag_order_detail_ps_time = (TextView) finder.castView(view, R.id.frag_order_detail_ps_time, "field 'frag_order_detail_ps_time'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_people_num, "field 'frag_order_detail_people_num'");
        target.frag_order_detail_people_num = (TextView) finder.castView(view, R.id.frag_order_detail_people_num, "field 'frag_order_detail_people_num'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_people_bz, "field 'frag_order_detail_people_bz'");
        target.frag_order_detail_people_bz = (TextView) finder.castView(view, R.id.frag_order_detail_people_bz, "field 'frag_order_detail_people_bz'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_people_address, "field 'frag_order_detail_people_address'");
        target.frag_order_detail_people_address = (TextView) finder.castView(view, R.id.frag_order_detail_people_address, "field 'frag_order_detail_people_address'");
        // The icon is a Fresco SimpleDraweeView, so the fragment can load it from an image URI.
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_icon, "field 'frag_order_detail_icon'");
        target.frag_order_detail_icon = (SimpleDraweeView) finder.castView(view, R.id.frag_order_detail_icon, "field 'frag_order_detail_icon'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_name, "field 'frag_order_detail_name'");
        target.frag_order_detail_name = (TextView) finder.castView(view, R.id.frag_order_detail_name, "field 'frag_order_detail_name'");
        // The RecyclerView is only bound here; its layout manager and adapter are attached later
        // by the fragment.
        view = (View) finder.findRequiredView(source, R.id.frag_order_detail_rcv, "field 'frag_order_detail_rcv'");
        target.frag_order_detail_rcv = (RecyclerView) finder.castView(view, R.id.frag_order_detail_rcv, "field 'frag_order_detail_rcv'");
        // Fee and total rows follow; the fragment fills them from the order's price fields.
        view = (View) finder.findRequiredView(source, R.id.order_list_detail_food_shipping_fee, "field 'order_list_detail_food_shipping_fee'");
        target.order_list_detail_food_shipping_fee = (TextView) finder.castView(view, R.id.order_list_detail_food_shipping_fee, "field 'order_list_detail_food_shipping_fee'");
        view = (View) finder.findRequiredView(source, R.id.order_list_detail_food_meals_fee, "field 'order_list_detail_food_meals_fee'");
        target.order_list_detail_food_meals_fee = (TextView) finder.castView(view, R.id.order_list_detail_food_meals_fee, "field 'order_list_detail_food_meals_fee'");
        view = (View) finder.findRequiredView(source, R.id.order_list_detail_food_consumption_tax, "field 'order_list_detail_food_consumption_tax'");
        target.order_list_detail_food_consumption_tax = (TextView) finder.castView(view, R.id.order_list_detail_food_consumption_tax, "field 'order_list_detail_food_consumption_tax'");
        view = (View) finder.findRequiredView(source, R.id.order_list_detail_food_combined, "field 'order_list_detail_food_combined'");
        target.order_list_detail_food_combined = (TextView) finder.castView(view, R.id.order_list_detail_food_combined, "field 'order_list_detail_food_combined'");
        // Delivery-person rows: name, phone, score bar and score text.
        view = (View) finder.findRequiredView(source, R.id.frag_order_ps_name, "field 'frag_order_ps_name'");
        target.frag_order_ps_name = (TextView) finder.castView(view, R.id.frag_order_ps_name, "field 'frag_order_ps_name'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_ps_phone, "field 'frag_order_ps_phone'");
        target.frag_order_ps_phone = (TextView) finder.castView(view, R.id.frag_order_ps_phone, "field 'frag_order_ps_phone'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_ps_pf, "field 'frag_order_ps_pf'");
        target.frag_order_ps_pf = (RatingBar) finder.castView(view, R.id.frag_order_ps_pf, "field 'frag_order_ps_pf'");
        view = (View) finder.findRequiredView(source, R.id.frag_order_ps_pf_text, "field 'frag_order_ps_pf_text'");
        target.frag_order_ps_pf_text = (TextView) finder.castView(view, R.id.frag_order_ps_pf_text, "field 'frag_order_ps_pf_text'");
        // These two containers are declared as plain View, so they are stored without a castView
        // check and any view type with these ids is accepted.
        view = (View) finder.findRequiredView(source, R.id.fragment_order_detail_ps, "field 'fragment_order_detail_ps'");
        target.fragment_order_detail_ps = view;
        view = (View) finder.findRequiredView(source, R.id.fragment_order_detail_psy, "field 'fragment_order_detail_psy'");
        target.fragment_order_detail_psy = view;
        // The fragment only toggles this row's visibility, but the element must still be a
        // LinearLayout or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.youhui_ly, "field 'youhui_ly'");
        target.youhui_ly = (LinearLayout) finder.castView(view, R.id.youhui_ly, "field 'youhui_ly'");
        view = (View) finder.findRequiredView(source, R.id.shouhuoren_name_and_youhui, "field 'shouhuoren_name_and_youhui'");
        target.shouhuoren_name_and_youhui = (TextView) finder.castView(view, R.id.shouhuoren_name_and_youhui, "field 'shouhuoren_name_and_youhui'");

    }

    /**
     * Clears each reference set in bind, in the same order, so the fragment does not keep the old
     * view tree reachable after unbinding; a field added to bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {
        target.frag_order_detail_time = null;
        target.frag_order_detail_no = null;
        target.frag_order_detail_state = null;
        target.frag_order_detail_pay_style = null;
        target.frag_order_detail_ps_style = null;
        target.frag_order_detail_ps_time = null;
        target.frag_order_detail_people_num = null;
        target.frag_order_detail_people_bz = null;
        target.frag_order_detail_people_address = null;
        target.frag_order_detail_icon = null;
        target.frag_order_detail_name = null;
        target.frag_order_detail_rcv = null;
        target.order_list_detail_food_shipping_fee = null;
        target.order_list_detail_food_meals_fee = null;
        target.order_list_detail_food_consumption_tax = null;
        target.order_list_detail_food_combined = null;
        target.frag_order_ps_name = null;
        target.frag_order_ps_phone = null;
        target.frag_order_ps_pf = null;
        target.frag_order_ps_pf_text = null;
        target.fragment_order_detail_ps = null;
        target.fragment_order_detail_psy = null;
        target.youhui_ly = null;
        target.shouhuoren_name_and_youhui = null;
    }
}
