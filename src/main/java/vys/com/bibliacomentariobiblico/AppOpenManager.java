/*
 * Keeps at most one app-open ad, reached through two entry points: showAdIfAvailable, called
 * directly with a listener, and onStart, which MyApplication calls on each process ON_START and
 * which reuses showAdIfAvailable over the activity that onActivityStarted last recorded. The
 * fields appOpenAd, isLoadingAd and isShowingAd are shared by these calls and by the SDK
 * callbacks, and together they decide whether a call loads, shows or does nothing.
 */
package vys.com.bibliacomentariobiblico;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad: loads it, shows it when asked, and shows it over the current activity
 * when the app comes to the foreground (onStart). A new ad is loaded after each one is shown.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private final Application application;
    /**
     * Null means no ad is ready: it is set in onAdLoaded and cleared on dismissal.
     */
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    private boolean isShowingAd;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        // The guard keeps one request in flight at a time and holds off a reload while an unshown
        // ad is still kept.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows the ad when one is loaded and reports completion once it is dismissed; with no ad
     * loaded it reports completion at once and starts loading one.
     */
    public void showAdIfAvailable(Activity activity,
                                  final MyApplication.OnShowAdCompleteListener onShowAdCompleteListener) {
        // While an ad is on screen the call returns without calling the listener, so that caller
        // gets no completion.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before loadAd because loadAd returns at once while appOpenAd is
                // non-null, so without this the next ad would never load.
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd();
            }
        });
        appOpenAd.show(activity);
    }

    public void onStart() {
        if (currentActivity != null) {
            // Nothing waits on a foreground show, so its listener is empty.
            showAdIfAvailable(currentActivity, new MyApplication.OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Not updated while an ad is showing, so currentActivity stays on the app's screen for the
        // next onStart.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
