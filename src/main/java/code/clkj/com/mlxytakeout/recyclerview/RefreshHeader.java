/*
 * Pull-to-refresh header whose visible height is its layout height, starting at zero. onMove grows
 * or shrinks the header by the drag offset and switches between the pull and release hints once it
 * passes the natural content height measured in the constructor. onRelease either starts
 * refreshing and settles at that height, or collapses to zero. onRefreshing and refreshComplete
 * drive the same states from code. Every height change after a release goes through a 300 ms
 * animation that cancels any one still running.
 */
package code.clkj.com.mlxytakeout.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempBase.interfaces.IRefreshHeader;

/**
 * LRecyclerView 的下拉刷新头: 高度随手指变化, 超过内容高度松手即刷新
 */
public class RefreshHeader extends LinearLayout implements IRefreshHeader {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    /**
     * One of the three STATE_ constants; only setState changes it.
     */
    private int mState;
    /**
     * Natural content height, measured before the height is forced to zero. It is both the release
     * threshold and the height held while refreshing.
     */
    private int mMeasuredHeight;
    private ProgressBar mProgress;
    private TextView mHint;
    private ValueAnimator mAnimator;

    public RefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        inflate(context, R.layout.temp_refresh_header, this);
        mProgress = (ProgressBar) findViewById(R.id.temp_header_progress);
        mHint = (TextView) findViewById(R.id.temp_header_hint);
        // Measuring unconstrained gives the inflated content's full height, for example 120 px,
        // before the layout params below collapse it to zero.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMeasuredHeight = getMeasuredHeight();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    private void setState(int state) {
        mState = state;
        mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        mHint.setText(state == STATE_REFRESHING ? R.string.temp_header_refreshing
                : state == STATE_RELEASE_TO_REFRESH ? R.string.temp_header_release : R.string.temp_header_pull);
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Negative heights are clamped to zero, so a large upward drag fully hides the header.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    private void smoothScrollTo(int destHeight) {
        if (mAnimator != null) {
            // Cancelling first stops an earlier animation from writing heights over the new one.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    public void onMove(float offset) {
        // Upward drags are ignored while the header is already hidden. Height 0 with offset -5
        // does nothing, while height 20 with offset -5 gives 15.
        if (getVisibleHeight() > 0 || offset > 0) {
            setVisibleHeight(getVisibleHeight() + (int) offset);
            // While refreshing, the hint stays fixed even if the user drags again.
            if (mState != STATE_REFRESHING) {
                // With a measured height of 120, dragging to 121 shows the release hint and
                // dragging back to 120 shows the pull hint.
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean refresh = mState == STATE_RELEASE_TO_REFRESH;
        if (refresh) {
            setState(STATE_REFRESHING);
        }
        // Reads mState after the update, so a header that was already refreshing before the
        // release also returns to full height rather than zero. The return value is true only when
        // this release started the refresh.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return refresh;
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(mMeasuredHeight);
    }

    @Override
    public void refreshComplete() {
        setState(STATE_NORMAL);
        smoothScrollTo(0);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    public void setViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        mHint.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }
}
