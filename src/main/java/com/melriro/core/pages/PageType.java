/*
 * Pairs a page model class with the handler class that processes it; the handler class may be
 * null.
 */
package com.melriro.core.pages;

public class PageType {
    public Class<? extends Page> pageClass;
    public Class<? extends PageHandler> handlerClass;

    public PageType(String pageName, Class<? extends Page> pageClass2, Class<? extends PageHandler> handlerClass2) {
        this.pageClass = pageClass2;
        this.handlerClass = handlerClass2;
    }
}
