/*
 * Opens one bundled PDF asset in a scrollable viewer, with a banner ad and interstitial ads set up
 * around it. The asset is chosen by the "text_type" string and the "list_item" index in the
 * launching intent's extras. onCreate sets up the ads first, then reads the extras and calls
 * Loading_PDF, which points the PDFView at the asset and registers this activity as the page
 * listener. onPageChanged stores the shown page in currentPage, and Loading_PDF reads that as its
 * start page, so a later load in the same instance opens at the last viewed page rather than page
 * 0.
 */
package com.us.mon.muslim;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class TEXT extends AppCompatActivity implements OnPageChangeListener {
    String text;
    private InterstitialAd mInterstitialAd;
    PDFView text_viewer;
    TextView pages;
    /**
     * Zero-based page index; it starts at 0 and only onPageChanged updates it.
     */
    int currentPage = 0;
    AdView mAdView;
    /**
     * Shared with the first interstitial's listener so that listener calls show() at most once per
     * activity instance, even if onAdLoaded fires again.
     */
    boolean ad = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The SDK is initialized with the app id before any of the ad requests below is built.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // From here the field refers to the layout's ad view, so the request below loads into that
        // view rather than the one configured above.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Raises the banner above its siblings, such as the PDF viewer, and requests a redraw so
        // the banner is not hidden behind them.
        mAdView.bringToFront();
        mAdView.invalidate();
        mInterstitialAd = new InterstitialAd(this);
        // The field is replaced by a second interstitial further down, so the first listener
        // keeps its own.
        final InterstitialAd firstInterstitialAd = mInterstitialAd;
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (firstInterstitialAd.isLoaded()) {

                    if (ad) {
                        firstInterstitialAd.show();
                        ad = false;
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.


            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.

            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.


            }
        });
        // getExtras() returns null when the intent carries no extras, so a launch without them
        // fails here; a missing "list_item" reads as 0.
        Bundle bundle = getIntent().getExtras();
        String text_type = bundle.getString("text_type");
        final int list_item = bundle.getInt("list_item");
        text_viewer = findViewById(R.id.text_viewer);
        pages = findViewById(R.id.pages);
// Instantiate the InterstitialAdd object.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");

// Load the interstitialAd object.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

// Show interstitialAd when it is loaded.
        // The condition function isLoaded() returns true
// when the interstitialAd has loaded and is ready to show.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }








// Load the next interstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // mInterstitialAd holds the second interstitial by now, so closing that ad
                // requests a fresh ad into the same object.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
        // A null "text_type" makes this String switch throw NullPointerException. An unknown type,
        // or an index with no case under its type, matches nothing and leaves the viewer empty.
        switch (text_type) {
            case "Adkar":
                switch (list_item) {
                    // Indices 0 and 1 both open the same asset, "sabah_masa.pdf".
                    case 0:
                        Loading_PDF("sabah_masa.pdf");
                        break;
                    case 1:
                        Loading_PDF("sabah_masa.pdf");
                        break;
                    case 2:
                        Loading_PDF("wodo.pdf");
                        break;
                    case 3:
                        Loading_PDF("masjid.pdf");
                        break;
                    case 4:
                        Loading_PDF("sleep.pdf");
                        break;
                    case 5:
                        Loading_PDF("food.pdf");
                        break;
                    case 6:
                        Loading_PDF("wakeup.pdf");
                        break;
                    case 7:
                        Loading_PDF("home.pdf");
                        break;
                    case 8:
                        Loading_PDF("fadl_dikr.pdf");
                        break;
                    case 9:
                        Loading_PDF("remembrance.pdf");
                        break;
                }
                break;
            case "Dua":
                switch (list_item) {
                    case 0:
                        Loading_PDF("rokya.pdf");
                        break;
                    case 1:
                        Loading_PDF("dua.pdf");
                        break;
                    case 2:
                        Loading_PDF("dua_anbiya.pdf");
                        break;
                    case 3:
                        Loading_PDF("dua_mohamed.pdf");
                        break;
                    case 4:
                        Loading_PDF("dua_finish_quraan.pdf");
                        break;
                    case 5:
                        Loading_PDF("dua_dead.pdf");
                        break;
                    case 6:
                        Loading_PDF("fadl_dua.pdf");
                        break;

                }
                break;
            case "Baad_salat":
                switch (list_item) {
                    case 0:
                        Loading_PDF("baadsalat.pdf");
                        break;
                    case 1:
                        Loading_PDF("istiftah.pdf");
                        break;
                    case 2:
                        Loading_PDF("tasbih.pdf");
                        break;
                    case 3:
                        Loading_PDF("adhan_adkar.pdf");
                        break;
                    case 4:
                        Loading_PDF("fadl_quran.pdf");
                        break;

                }
                break;
            // This type ignores "list_item" and always opens one asset.
            case "Names":
                Loading_PDF("99_name.pdf");
                break;
        }


    }

    /**
     * Opens the named file from the app's assets at currentPage, with annotation rendering on, a
     * draggable scroll handle and this activity as the page-change listener. The name must match
     * an asset exactly.
     */
    public void Loading_PDF(String passage) {
        text_viewer.fromAsset(passage)
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based like defaultPage, so storing it here lets a later load resume at the
        // same page.
        currentPage = page;
    }

}
