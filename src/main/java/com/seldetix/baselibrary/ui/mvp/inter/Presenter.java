/*
 * Presenter that is given its model and view, exposes the view, and is torn down by destroy.
 */
package com.seldetix.baselibrary.ui.mvp.inter;

public interface Presenter<M extends BaseMvpModel,V extends BaseMvpView> {

    void registerModel(M model);
    void registerView(V view);
    V getView();
    void destroy();
}
