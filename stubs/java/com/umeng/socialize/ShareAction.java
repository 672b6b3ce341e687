// Stands in for com.umeng.socialize (Umeng share) ShareAction: hands the text, link or picture to Android's share chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private String mText;
    private UMWeb mWeb;
    private UMImage mImage;

    public ShareAction(Activity activity) {
        mActivity = activity;
        ContextUtil.setContext(activity);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        // The platform set here only reaches the listener; the content goes to Android's share
        // chooser, unlike Umeng, which shares straight to that platform.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        String text = mText;
        if (mWeb != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
            text = text == null ? mWeb.toUrl() : text + "\n" + mWeb.toUrl();
        }
        if (text != null) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (mImage != null) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(mImage.toUrl()));
        }
        try {
            mActivity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        // onResult fires as soon as the chooser opens, not when a share completes as in Umeng.
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
