/*
 * Two constants whose lowercase names, full and brief, are their text form.
 */
package com.torteren.app.retrofit.apierrormodel;

public enum Mode {
    full, brief;
}
