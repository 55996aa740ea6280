// Stand-in for the PDF viewer library (not served by any registry here). A renderer is not
// rebuilt: load() opens the named asset, counts its pages, reports the page it opens on and shows,
// as plain text, the asset's name and that page out of how many; nothing of the document itself.
// A missing asset leaves it empty, as the real viewer does when no error listener is set.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    /** A page object of the document, not the page tree ("/Type /Pages"). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {

        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The flag is ignored here; the library draws annotations when it is true.
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            // The handle is ignored here; the library attaches it beside the pages for scrolling.
            return this;
        }

        public void load() {
            String document;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                document = bytes.toString("ISO-8859-1");
            } catch (IOException e) {
                return;
            }
            int pageCount = 0;
            for (Matcher page = PAGE.matcher(document); page.find(); ) {
                pageCount++;
            }
            setText(assetName + "\n" + (defaultPage + 1) + " / " + pageCount);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(defaultPage, pageCount);
            }
        }
    }
}
