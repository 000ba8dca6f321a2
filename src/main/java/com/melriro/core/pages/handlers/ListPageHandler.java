/*
 * Immediately runs the click actions of the first button in a list page's JSON, without showing
 * the list.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.models.ListPage;
import com.melriro.core.utils.ActionParser;

@Deprecated
public class ListPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    ListPage listPage = (ListPage) baseActivity;

    // Reads buttons[0].buttonActions from the raw JSON. A missing buttons key makes getAsJsonArray
    // return null, and an empty array fails on get(0); both throw instead of running nothing.
    ActionEvent[] actions = ActionParser.parseToBaseActionArray(
      listPage.json.getAsJsonArray("buttons").get(0).getAsJsonObject().getAsJsonArray("buttonActions"));

    ActionExecutor.instance.executeActions(activity, actions);
  }
}
