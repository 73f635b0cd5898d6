/*
 * Factory for a matching model, view and presenter.
 */
package com.seldetix.baselibrary.ui.mvp.inter;

public interface BaseMvp <M extends BaseMvpModel,V extends BaseMvpView,P extends BasePresenter>{

    M createModel();
    V createView();
    P createPresenter();
}
