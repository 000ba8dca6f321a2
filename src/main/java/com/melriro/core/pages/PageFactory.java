/*
 * Instantiates pages and their handlers by reflection from the PageTypeRegistry table, creating
 * that registry on first use. createPage looks up by the given name; createPageHandler looks up by
 * the page object's class simple name. Each lookup that finds nothing logs an error and returns
 * null, so callers must check for null.
 */
package com.melriro.core.pages;

import android.text.TextUtils;

import com.melriro.core.sdk.logs.LogDispatcher;

public class PageFactory {
    public static PageFactory instance;

    public static PageFactory getInstance() {
        if (instance == null) {
            instance = new PageFactory();
        }
        return instance;
    }

    public Page createPage(String pageName) {
        // Null and empty names are both rejected here.
        if (TextUtils.isEmpty(pageName)) {
            LogDispatcher.error("c", "getPage received empty page name", null);
            return null;
        }
        LogDispatcher.verbose("c", "getPage " + pageName);
        if (PageTypeRegistry.instance == null) {
            // Building the registry checks the flavor's default implementation and throws
            // NullPointerException if it is missing.
            PageTypeRegistry.instance = new PageTypeRegistry();
        }
        PageType pageType = PageTypeRegistry.instance.pageTypes.get(pageName);
        if (pageType == null) {
            LogDispatcher.error("c", "getPage [" + pageName + "] pageType not found", null);
            return null;
        }
        Class<? extends Page> pageClass = pageType.pageClass;
        if (pageClass == null) {
            LogDispatcher.error("c", "getPage [" + pageName + "] got null page class", null);
            return null;
        }
        Page page = null;
        try {
            // newInstance needs an accessible no-argument constructor; the checked failures caught
            // below are logged and turn into a null result.
            return pageClass.newInstance();
        } catch (InstantiationException e) {
            LogDispatcher.error("c", "getPage InstantiationException for class " + pageName, null);
            return page;
        } catch (IllegalAccessException e2) {
            LogDispatcher.error("c", "getPage IllegalAccessException for class " + pageName, null);
            return page;
        }
    }

    public PageHandler createPageHandler(Page page) {
        if (page == null) {
            LogDispatcher.error("c", "getPageHandler received null BaseAction", null);
            return null;
        }
        // Lookup is by exact simple name: a LabPage resolves to an entry with no handler class and
        // yields null below, and a page subclass missing from the table yields null too.
        String pageName = page.getClass().getSimpleName();
        LogDispatcher.verbose("c", "getPageHandler for page " + pageName);
        if (PageTypeRegistry.instance == null) {
            PageTypeRegistry.instance = new PageTypeRegistry();
        }
        PageType pageType = PageTypeRegistry.instance.pageTypes.get(pageName);
        if (pageType == null) {
            LogDispatcher.error("c", "getPageHandler [" + pageName + "] pageType not found", null);
            return null;
        }
        Class<? extends PageHandler> cls = pageType.handlerClass;
        if (cls == null) {
            LogDispatcher.error("c", "getPageHandler [" + pageName + "] got null page handler class", null);
            return null;
        }
        PageHandler pageHandler = null;
        try {
            return cls.newInstance();
        } catch (InstantiationException e) {
            LogDispatcher.error("c", "getPageHandler InstantiationException", e);
            return pageHandler;
        } catch (IllegalAccessException e2) {
            LogDispatcher.error("c", "getPageHandler IllegalAccessException", e2);
            return pageHandler;
        }
    }
}
