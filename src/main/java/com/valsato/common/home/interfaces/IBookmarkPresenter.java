/*
 * Presenter operations for loading bookmarked speakers and changing one speaker's bookmark.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IBookmarkPresenter extends IBasePresenter {
  void getBookmarkedSpeakersList();

  void updateBookmark(int speakerId);
}
