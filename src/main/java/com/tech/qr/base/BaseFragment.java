/*
 * Base fragment that inflates the subclass's layout in onCreateView, stores it in rootView and
 * passes it to initView before returning it. onPageSelected and shouldRetainView are defaults that
 * subclasses may override.
 */
package com.tech.qr.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean shouldRetainView() { return false; }
    public View rootView;
    public int tabIndex;

    public void onPageSelected(boolean fromBottomNav) {}

    public abstract int getLayoutId();
    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        this.rootView = inflater.inflate(this.getLayoutId(), container, false);
        this.initView(this.rootView);
        return this.rootView;
    }
}
