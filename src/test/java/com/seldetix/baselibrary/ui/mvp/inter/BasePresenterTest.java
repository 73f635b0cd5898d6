/*
 * Checks that BasePresenter returns the registered view and model, and that destroy drops both
 * references.
 */
package com.seldetix.baselibrary.ui.mvp.inter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BasePresenterTest {

    @Test
    public void presenterHoldsModelAndViewUntilDestroyed() {
        BaseMvpModel model = new BaseMvpModel() {
        };
        BaseMvpView view = new BaseMvpView() {
        };
        BasePresenter<BaseMvpModel, BaseMvpView> presenter = new BasePresenter<>();
        presenter.registerModel(model);
        presenter.registerView(view);
        assertSame(view, presenter.getView());
        assertSame(model, presenter.mModel);

        // After destroy both fields are null, so a presenter used later sees no view.
        presenter.destroy();
        assertNull(presenter.getView());
        assertNull(presenter.mModel);
    }
}
