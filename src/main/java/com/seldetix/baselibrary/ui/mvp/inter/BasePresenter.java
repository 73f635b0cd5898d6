package com.seldetix.baselibrary.ui.mvp.inter;

/**
 * Keeps the model and view given by the register calls until destroy lets both go.
 */
public class BasePresenter<M extends BaseMvpModel,V extends BaseMvpView> implements Presenter<M,V> {
    protected M mModel;
    protected V mView;

    @Override
    public void registerModel(M model) {
        mModel = model;
    }

    @Override
    public void registerView(V view) {
        mView = view;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public void destroy() {
        mModel = null;
        mView = null;
    }
}
