/*
 * View base contract that only requires supplying an Android Context.
 */
package com.torteren.app.utils.viperhelper;

import android.content.Context;

public interface ViperView {
    Context getContext();
}
