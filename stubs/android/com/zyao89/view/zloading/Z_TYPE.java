/*
 * Stand-in for the ZLoading library, which no registry here serves: the two animation types the
 * app asks for. ZLoadingDialog draws the same spinner for each.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE,
    SEARCH_PATH
}
