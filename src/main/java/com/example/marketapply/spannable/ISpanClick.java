/*
 * Callback interface that reports a click by its int position.
 */
package com.example.marketapply.spannable;

public interface ISpanClick {
    void onClick(int postion);
}
