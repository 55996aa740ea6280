/*
 * Opens one bundled PDF asset chosen by the "list_item" index in the launching intent's extras,
 * after setting up a banner ad and interstitial ads. onCreate initializes the ads, finds the
 * viewer, reads the index, maps it through a switch to an asset name and calls Loading_PDF to
 * display it. Indices 0 to 82 map one-to-one to files named by the index plus one, and from 83
 * upward several indices share one combined file. Page changes are reported to this activity but
 * not stored, so the viewer always starts at page 0.
 */
package com.us.mon.muslim;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Implements OnPageChangeListener so Loading_PDF can pass this activity to onPageChange.
 */
public class test extends AppCompatActivity implements OnPageChangeListener{
    private AdView mAdView;
    PDFView quran_viewer;
    /**
     * Created during field initialization, with the activity as its context, before onCreate runs.
     */
    MyHelper myHelper = new MyHelper(this);
    /**
     * Start page passed to defaultPage; nothing in this class changes it, so each load opens at
     * the first page.
     */
    int i = 0;
    private InterstitialAd mInterstitialAd;
    /**
     * Lets the first interstitial's listener call show() at most once per activity instance.
     */
    boolean ad = true;

    /**
     * Opens the named file from the app's assets at page i, with annotation rendering on, a
     * draggable scroll handle and this activity as the page-change listener. The name must match
     * an asset exactly; for example, index 83 passes "84-85.pdf".
     */
    public void Loading_PDF(String passage){
        quran_viewer.fromAsset(passage)
                .defaultPage(i)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // The SDK is initialized with the app id before either ad request below is built.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // The field now refers to the layout's ad view, so loadAd below acts on that view and not
        // on the view configured above.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);
        // Raises the banner above its siblings, such as the PDF viewer, and requests a redraw.
        mAdView.bringToFront();
        mAdView.invalidate();
        mInterstitialAd = new InterstitialAd(this);
        // The field is replaced by a second interstitial further down, so the first listener
        // keeps its own.
        final InterstitialAd firstInterstitialAd = mInterstitialAd;

        // Both interstitials in this activity use the same ad unit id.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
// Load the interstitialAd object.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd, and onAdLoaded checks isLoaded again before it
        // shows the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (firstInterstitialAd.isLoaded()) {

                    // After the first show the flag is false, so a repeated onAdLoaded does
                    // nothing.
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
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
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

        // The viewer must be found before the switch below calls Loading_PDF, which dereferences
        // it.
        quran_viewer = findViewById(R.id.quraan_viewer);

        // getExtras() returns null for an intent without extras, so such a launch fails here; a
        // missing "list_item" reads as 0 and opens "1.pdf".
        Bundle bundle = getIntent().getExtras();
        int list_item = bundle.getInt("list_item");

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
                // The field holds the second interstitial by now, so closing that ad loads a new
                // one into the same object.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        // Index n from 0 to 82 opens "(n+1).pdf"; for example, 0 opens "1.pdf" and 82 opens
        // "83.pdf". Indices 83 to 113 map onto grouped files such as "84-85.pdf".
        switch (list_item) {
            // default sits before case 0 with no break, so any unlisted index, such as -1 or 114,
            // falls through to case 0 and opens "1.pdf".
            default:
            case 0:
                Loading_PDF("1.pdf");
                break;
            case 1:
                Loading_PDF("2.pdf");
                break;
            case 2:
                Loading_PDF("3.pdf");
                break;
            case 3:
                Loading_PDF("4.pdf");
                break;
            case 4:
                Loading_PDF("5.pdf");
                break;
            case 5:
                Loading_PDF("6.pdf");
                break;
            case 6:
                Loading_PDF("7.pdf");
                break;
            case 7:
                Loading_PDF("8.pdf");
                break;
            case 8:
                Loading_PDF("9.pdf");
                break;
            case 9:
                Loading_PDF("10.pdf");
                break;
            case 10:
                Loading_PDF("11.pdf");
                break;
            case 11:
                Loading_PDF("12.pdf");
                break;
            case 12:
                Loading_PDF("13.pdf");
                break;
            case 13:
                Loading_PDF("14.pdf");
                break;
            case 14:
                Loading_PDF("15.pdf");
                break;
            case 15:
                Loading_PDF("16.pdf");
                break;
            case 16:
                Loading_PDF("17.pdf");
                break;
            case 17:
                Loading_PDF("18.pdf");
                break;
            case 18:
                Loading_PDF("19.pdf");
                break;
            case 19:
                Loading_PDF("20.pdf");
                break;
            case 20:
                Loading_PDF("21.pdf");
                break;
            case 21:
                Loading_PDF("22.pdf");
                break;
            case 22:
                Loading_PDF("23.pdf");
                break;
            case 23:
                Loading_PDF("24.pdf");
                break;
            case 24:
                Loading_PDF("25.pdf");
                break;
            case 25:
                Loading_PDF("26.pdf");
                break;
            case 26:
                Loading_PDF("27.pdf");
                break;
            case 27:
                Loading_PDF("28.pdf");
                break;
            case 28:
                Loading_PDF("29.pdf");
                break;
            case 29:
                Loading_PDF("30.pdf");
                break;
            case 30:
                Loading_PDF("31.pdf");
                break;
            case 31:
                Loading_PDF("32.pdf");
                break;
            case 32:
                Loading_PDF("33.pdf");
                break;
            case 33:
                Loading_PDF("34.pdf");
                break;
            case 34:
                Loading_PDF("35.pdf");
                break;
            case 35:
                Loading_PDF("36.pdf");
                break;
            case 36:
                Loading_PDF("37.pdf");
                break;
            case 37:
                Loading_PDF("38.pdf");
                break;
            case 38:
                Loading_PDF("39.pdf");
                break;
            case 39:
                Loading_PDF("40.pdf");
                break;
            case 40:
                Loading_PDF("41.pdf");
                break;
            case 41:
                Loading_PDF("42.pdf");
                break;
            case 42:
                Loading_PDF("43.pdf");
                break;
            case 43:
                Loading_PDF("44.pdf");
                break;
            case 44:
                Loading_PDF("45.pdf");
                break;
            case 45:
                Loading_PDF("46.pdf");
                break;
            case 46:
                Loading_PDF("47.pdf");
                break;
            case 47:
                Loading_PDF("48.pdf");
                break;
            case 48:
                Loading_PDF("49.pdf");
                break;
            case 49:
                Loading_PDF("50.pdf");
                break;
            case 50:
                Loading_PDF("51.pdf");
                break;
            case 51:
                Loading_PDF("52.pdf");
                break;
            case 52:
                Loading_PDF("53.pdf");
                break;
            case 53:
                Loading_PDF("54.pdf");
                break;
            case 54:
                Loading_PDF("55.pdf");
                break;
            case 55:
                Loading_PDF("56.pdf");
                break;
            case 56:
                Loading_PDF("57.pdf");
                break;
            case 57:
                Loading_PDF("58.pdf");
                break;
            case 58:
                Loading_PDF("59.pdf");
                break;
            case 59:
                Loading_PDF("60.pdf");
                break;
            case 60:
                Loading_PDF("61.pdf");
                break;
            case 61:
                Loading_PDF("62.pdf");
                break;
            case 62:
                Loading_PDF("63.pdf");
                break;
            case 63:
                Loading_PDF("64.pdf");
                break;
            case 64:
                Loading_PDF("65.pdf");
                break;
            case 65:
                Loading_PDF("66.pdf");
                break;
            case 66:
                Loading_PDF("67.pdf");
                break;
            case 67:
                Loading_PDF("68.pdf");
                break;
            case 68:
                Loading_PDF("69.pdf");
                break;
            case 69:
                Loading_PDF("70.pdf");
                break;
            case 70:
                Loading_PDF("71.pdf");
                break;
            case 71:
                Loading_PDF("72.pdf");
                break;
            case 72:
                Loading_PDF("73.pdf");
                break;
            case 73:
                Loading_PDF("74.pdf");
                break;
            case 74:
                Loading_PDF("75.pdf");
                break;
            case 75:
                Loading_PDF("76.pdf");
                break;
            case 76:
                Loading_PDF("77.pdf");
                break;
            case 77:
                Loading_PDF("78.pdf");
                break;
            case 78:
                Loading_PDF("79.pdf");
                break;
            case 79:
                Loading_PDF("80.pdf");
                break;
            case 80:
                // The one-to-one range ends at index 82 ("83.pdf"); the case after it starts the
                // grouped files.
                Loading_PDF("81.pdf");
                break;
            case 81:
                Loading_PDF("82.pdf");
                break;
            case 82:
                Loading_PDF("83.pdf");
                break;
            case 83:
                // Indices 83 and 84 both open "84-85.pdf". From here each file covers two to four
                // consecutive numbers, and each index in a group is one less than a number in the
                // file's name.
                Loading_PDF("84-85.pdf");
                break;
            case 84:
                Loading_PDF("84-85.pdf");
                break;
            case 85:
                Loading_PDF("86-87.pdf");
                break;
            case 86:
                Loading_PDF("86-87.pdf");
                break;
            case 87:
                // Three indices, 87 to 89, share "88-89-90.pdf"; 87 + 1 = 88 is the first number
                // in the name.
                Loading_PDF("88-89-90.pdf");
                break;
            case 88:
                Loading_PDF("88-89-90.pdf");
                break;
            case 89:
                Loading_PDF("88-89-90.pdf");
                break;
            case 90:
                // The largest group: indices 90 to 93 all open "91-92-93-94.pdf".
                Loading_PDF("91-92-93-94.pdf");
                break;
            case 91:
                Loading_PDF("91-92-93-94.pdf");
                break;
            case 92:
                Loading_PDF("91-92-93-94.pdf");
                break;
            case 93:
                Loading_PDF("91-92-93-94.pdf");
                break;
            case 94:
                // Pairs resume here: 94 and 95 open "95-96.pdf", and the same two-index pattern
                // holds through index 101.
                Loading_PDF("95-96.pdf");
                break;
            case 95:
                Loading_PDF("95-96.pdf");
                break;
            case 96:
                Loading_PDF("97-98.pdf");
                break;
            case 97:
                Loading_PDF("97-98.pdf");
                break;
            case 98:
                Loading_PDF("99-100.pdf");
                break;
            case 99:
                Loading_PDF("99-100.pdf");
                break;
            case 100:
                Loading_PDF("101-102.pdf");
                break;
            case 101:
                Loading_PDF("101-102.pdf");
                break;
            case 102:
                // Groups of three follow from 102: each file covers indices n to n+2 and is named
                // n+1 to n+3.
                Loading_PDF("103-104-105.pdf");
                break;
            case 103:
                Loading_PDF("103-104-105.pdf");
                break;
            case 104:
                Loading_PDF("103-104-105.pdf");
                break;
            case 105:
                Loading_PDF("106-107-108.pdf");
                break;
            case 106:
                Loading_PDF("106-107-108.pdf");
                break;
            case 107:
                Loading_PDF("106-107-108.pdf");
                break;
            case 108:
                Loading_PDF("109-110-111.pdf");
                break;
            case 109:
                Loading_PDF("109-110-111.pdf");
                break;
            case 110:
                Loading_PDF("109-110-111.pdf");
                break;
            case 111:
                // 113 is the highest listed index; "112-113-114.pdf" closes the table, and any
                // index above it goes to the default.
                Loading_PDF("112-113-114.pdf");
                break;
            case 112:
                Loading_PDF("112-113-114.pdf");
                break;
            case 113:
                Loading_PDF("112-113-114.pdf");
                break;

        }
    }

    /**
     * Left empty, so page changes are not recorded and i keeps its initial value of 0.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

}
