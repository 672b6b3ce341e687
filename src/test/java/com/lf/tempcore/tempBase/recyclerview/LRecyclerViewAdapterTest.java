/*
 * A three-row ListBaseAdapter is wrapped in an LRecyclerViewAdapter with one extra CommonHeader,
 * and the test checks position mapping and click routing. Rows sit two positions after their data
 * index, behind the refresh header and the custom header. The inner listener gets data positions,
 * and a header tap is not handled. Once the outer listener is set and rows are rebound, the outer
 * listener gets the data position and the inner one is not called. A null data list counts as
 * empty.
 */
package com.lf.tempcore.tempBase.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.recyclerview.LRecyclerView;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempBase.view.CommonHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LRecyclerViewAdapterTest {

    @Test
    public void itemClicksGiveDataPositionsAndSkipHeaders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListBaseAdapter<String> inner = new ListBaseAdapter<String>(activity) {
            @Override
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                holder.setText(android.R.id.text1, getDataList().get(position));
            }
        };
        final List<String> clicks = new ArrayList<>();
        inner.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void OnItemClick(View itemView, int position, String s) {
                clicks.add("inner " + position + " " + s);
            }
        });
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(inner);
        LRecyclerView list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        CommonHeader header = new CommonHeader(activity, android.R.layout.simple_list_item_1);
        // The header must have inflated its layout in its constructor, so text1 exists before it
        // is added.
        assertNotNull(header.findViewById(android.R.id.text1));
        adapter.addHeaderView(header);
        activity.setContentView(list);
        // The data is set after the list is attached, so the count and the row text show the
        // wrapper followed the inner adapter's change.
        inner.setDataList(Arrays.asList("a", "b", "c"));
        shadowOf(Looper.getMainLooper()).idle();

        // refresh header, custom header, 3 rows, footer; the inner adapter's change reached the list
        assertEquals(6, adapter.getItemCount());
        assertEquals("a", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        // Adapter position 3 minus the two headers gives data position 1, "b".
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // performClick returns false when the view has no click listener, so the custom header is
        // not clickable.
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.performClick());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add("outer " + position);
            }
        });
        // The outer listener is only checked after a rebind, so holders bound afterwards carry it.
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Only "outer 2" follows. Data position 2 is adapter position 4, and the inner listener no
        // longer hears clicks once the outer one is set.
        assertEquals(Arrays.asList("inner 1 b", "outer 2"), clicks);

        // A null list must give 0 inner items. The wrapper keeps its 3 fixed items: both headers
        // and the footer.
        inner.setDataList(null);
        assertEquals(0, inner.getItemCount());
        assertEquals(3, adapter.getItemCount());
    }
}
