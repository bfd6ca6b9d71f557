/*
 * Declares an empty public class with no fields or methods.
 */
package com.garrarel.lottery.activity.tab.adapter;

public class EmptyPlaceholder {
}
