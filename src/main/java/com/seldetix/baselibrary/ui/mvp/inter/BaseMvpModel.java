package com.seldetix.baselibrary.ui.mvp.inter;

/**
 * The model of an MVP screen.
 */
public interface BaseMvpModel {
}
