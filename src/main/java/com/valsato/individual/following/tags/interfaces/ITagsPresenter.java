/*
 * Declares the presenter contract whose one extra operation requests the tags list.
 */
package com.valsato.individual.following.tags.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface ITagsPresenter extends IBasePresenter {

    void getTagsList();
}
