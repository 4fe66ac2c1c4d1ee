/* Stand-in for Audience Network's AdComponentViewParentApi: the view calls an ad view hands on. */
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

/**
 * Declares parent-view calls: adding children, measuring, attachment, visibility, focus and layout
 * parameters.
 */
public interface AdComponentViewParentApi {
    void addView(View view);

    void addView(View view, int index);

    void addView(View view, int width, int height);

    void addView(View view, ViewGroup.LayoutParams params);

    void addView(View view, int index, ViewGroup.LayoutParams params);

    void bringChildToFront(View view);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onMeasure(int widthSpec, int heightSpec);

    void onVisibilityChanged(View view, int visibility);

    void onWindowFocusChanged(boolean hasFocus);

    void setLayoutParams(ViewGroup.LayoutParams params);

    void setMeasuredDimension(int width, int height);
}
