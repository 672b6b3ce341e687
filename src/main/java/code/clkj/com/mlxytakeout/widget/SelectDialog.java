/*
 * A dialog built in code that sits along the bottom of the screen. It holds a centered list of the
 * given names, with rows equal to the selected name in a highlight color, and a cancel row below.
 * Tapping an item passes the click to the listener and then dismisses the dialog, while cancel or
 * a touch outside only dismisses it. setSelected and setMaxHeight are read only when rows bind and
 * the list measures, and nothing refreshes the list when they change, so they belong before show.
 */
package code.clkj.com.mlxytakeout.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import java.util.List;

/**
 * 底部选择列表弹框（如 拍照/相册），带取消按钮
 */
public class SelectDialog extends Dialog {
    /**
     * May be null; the item click checks for that before calling it.
     */
    private final SelectDialogListener mListener;
    /**
     * Backs the ArrayAdapter directly, so the list shows exactly these names in this order.
     */
    private final List<String> mNames;
    /**
     * Rows are matched by equal text, so every row carrying the same name is highlighted.
     */
    private String mSelected;
    private int mMaxHeight;

    public SelectDialog(Activity activity, int themeResId, SelectDialogListener listener, List<String> names) {
        super(activity, themeResId);
        mListener = listener;
        mNames = names;
    }

    //标记当前选中项
    public void setSelected(String selected) {
        mSelected = selected;
    }

    //列表最大高度(px)，0 不限制
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 14dp converted to px, used as the cancel row's padding on all sides.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ListView list = new ListView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // With a cap, the list measures AT_MOST that many px, so a long list scrolls
                // inside it instead of pushing the cancel row off screen. With 0 it takes the
                // parent's spec.
                super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
            }
        };
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, mNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast relies on simple_list_item_1 having a TextView as its root.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(TextUtils.equals(mSelected, getItem(position)) ? Color.parseColor("#e6003f") : Color.parseColor("#292929"));
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                // Dismissing after the listener makes every item choice close the dialog, whether
                // or not a listener is set.
                dismiss();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(getContext());
        cancel.setText(R.string.Cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity and full width place the window along the screen's bottom edge, with
            // its height wrapping the list and the cancel row.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
