/*
 * Lets a list item report whether it heads a group, so ItemDivider draws no line above it.
 */
package com.elletra.sxll.view.widget;

public interface DividerItem {

    boolean isHeader();

}
