/*
 * Fragment base with a one-time lazy load tied to onResume. Each resume sets isVisible, then calls
 * setPageMapping and lazyLoad, and onPause clears isVisible. setUserVisibleHint routes to
 * onVisible or onInvisible, and every hook here is an empty method for subclasses.
 */
package com.belviria.common.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.belviria.common.utils.Log;

public class BaseFragmentOld extends Fragment{
    protected View rootView;
    protected boolean isVisible;
    protected boolean isLazyLoaded;

    /**
     * rootView is never set in this class; subclasses must assign it before calling this, or it
     * throws NullPointerException.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    /**
     * innerLazyLoad runs only on the first call and innerLazyResume runs on every call. The flag
     * is set after both, so the first resume runs load and then resume.
     */
    public void lazyLoad() {
        if (!isLazyLoaded) {
            innerLazyLoad();
        }
        innerLazyResume();
        if (!isLazyLoaded) {
            isLazyLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        setPageMapping();
        lazyLoad();

        Log.INSTANCE.d("currentActivity", this.getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void innerLazyLoad() {

    }

    protected void innerLazyResume() {

    }

    protected void onInvisible() {

    }

    protected void onVisible() {

    }

    /**
     * 同步页面映射
     */
    protected void setPageMapping() {

    }

}
