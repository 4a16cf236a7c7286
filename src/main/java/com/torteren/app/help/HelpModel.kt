/*
 * A help row made of its display title and an optional icon.
 */
package com.torteren.app.help

import android.graphics.drawable.Drawable

data class HelpModel(var title: String, var icon: Drawable?)
