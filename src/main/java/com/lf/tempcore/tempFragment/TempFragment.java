/*
 * Base for fragments that builds its view through subclass hooks and forwards dialog and refresh
 * requests to its host activity. onCreateView calls initViews, binds ButterKnife fields to the
 * returned view, then calls setListeners and bundleValues, so both of those can use the bound
 * views; onDestroyView unbinds them. The progress-dialog, hint-view and refresh methods act only
 * when the host is a TempActivity and otherwise do nothing. showToast skips a detached fragment or
 * an empty message.
 */
package com.lf.tempcore.tempFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lf.tempcore.tempActivity.TempActivity;

public abstract class TempFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        // Binding happens after initViews returns, so bound fields are still null inside initViews
        // and set by the time setListeners runs.
        ButterKnife.bind(this, view);
        setListeners();
        bundleValues();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the fragment can outlive its view.
        ButterKnife.unbind(this);
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void bundleValues();

    protected abstract void OnViewClicked(View v);

    public void showToast(String msg) {
        // ExceptionEngine gives no message for errors the user can do nothing about: nothing to show then
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    // the progress dialog is the host activity's
    public void showProgressDialog(boolean cancelable) {
        if (getActivity() instanceof TempActivity) {
            ((TempActivity) getActivity()).showProgressDialog(cancelable);
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof TempActivity) {
            ((TempActivity) getActivity()).dismissProgressDialog();
        }
    }

    public void setHintProView(boolean hint) {
        if (getActivity() instanceof TempActivity) {
            ((TempActivity) getActivity()).setHintProView(hint);
        }
    }

    /**
     * the activity tells this fragment to refresh
     */
    public void Act2FragRefreshing() {
    }

    /**
     * this fragment asks its activity to refresh
     */
    public void frag2ActRefreshing() {
        if (getActivity() instanceof TempActivity) {
            ((TempActivity) getActivity()).frag2ActRefreshing();
        }
    }
}
