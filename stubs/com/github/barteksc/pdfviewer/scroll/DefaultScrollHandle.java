// Stand-in for the PDF viewer library (not served by any registry here): the viewer stand-in shows
// no pages to scroll, so the handle has nothing to do.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
