/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.torteren.app.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider{
}
