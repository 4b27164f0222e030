/*
 * Declares two presenter calls keyed by an int id: getEventTags, and aggTags, which also takes a
 * TagsDetails list.
 */
package com.valsato.individual.tags.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

public interface IAddTagsPresenter extends IBasePresenter {

  void getEventTags(int id);
  void aggTags(List<TagsDetails> tagList, int id);

}
