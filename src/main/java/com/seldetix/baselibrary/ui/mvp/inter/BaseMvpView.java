package com.seldetix.baselibrary.ui.mvp.inter;

/**
 * The view of an MVP screen.
 */
public interface BaseMvpView {
}
