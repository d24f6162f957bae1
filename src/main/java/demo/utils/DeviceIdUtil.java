package demo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 设备标识：OAID 由手机厂商的 OAID 服务给出，IMEI 只在系统允许时读取
 */
public class DeviceIdUtil {

    public interface CallBack {
        void onFinish();
    }

    private static final DeviceIdUtil sInstance = new DeviceIdUtil();
    private String mOAID = "";

    public static DeviceIdUtil getInstance() {
        return sInstance;
    }

    public void init(Context context, CallBack callBack) {
        MdidSdkHelper.InitSdk(context.getApplicationContext(), true, (isSupport, supplier) -> {
            mOAID = isSupport && supplier != null ? supplier.getOAID() : "";
            new Handler(Looper.getMainLooper()).post(callBack::onFinish);
        });
    }

    public String getOAID() {
        return mOAID;
    }

    public String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
