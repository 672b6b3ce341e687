/*
 * Footer row for load-more lists with four states set through setState. Normal hides both text and
 * spinner, Loading shows the spinner with a loading text, and NoMore and NetWorkError show only
 * their text. Every state except NetWorkError clears the click listener, so a retry listener set
 * by the caller survives only while the error is shown. setViewColor takes color resource ids, not
 * color values.
 */
package code.clkj.com.mlxytakeout.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

/**
 * 加载更多的脚部
 */
public class LoadingFooter extends RelativeLayout {
    private ProgressBar mProgress;
    private TextView mText;

    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.temp_loading_footer, this);
        mProgress = (ProgressBar) findViewById(R.id.temp_footer_progress);
        mText = (TextView) findViewById(R.id.temp_footer_text);
        // Full width and content height, so the footer has layout params even before a parent
        // supplies any.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public void setState(State state) {
        if (state != State.NetWorkError) {
            setOnClickListener(null);
            setClickable(false);
        }
        mProgress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the footer's height in the Normal state.
        mText.setVisibility(state == State.Normal ? INVISIBLE : VISIBLE);
        if (state == State.Loading) {
            mText.setText(R.string.temp_footer_loading);
        } else if (state == State.NoMore) {
            mText.setText(R.string.temp_footer_no_more);
        } else if (state == State.NetWorkError) {
            mText.setText(R.string.temp_footer_network_error);
        }
    }

    public void setViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        mText.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }
}
