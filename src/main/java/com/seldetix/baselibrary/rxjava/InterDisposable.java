/*
 * Lets an owner track disposables one by one and release them all together.
 */
package com.seldetix.baselibrary.rxjava;

import io.reactivex.disposables.Disposable;

public interface InterDisposable {
    void addDisposable(Disposable disposable);

    void removeDisposable(Disposable disposable);

    void removeAllDisposable();
}
