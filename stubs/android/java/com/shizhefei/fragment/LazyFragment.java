// Stand-in for com.shizhefei's LazyFragment (library not served): a support Fragment whose own view
// is made only when the user first sees it. onCreateView returns an empty FrameLayout; the first time
// the fragment is visible (user-visible hint true at onCreateView, or later setUserVisibleHint(true))
// onCreateViewLazy runs and fills that container through setContentView.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {

    private FrameLayout container;
    private LayoutInflater inflater;
    private Bundle savedInstanceState;
    /** True once onCreateViewLazy has run for the current container. */
    private boolean isInit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        container = new FrameLayout(inflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isInit = false;
        if (getUserVisibleHint()) {
            createLazy();
        }
        return container;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && container != null && !isInit) {
            createLazy();
            // Made after onResume had already passed: resume it now.
            if (isResumed()) {
                onResumeLazy();
            }
        }
    }

    private void createLazy() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        container = null;
    }

    /** Puts the view into the container that onCreateView returned. */
    public void setContentView(View view) {
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(int layoutResID) {
        container.removeAllViews();
        inflater.inflate(layoutResID, container, true);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
