/*
 * Supplies the title and image address that HomeAdapter shows for each home item.
 */
package com.elletra.sxll.view.widget;

public interface IHomeItem {

    String getTitle();

    String getImageUrl();

}
