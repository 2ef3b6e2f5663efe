/*
 * Fragment base that inflates a subclass-chosen layout once and keeps it in rootView. Subclass
 * hooks run in a fixed order: onPreCreate after onCreate, then initView and initData each time the
 * view is created. An RxJava CompositeDisposable collects subscriptions and is disposed when the
 * fragment is destroyed.
 */
package com.quavato.videoedit.crop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    /**
     * Once disposed, this container disposes anything added to it afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    protected View rootView;

    protected abstract int getLayoutId();

    protected void initView() {}

    protected void initData() {}

    protected void onPreCreate() {}

    /**
     * The isDisposed check makes repeat calls do nothing once the container has been disposed.
     */
    public void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables.clear();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is returned on later calls, so the layout inflates once per fragment
        // instance while initView and initData still run again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
