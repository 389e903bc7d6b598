/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.quavobex.finderdatingapp;

import androidx.core.content.FileProvider;

public class XFileProvider  extends FileProvider {
}
