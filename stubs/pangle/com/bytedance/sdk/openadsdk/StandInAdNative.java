// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers:
// the loader behind TTAdSdk. It reaches no ad network and shows nothing; it reports, one after
// the other on the main thread, the callbacks a real ad would give: a splash ad is loaded,
// rendered, shown and closed at the end of its countdown once it is put on screen; a rewarded
// ad never fills (no ad network here), so the reward it gates is never granted; a banner ad is
// loaded, renders an empty view and reports it shown when that view is on screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

final class StandInAdNative implements TTAdNative {

    /** closeType of a splash ad whose countdown ended. */
    private static final int CLOSE_COUNTDOWN_OVER = 1;
    /** Error code of a request no ad filled. */
    private static final int NO_FILL = 20001;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    StandInAdNative(Context context) {
        mContext = context;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        SplashAd ad = new SplashAd();
        mHandler.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        mHandler.post(() -> listener.onError(NO_FILL, "no ad"));
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.getAdCount(); i++) {
            ads.add(new ExpressAd());
        }
        mHandler.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    private final class SplashAd implements CSJSplashAd {

        private SplashAdListener mListener;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            mListener = listener;
        }

        @Override
        public void hideSkipButton() {
        }

        @Override
        public void showSplashView(ViewGroup container) {
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onSplashAdShow(this);
                    mListener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
                }
            });
        }
    }

    private final class ExpressAd implements TTNativeExpressAd {

        private ExpressAdInteractionListener mListener;
        private View mView;

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            mListener = listener;
        }

        @Override
        public void render() {
            View view = getExpressAdView();
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onRenderSuccess(view, 0f, 0f);
                }
            });
        }

        @Override
        public View getExpressAdView() {
            if (mView == null) {
                mView = new FrameLayout(mContext);
                mView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (mListener != null) {
                            mListener.onAdShow(v, 0);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return mView;
        }

        @Override
        public void setDislikeCallback(Activity activity,
                TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void destroy() {
            mListener = null;
        }
    }
}
