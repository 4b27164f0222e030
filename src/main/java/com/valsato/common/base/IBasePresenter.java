/*
 * Declares the single destroy callback that presenters implement.
 */
package com.valsato.common.base;

public interface IBasePresenter {

    void destroy();
}
