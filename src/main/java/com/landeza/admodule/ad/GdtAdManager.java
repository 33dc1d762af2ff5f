/*
 * Process-wide singleton that loads and shows three kinds of ads from the com.qq.e ad SDK: a
 * self-rendered native ad inside a caller's ViewGroup, a reward video, and an interstitial. For
 * the native ad, loadExpress inflates a layout, binds its views, and then either requests an ad
 * through ExpressLoadListener or reuses the cached mAdData. The chosen ad is passed through
 * ExpressHandler message 0 to a NativeAdLoadTask on the main executor. mAdData and isUsingCache
 * are shared with the listener classes and form a one-ad cache: an unshown ad is reused once, then
 * the flag forces a fresh load. Reward and interstitial loads keep their own flags and hand
 * results to listeners built with this manager.
 */
package com.landeza.admodule.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.landeza.admodule.AdManager;
import com.landeza.admodule.R;
import com.landeza.admodule.ad.infostream.InfoStreamManager;
import com.landeza.admodule.ad.interstitial.InterstitialCallback;
import com.landeza.admodule.ad.reward.RewardCallback;
import com.landeza.admodule.threading.ExecutorManager;
import com.landeza.admodule.tracking.AdRecordReporter;
import com.landeza.track.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GdtAdManager {
    private static GdtAdManager instance;
    /**
     * Created with Handler(), so it is tied to the Looper of the thread that first calls
     * getInstance. Message 0 carries an ad to display, and message 1 switches the layout to video.
     */
    ExpressHandler handler = new ExpressHandler();
    private Context appContext;
    /**
     * Set true only by reward loads that show now; while it is true, further such calls stop with
     * a toast.
     */
    private static boolean loading;//全局的loading标记

    UnifiedInterstitialAD mIAD = null;//插屏广告
    InterstitialCallback callback;//插屏的回调
    /**
     * getAD shows the stored mIAD only when this is true, and resets it to false before every new
     * load.
     */
    boolean isCached = false;//插屏的缓存标记

    private NativeUnifiedAD nativeAd;
    private View mAdView;
    private AQuery aq;
    private MediaView gdtMediaView;
    private ImageView imgPoster;
    private RelativeLayout adInfoContainer;
    /**
     * The native ad currently cached or shown. ExpressLoadListener writes it; preload, loadExpress
     * and destroyAd clear it.
     */
    NativeUnifiedADData mAdData;
    Button downloadButton;
    private Button ctaButton;
    private NativeAdContainer adContainer;
    private FrameLayout customContainer;
    /**
     * Replaced on every loadExpress call, including with null from preload; renderAd and its
     * fallbacks reuse it.
     */
    ViewGroup container;    // 自渲染2.0的容器
    RewardVideoAD mRewardAD;//激励视频
    RewardCallback rewardCallback;
    /**
     * Both this flag and mHasCached are reset to false before each new reward request, and
     * showReward requires this one.
     */
    boolean mAdLoaded;//激励视频加载完成标识
    boolean mHasCached;//缓存标识
    private boolean isReward = false;
    /**
     * True once the ad in mAdData has been handed out for display, after which preload and
     * loadExpress discard it and request another.
     */
    boolean isUsingCache = false;

    /**
     * Creates the single instance on first call, which reads the application from AdManager, so
     * AdManager must hold it by then.
     */
    public static synchronized GdtAdManager getInstance() {
        if (instance == null) {
            synchronized (GdtAdManager.class) {
                if (instance == null) {
                    instance = new GdtAdManager();
                }
            }
        }
        return instance;
    }

    private GdtAdManager() {
        appContext = AdManager.getApplication();
    }

    /**
     * 预加载信息流广告数据，不展示
     */
    public void preload() {
        // A fresh preload starts only when nothing is cached or the cached ad was already shown;
        // an unshown cached ad is kept. The null container and fromCache false make the listener
        // only store the result.
        if (mAdData == null || isUsingCache) {
            mAdData = null;
            isUsingCache = false;
            loadExpress(null, AdManager.getGdtAppId(), AdManager.getSplashPlacement(), false);
        }
    }

    /**
     * @param viewGroup
     * @param appid
     * @param postId
     * @param fromCache 是否立即展示（有缓存时展示缓存）
     */
    public void loadExpress(final ViewGroup viewGroup, String appid, final String postId, boolean fromCache) {
        // Assigned before the readiness check, so even a call that returns early replaces the
        // container used by renderAd.
        container = viewGroup;
        if (!AdManager.isGdtReady()) {
            ToastUtils.showToast("尚未初始化");
            return;
        }
        //清除视图
        if (viewGroup != null)
            viewGroup.removeAllViews();
        // A new layout is inflated on every call, and bindViews points all view fields at this
        // copy, so rendering always targets the latest one.
        mAdView = LayoutInflater.from(appContext).inflate(R.layout.zy_ad_activity_native_unified_ad_simple, null);
        bindViews();
        //如果正在使用缓存，上次缓存展示完整后再次刷新缓存
        if (isUsingCache) {
            // For example, with mAdData set and isUsingCache true, both are cleared here, so the
            // check below sees mAdData null and loads again.
            mAdData = null;
            isUsingCache = false;
        }
        if (mAdData == null) {
            Log.d("GDTUtils", "loadGDTExpress: 广点通信息流状态  nowplay  " + fromCache + "  " + isUsingCache + " mAdData为空");
        } else {
            Log.d("GDTUtils", "loadGDTExpress: 广点通信息流状态  nowplay" + fromCache + "  " + isUsingCache + " mAdData不为空");

        }

        //不立即展示、没有缓存或缓存已使用时重新加载
        if (!fromCache || mAdData == null || isUsingCache) {
            // The listener receives fromCache: true renders the first loaded ad at once, false
            // only stores it. loadData(1) asks for a single ad.
            nativeAd = new NativeUnifiedAD(appContext, postId, new ExpressLoadListener(this, fromCache, postId));
            nativeAd.setMaxVideoDuration(30);
            nativeAd.setVideoPlayPolicy(getVideoPlayPolicy(appContext));
            nativeAd.setVideoADContainerRender(1);
            nativeAd.loadData(1);
        } else {
            // Reached only with fromCache true and an unshown cached ad. That ad is posted to the
            // handler for display and reported at once.
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = mAdData;
            handler.sendMessage(msg);
            AdRecordReporter.report(AdManager.getAppId(), 0, "90110", postId, "1");

            // The earlier NativeUnifiedAD loads again here, so its result arrives through the
            // listener of the request that created it, with that request's fromCache value.
            nativeAd.setMaxVideoDuration(30);
            nativeAd.setVideoPlayPolicy(getVideoPlayPolicy(appContext));
            nativeAd.setVideoADContainerRender(1);
            nativeAd.loadData(1);

            // 在viewGroup中添加Ad View
            viewGroup.addView(mAdView);
            // Marks the cached ad as shown, so the next preload or loadExpress requests a new one.
            isUsingCache = true;
            Log.d("GDTUtils", "loadGDTExpress: 广点通信息流使用了缓存");
            return;
        }

        if (viewGroup != null) {
            viewGroup.addView(mAdView);
        }
    }

    /**
     * Must run after mAdView is inflated; every field it sets points into that layout.
     */
    private void bindViews() {
        aq = new AQuery(mAdView.findViewById(R.id.root));
        gdtMediaView = mAdView.findViewById(R.id.gdt_media_view);
        imgPoster = mAdView.findViewById(R.id.img_poster);
        adInfoContainer = mAdView.findViewById(R.id.ad_info_container);
        downloadButton = mAdView.findViewById(R.id.btn_download);
        ctaButton = mAdView.findViewById(R.id.btn_cta);
        adContainer = mAdView.findViewById(R.id.native_ad_container);
        customContainer = mAdView.findViewById(R.id.custom_container);
    }

    /**
     * Draws adData into the views from the latest bindViews call. A null ad starts a showing load
     * into the same container. A blank title diverts to InfoStreamManager when that SDK is ready,
     * and otherwise reloads.
     */
    void renderAd(final NativeUnifiedADData adData) {
        if (adData == null) {
            GdtAdManager.getInstance().loadExpress(container, AdManager.getGdtAppId(), AdManager.getSplashPlacement(), true);
            return;
        }
        Log.d("GDTUtils", "initExpressAd: Title is " + adData.getTitle());
        // A title of only whitespace counts as blank; for example, "  " trims to "" and the ad is
        // skipped.
        if (adData.getTitle().trim().equals("")) {
            if (AdManager.isSdkReady()) {
                Log.d("GDTUtils", "XXXXX loadExpressInfoStream: use   3");

                InfoStreamManager.getInstance().loadExpressAd(container, new InfoStreamListener(this), 260, true);
            } else {
                GdtAdManager.getInstance().loadExpress(container, AdManager.getGdtAppId(), AdManager.getSplashPlacement(), true);
            }
            return;
        }
        fillAdContent(adData);

        // downloadButton and customContainer are clickable for every pattern; each case below adds
        // the view its own pattern uses.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(downloadButton);
        clickableViews.add(customContainer);//自定义点击区域
        // The ad is bound once its pattern's views are in the clickable list. Pattern 2 is video:
        // message 1 swaps the poster for the media view before the media view is bound.
        switch (adData.getAdPatternType()) {
            case 2:
                adData.bindAdToView(appContext, adContainer, null, clickableViews);
                handler.sendEmptyMessage(1);
                VideoOption option = createVideoOption();
                adData.bindMediaView(gdtMediaView, option, new MediaEventListener(this, adData));
                break;
            case 1:
            case 4:
                clickableViews.add(imgPoster);
                adData.bindAdToView(appContext, adContainer, null, clickableViews);
                break;
            default:
                clickableViews.add(mAdView.findViewById(R.id.native_3img_ad_container));
                adData.bindAdToView(appContext, adContainer, null, clickableViews);
                break;
        }
        // The event listener keeps downloadButton's label in step with this ad's later status
        // changes.
        adData.setNativeAdEventListener(new NativeAdEventListener(this, adData));
        updateDownloadButton(downloadButton, adData);
        // When the ad supplies CTA text, ctaButton takes over from the download button, which
        // turns INVISIBLE and so keeps its layout space.
        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(ctaButton);
        adData.bindCTAViews(ctaViews);
        String ctaText = adData.getCTAText();
        if (!TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.INVISIBLE);
        }
        // Reports success to InfoStreamManager's shared callback only after all binding is done.
        InfoStreamManager.getInstance().callback.onAdRendered();
    }


    class ExpressHandler extends Handler {
        final GdtAdManager outer = GdtAdManager.this;
        private ExpressHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //添加广告到指定的ViewGroup
                    final NativeUnifiedADData item = (NativeUnifiedADData) msg.obj;
                    Log.d("GDTUtils", String.format(Locale.getDefault(), "(pic_width,pic_height) = (%d , %d)", item.getPictureWidth(),
                            item.getPictureHeight()));
                    // Display work runs on the main executor as a NativeAdLoadTask holding this
                    // handler and the ad.
                    ExecutorManager.getInstance().getMainExecutor().execute(new NativeAdLoadTask(this, item));
                    // The eCPM is read from the shared mAdData, not from item; both senders shown
                    // put mAdData in msg.obj when sending.
                    Log.d("GDTUtils", "eCPM = " + mAdData.getECPM() + " , eCPMLevel = " + mAdData.getECPMLevel());

                    break;
                case 1:
                    // 视频广告：隐藏封面图，显示视频
                    imgPoster.setVisibility(View.GONE);
                    gdtMediaView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private void fillAdContent(NativeUnifiedADData adData) {
        // 按广告样式类型填充素材
        switch (adData.getAdPatternType()) {
            case 1:
            case 2:
                aq.id(R.id.img_logo).image(adData.getIconUrl(), false, true);
                // The poster loads through PosterLoadCallback, not straight into the view.
                aq.id(R.id.img_poster).image(adData.getImgUrl(), false, true, 0, 0, new PosterLoadCallback(this));
                aq.id(R.id.text_title).text(adData.getTitle());
                aq.id(R.id.text_desc).text(adData.getDesc());
                break;
            case 4:
                aq.id(R.id.img_logo).image(adData.getImgUrl(), false, true);
                aq.id(R.id.img_poster).clear();
                aq.id(R.id.text_title).text(adData.getTitle());
                aq.id(R.id.text_desc).text(adData.getDesc());
                break;
            case 3:
                aq.id(R.id.img_1).image(adData.getImgList().get(0), false, true);
                aq.id(R.id.img_2).image(adData.getImgList().get(1), false, true);
                aq.id(R.id.img_3).image(adData.getImgList().get(2), false, true);
                aq.id(R.id.native_3img_title).text(adData.getTitle());
                aq.id(R.id.native_3img_desc).text(adData.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * 自渲染2.0下载按钮的显示建议
     *
     * @param button
     */
    public static void updateDownloadButton(Button button, NativeUnifiedADData nativeUnifiedAdData) {
        // Non-app ads and unknown statuses both show the browse label. For example, status 4 with
        // progress 37 shows "37%".
        if (!nativeUnifiedAdData.isAppAd()) {
            button.setText("浏览");
            return;
        }
        switch (nativeUnifiedAdData.getAppStatus()) {
            case 0:
                button.setText("下载");
                break;
            case 1:// 1：已安装
                button.setText("启动");
                break;
            case 2:
                button.setText("更新");
                break;
            case 4:// 4：下载中
                button.setText(nativeUnifiedAdData.getProgress() + "%");
                break;
            case 8:// 8：下载完成
                button.setText("安装");
                break;
            case 16:// 16：下载失败
                button.setText("下载失败，重新下载");
                break;
            default:
                button.setText("浏览");
                break;
        }
    }

    /**
     * 创建视频播放配置
     *
     * @return VideoOption 对象
     */
    private static VideoOption createVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        // 是否静音
        builder.setAutoPlayMuted(true);
        // 是显示视频封面图
        builder.setNeedCoverImage(true);
        // 是需要视频播放进度条
        builder.setNeedProgressBar(true);
        // 是允许详情页播放
        builder.setEnableDetailPage(true);
        // 是可以用户控制（手动点击继续播放，手动点击暂停）
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * Without showNow this only preloads. With showNow it shows a cached ad when there is one,
     * otherwise it loads and lets GdtRewardListener act on the result.
     */
    public synchronized void loadReward(final RewardCallback callback, boolean showNow) {
        if (!AdManager.isGdtReady()) {
            ToastUtils.showToast("尚未初始化");
            return;
        }

        // rewardCallback is replaced even when the call is then refused because a load is already
        // running.
        rewardCallback = callback;
        if (loading && showNow) {
            ToastUtils.showToast("广告正在加载。。。");
            return;
        }
        if (showNow) {
            setLoading(true);
        }
        Log.d("GDTUtils", "loadGDTReward: 广点通激励视频缓存标记`1");
        GdtIdConfig.getInstance().getAppId(AdManager.getApplication());
        String posId = GdtIdConfig.getInstance().getRewardVideoId(AdManager.getApplication());
        // A cached ad is shown at once without starting a new request.
        if (showNow && mHasCached) {
            showReward();
            Log.d("GDTUtils", "loadGDTReward: 广点通激励视频缓存使用");
            return;
        }
        Log.d("GDTUtils", "loadGDTReward: ad load");
        // Each request gets a new RewardVideoAD and listener. The flags are cleared before loadAD,
        // so showReward refuses to show until the new ad reports loaded.
        mRewardAD = new RewardVideoAD(appContext, posId, new GdtRewardListener(this, showNow, posId, callback));
        mAdLoaded = false;
        mHasCached = false;
        mRewardAD.loadAD();
    }


    /**
     * Shows only a loaded ad that has not been shown yet; otherwise a long toast explains why
     * nothing appears.
     */
    final void showReward() {
        if (mAdLoaded && mRewardAD != null) {
            if (!mRewardAD.hasShown()) {
                mRewardAD.showAD();
            } else {
                Toast.makeText(appContext, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(appContext, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Frees the cached native ad and clears the field, so the next preload or loadExpress loads a
     * new one.
     */
    public void destroyAd() {
        if (mAdData != null) {
            mAdData.destroy();
            mAdData = null;
        }
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public void loadInterstitial(final InterstitialCallback callback, boolean showNow) {
        this.callback = callback;
        // The returned ad replaces mIAD; in the new-load case, getAD has already stored the same
        // object there.
        this.mIAD = getAD(showNow);
    }

    /**
     * 插屏逻辑
     */
    UnifiedInterstitialAD getAD(boolean showNow) {

        // The interstitial uses the placement from getBannerPlacement.
        String posId = AdManager.getBannerPlacement();
        Log.d("GDTUtils", "loadAd: " + showNow);

        // The cached interstitial is shown on the main executor and the existing mIAD is returned.
        // Any other case builds a new ad bound to the current activity, cached once received.
        if (isCached && showNow) {//缓存且展示，展示缓存
            ExecutorManager.getInstance().getMainExecutor().execute(new ShowCachedInterstitialTask(this));
        } else {//重新加载
            mIAD = null;
            isCached = false;
            if (mIAD == null) {
                Log.d("GDTUtils", "loadAd: 新建");
                // Built with the current activity rather than the application context held in
                // appContext.
                mIAD = new UnifiedInterstitialAD(AdManager.getCurrentActivity(), posId, new InterstitialAdListener(this, showNow));
            }
            configInterstitialVideo();
            mIAD.loadAD();
        }
        return mIAD;
    }

    /**
     * Must run after mIAD is created and before loadAD; it sets muted video options and a duration
     * range of 1 to 20.
     */
    private void configInterstitialVideo() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption option = builder.setAutoPlayMuted(true).setAutoPlayPolicy(0).setDetailPageMuted(true).build();
        mIAD.setVideoOption(option);

        //设置最小和最大的 视频广告的时长
        mIAD.setMinVideoDuration(1);
        mIAD.setMaxVideoDuration(20);

        //设置视频播放策略
        mIAD.setVideoPlayPolicy(getVideoPlayPolicy(AdManager.getCurrentActivity()));
    }

    /**
     * 获取视频播放策略
     *
     * @param context 上下文
     * @return 返回视频播放策略
     */
    private static int getVideoPlayPolicy(Context context) {
        // The context is not used, and the policy is always 1.
        return 1;
    }
}
