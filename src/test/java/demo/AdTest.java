package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.evlarix.kingofbrains.R;
import com.melbenor.ads.AdInfoEntity;
import com.melbenor.ads.FXAd;
import com.melbenor.ads.enums.AdType;
import com.melbenor.ads.enums.PlatformType;
import com.melbenor.ads.interfaces.AdRewardVideoListener;
import com.melbenor.ads.interfaces.AdStateListener;
import com.melbenor.ads.manager.GromoreAd.GroMoreControl;
import com.melbenor.ads.manager.TopOnAd.TopOnControl;
import com.melbenor.ads.manager.YLHAd.YLHAdControl;
import com.melbenor.ads.manager.TopOnAd.TopOnControl.ECPMLevel;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdTest extends RunningApp {
    private final StringBuilder log = new StringBuilder();

    @After
    public void resetNetwork() {
        GMBaseAd.sNetworkPlatformId = 1;
        GMBaseAd.sPreEcpm = "0";
    }

    private static String ad(String platform, String type, String adId) {
        return "{\"adId\":\"" + adId + "\",\"type\":\"" + type + "\",\"platformType\":\"" + platform + "\",\"valid\":true}";
    }

    /** Starts FXAd as MainActivity does, with these ads and every network's app id. */
    private void init(String... ads) throws Exception {
        AdInfoEntity info = JSON.parseObject("{\"gmAppId\":\"g\",\"ylhAppId\":\"y\",\"topOnAppId\":\"t\",\"topOnAppKey\":\"k\","
                + "\"adList\":[" + String.join(",", ads) + "]}", AdInfoEntity.class);
        FXAd.getInstance().init(activity, info, new FXAd.Config("", false), activity, new AdStateListener() {
            @Override
            public void success() {
                log.append("success ");
            }

            @Override
            public void fail() {
                log.append("fail ");
            }
        });
        Launch.settle();
    }

    private AdRewardVideoListener rewardListener() {
        return new AdRewardVideoListener() {
            @Override
            public void show() {
                log.append("show ");
            }

            @Override
            public void click() {
            }

            @Override
            public void close() {
                log.append("close ");
            }

            @Override
            public void showFail() {
                log.append("showFail ");
            }

            @Override
            public void getAward(boolean verify, boolean isRewardValid, boolean complete) {
                log.append("award=").append(verify).append(' ');
            }
        };
    }

    private static List<String> events(String act) {
        List<String> found = new ArrayList<>();
        for (String event : MobclickAgent.sEvents) {
            if (event.startsWith(act + " ")) {
                found.add(event);
            }
        }
        return found;
    }

    @Test
    public void getAdJsonAnswersTheConfigAndPreloads() throws Exception {
        JSONObject answer = call("{\"method\":\"get_ad_json\"}");
        assertEquals(1, answer.getIntValue("code"));
        assertEquals(13, answer.getJSONObject("data").getJSONArray("adList").size());
        assertEquals(2, events("req").size());
        assertTrue(events("return_num").get(0).contains("ad_id=YOUR_GM_REWARD_ID"));
        assertTrue(events("return_num").get(1).contains("ad_id=YOUR_GM_INTERACTION_ID"));
    }

    @Test
    public void configWithoutValidAdsFails() throws Exception {
        init("{\"adId\":\"r1\",\"type\":\"reward\",\"platformType\":\"gm\",\"valid\":false}", ad("gm", "no_such_type", "x"));
        assertEquals("fail ", log.toString());
        assertTrue(MobclickAgent.sEvents.isEmpty());
    }

    @Test
    public void showVideoShowsTheCachedAdAndAnswersTheReward() throws Exception {
        call("{\"method\":\"get_ad_json\"}");
        int before = MobclickAgent.sEvents.size();
        JSONObject answer = call("{\"method\":\"show_video\",\"data\":\"ND\"}");
        assertEquals(1, answer.getIntValue("code"));
        assertEquals("获得奖励", answer.getString("msg"));
        assertEquals("观看完整视频可完成炼丹", Launch.toastText());
        assertTrue(MobclickAgent.sEvents.get(before).startsWith("reveal "));
        assertEquals(3, events("req").size());
    }

    @Test
    public void showItAdAnswersAfterTheClose() throws Exception {
        call("{\"method\":\"get_ad_json\"}");
        JSONObject answer = call("{\"method\":\"show_it_ad\"}");
        assertEquals(1, answer.getIntValue("code"));
        assertEquals("插屏播放成功", answer.getString("msg"));
    }

    @Test
    public void splashEndsHiddenAndBringsTheAliToken() throws Exception {
        call("{\"method\":\"get_ad_json\"}");
        assertEquals(0, call("{\"method\":\"ali_check\"}").getIntValue("code"));
        assertEquals(1, call("{\"method\":\"show_splash_ad\"}").getIntValue("code"));
        assertTrue(events("reveal").get(0).contains("ad_id=YOUR_GM_SPLASH_ID"));
        assertEquals(View.GONE, activity.splashFl.getVisibility());
        assertEquals(0, activity.splashFl.getChildCount());
        JSONObject token = call("{\"method\":\"ali_check\"}");
        assertEquals(1, token.getIntValue("code"));
        assertTrue(token.getString("token").startsWith("tk_"));
    }

    @Test
    public void eachNetworksRewardReachesTheAnswer() throws Exception {
        for (String platform : new String[]{"gm", "ylh", "topon"}) {
            MobclickAgent.sEvents.clear();
            init(ad(platform, "reward", "r-" + platform));
            if (platform.equals("topon")) {
                assertEquals(TopOnControl.getInstance().getNextTopOnLv().getUserLv(), ATSDK.sCustomMap.get("user_lv"));
            }
            assertEquals(1, call("{\"method\":\"show_video\",\"data\":\"XW\"}").getIntValue("code"));
            assertTrue(platform, events("reveal").get(0).contains("ad_id=r-" + platform));
        }
    }

    @Test
    public void eachNetworksInterstitialAndFullScreenAdReachTheAnswer() throws Exception {
        for (String config : new String[]{ad("ylh", "interaction", "i-ylh"), ad("gm", "full", "f-gm"), ad("ylh", "full", "f-ylh")}) {
            MobclickAgent.sEvents.clear();
            init(config);
            assertEquals(1, call("{\"method\":\"show_it_ad\"}").getIntValue("code"));
            assertTrue(config, events("reveal").get(0).contains("ad_id=" + JSON.parseObject(config).getString("adId")));
        }
    }

    @Test
    public void eachNetworksBannerShowsInItsContainer() throws Exception {
        init(ad("gm", "banner", "b-gm"), ad("ylh", "banner", "b-ylh"));
        FrameLayout gmContainer = new FrameLayout(activity);
        FrameLayout ylhContainer = new FrameLayout(activity);
        GroMoreControl.showBannerAd(activity, JSON.parseObject(ad("gm", "banner", "b-gm"), AdInfoEntity.AdBean.class), gmContainer);
        YLHAdControl.getInstance().showBanner(activity, JSON.parseObject(ad("ylh", "banner", "b-ylh"), AdInfoEntity.AdBean.class), ylhContainer);
        Launch.settle();
        assertEquals(1, gmContainer.getChildCount());
        assertEquals(1, ylhContainer.getChildCount());
        assertEquals(2, events("return_num").size());
        assertEquals(2, events("reveal").size());
    }

    @Test
    public void aFailedAdMovesToTheNextAndNoneLeftFailsTheShow() throws Exception {
        init(ad("gm", "reward", ""), ad("ylh", "reward", "r2"));
        assertEquals(1, call("{\"method\":\"show_video\",\"data\":\"QQ\"}").getIntValue("code"));
        assertTrue(events("reveal").get(0).contains("ad_id=r2"));

        init(ad("gm", "reward", ""), ad("topon", "reward", ""), ad("ylh", "interaction", ""), ad("gm", "full", ""), ad("ylh", "splash", ""));
        int before = answers().size();
        JSONObject failed = call("{\"method\":\"show_video\",\"data\":\"QQ\"}");
        assertEquals(0, failed.getIntValue("code"));
        assertEquals("激励视频播放失败", failed.getString("msg"));
        assertEquals(before + 1, answers().size());
        assertEquals("插屏播放失败", call("{\"method\":\"show_it_ad\"}").getString("msg"));
        assertEquals("开屏播放失败", call("{\"method\":\"show_splash_ad\"}").getString("msg"));
        assertEquals(View.GONE, activity.splashFl.getVisibility());
        assertTrue(events("reveal").size() == 1);

        UnifiedInterstitialAD.sRenderFails = true;
        try {
            init(ad("ylh", "interaction", "i1"), ad("ylh", "full", "f1"));
            assertEquals("插屏播放失败", call("{\"method\":\"show_it_ad\"}").getString("msg"));
        } finally {
            UnifiedInterstitialAD.sRenderFails = false;
        }
    }

    @Test
    public void rewardFlagIsReportedOnceAndANullBeanStillCloses() throws Exception {
        init(ad("gm", "reward", "r1"));
        FXAd.getInstance().showRewardVideoAd(activity, rewardListener());
        Launch.settle();
        assertEquals("success show close award=true ", log.toString());

        log.setLength(0);
        FXAd.getInstance().showRewardVideoAd(activity, rewardListener());
        FXAd.getInstance().onAdClosedHandler(null);
        Launch.settle();
        assertEquals("close award=false ", log.toString());
    }

    @Test
    public void nativeShowsInItsContainerUntilTheCloseIcon() throws Exception {
        for (String platform : new String[]{"gm", "ylh"}) {
            init(ad(platform, "native", "n-" + platform));
            FrameLayout container = new FrameLayout(activity);
            FXAd.getInstance().showNative(activity, container);
            Launch.settle();
            assertEquals(View.VISIBLE, container.getVisibility());
            assertTrue(events("reveal").get(events("reveal").size() - 1).contains("ad_id=n-" + platform));
            container.findViewById(R.id.closeIv).performClick();
            Launch.settle();
            assertEquals(0, container.getChildCount());
            assertEquals(View.GONE, container.getVisibility());
        }
    }

    @Test
    public void aClickThenANewAppReportsTheInstall() throws Exception {
        init(ad("gm", "native", "n1"));
        FrameLayout container = new FrameLayout(activity);
        FXAd.getInstance().showNative(activity, container);
        Launch.settle();
        container.getChildAt(0).performClick();
        assertEquals(1, events("click").size());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.advertised";
        shadowOf(activity.getPackageManager()).installPackage(app);
        FXAd.getInstance().onAdClosedHandler(JSON.parseObject(ad("gm", "native", "n1"), AdInfoEntity.AdBean.class));
        assertEquals(1, events("install").size());
    }

    @Test
    public void groMoreReportsTheServingNetworkAndPrice() throws Exception {
        init(ad("gm", "reward", "r1"));
        int[] ids = {1, 3, 8, 7, 4, 0};
        String[] platforms = {"csj", "ylh", "sigmob", "ks", "mintegral", "csj"};
        GMBaseAd.sPreEcpm = "1550";
        for (int i = 0; i < ids.length; i++) {
            MobclickAgent.sEvents.clear();
            GMBaseAd.sNetworkPlatformId = ids[i];
            call("{\"method\":\"show_video\",\"data\":\"WX\"}");
            assertTrue(events("reveal").get(0), events("reveal").get(0).contains("platform=" + platforms[i]));
            assertTrue(events("reveal").get(0).contains("price=15.5"));
        }
    }

    @Test
    public void ylhBiddingRewardTakesItsEcpmInCents() throws Exception {
        RewardVideoAD.sECPM = 1234;
        try {
            init("{\"adId\":\"b1\",\"type\":\"reward\",\"platformType\":\"ylh\",\"valid\":true,\"is_bidding\":true}");
            call("{\"method\":\"show_video\",\"data\":\"ND\"}");
        } finally {
            RewardVideoAD.sECPM = 0;
        }
        assertTrue(events("reveal").get(0).contains("price=12.34"));
    }

    @Test
    public void topOnTierFollowsTheEcpmAtTheStartOfEachGroupOfFive() {
        TopOnControl control = TopOnControl.getInstance();
        float[] ecpms = {49, 50, 149, 150, 300, 599, 600};
        ECPMLevel[] tiers = {ECPMLevel.LV_2, ECPMLevel.LV_3, ECPMLevel.LV_3, ECPMLevel.LV_4, ECPMLevel.LV_5, ECPMLevel.LV_5, ECPMLevel.LV_6};
        for (int i = 0; i < ecpms.length; i++) {
            while (control.getNextTopOnLv() != ECPMLevel.LV_1) {
                control.addTopOnEcpm(0);
            }
            control.addTopOnEcpm(ecpms[i]);
            assertEquals(tiers[i], control.getNextTopOnLv());
        }
        control.addTopOnEcpm(0);
        assertEquals(ECPMLevel.LV_6, control.getNextTopOnLv());
    }

    @Test
    public void typesAndPlatformsComeFromTheirTextCodes() {
        assertEquals(AdType.Reward, AdType.fromString("REWARD"));
        assertEquals(AdType.Interaction, AdType.fromString("interaction"));
        assertNull(AdType.fromString("video"));
        assertNull(AdType.fromString(null));
        assertEquals(PlatformType.GM, PlatformType.fromString("gm"));
        assertEquals(PlatformType.TOP, PlatformType.fromString("TopOn"));
        assertNull(PlatformType.fromString("admob"));
    }
}
