/*
 * Gathers unrelated static helpers. They cover input checks (JSON, digits, ID card numbers, phone
 * numbers, blocked words), random values and UUIDs, Glide image loading, and starting activities
 * or a browser. They also cover process and signing-certificate queries, a screenshot of the
 * current window, and status-bar spacing for translucent layouts. The methods share no state.
 * Several read app-wide singletons such as SaveData, ConfigModel and CommonConfig, or need a
 * Context that is an Activity.
 */
package com.ixnenor.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.ixnenor.common.CommonConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.http.okhttp.base.AppConfig;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {
    /*
     * 验证是否json结构
     *
     * @param content 需要验证内容
     * @return
     */
    public static boolean isJSON2(String content) {
        // True only when fastjson parses content without throwing; the parsed value is discarded.
        boolean isjson = false;
        try {
            JSON.parse(content);
            isjson = true;
        } catch (Exception e) {
        }

        return isjson;
    }

    public static boolean isNumeric(String str) {
        // The star allows zero digits, so an empty string counts as numeric while signs and
        // decimal points do not; a null str throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 分享邀请码链接
     */
    public static String getShareInviteUrl() {
        // Appends the id stored in SaveData as the invite_code query parameter.
        return AppConfig.MAIN_URL + "/api/download_api/index?invite_code=" + SaveData.getInstance().getId();
    }

    /**
     * 获取随机数
     */
    public static String getRandom(int min, int max) {
        // max must not be less than min or nextInt throws. With min=5 and max=10, nextInt(6) gives
        // 0..5, and + 5 gives 5..10.
        Random random = new Random();
        return String.valueOf(random.nextInt(max - min + 1) + min);
    }

    public static void loadHttpImgNoOp(final Context context, String url, final ImageView view, int radius) {
        RequestOptions options = new RequestOptions();
        // Loads url into view with default RequestOptions.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static boolean isIDCardNo(String IDStr) {
        if (IDStr == null) return false;

        // Upper-casing lets a lowercase x check character match.
        IDStr = IDStr.toUpperCase();
        if (IDStr.length() != 15 && IDStr.length() != 18) {
            return false;
        }

        int year = 0;
        int month = 0;
        int day = 0;
        if (IDStr.length() == 15) {//15位身份证
            // 15-character numbers carry a two-digit year read as 19xx. A non-digit in a date
            // field makes parseInt throw rather than return false.
            year = Integer.parseInt("19" + IDStr.substring(6, 8), 10);
            month = Integer.parseInt(IDStr.substring(8, 10), 10);
            day = Integer.parseInt(IDStr.substring(10, 12), 10);
        } else if (IDStr.length() == 18) {
            // X is accepted only as the final character.
            if (IDStr.indexOf("X") >= 0) {
                if (IDStr.indexOf("X") != 17) {
                    return false;
                }
            }
            // Subtracting 48 turns an ASCII digit into its value. Each of the first 17 digits is
            // multiplied by its positional weight and the products summed, so a leading '1' adds
            // 7.
            int iSum = (IDStr.charAt(0) - 48) * 7 + (IDStr.charAt(1) - 48) * 9 + (IDStr.charAt(2) - 48) * 10 + (IDStr.charAt(3) - 48) * 5;
            iSum += (IDStr.charAt(4) - 48) * 8 + (IDStr.charAt(5) - 48) * 4 + (IDStr.charAt(6) - 48) * 2 + (IDStr.charAt(7) - 48) * 1;
            iSum += (IDStr.charAt(8) - 48) * 6 + (IDStr.charAt(9) - 48) * 3 + (IDStr.charAt(10) - 48) * 7 + (IDStr.charAt(11) - 48) * 9;
            iSum += (IDStr.charAt(12) - 48) * 10 + (IDStr.charAt(13) - 48) * 5 + (IDStr.charAt(14) - 48) * 8;
            iSum += (IDStr.charAt(15) - 48) * 4 + (IDStr.charAt(16) - 48) * 2;
            iSum = iSum % 11;
            // 非数字字符可能使余数为负，此时校验位视为不匹配
            char cLast = iSum >= 0 ? "10X98765432".charAt(iSum) : 0;
            // The last character must equal the table entry at the remainder's index.
            if (IDStr.charAt(17) != cLast) {
                return false;
            }
            year = Integer.parseInt(IDStr.substring(6, 10), 10);
            month = Integer.parseInt(IDStr.substring(10, 12), 10);
            day = Integer.parseInt(IDStr.substring(12, 14), 10);

        }


        // Years after the current year or before 1870 fail.
        if (year > Calendar.getInstance().get(Calendar.YEAR) || year < 1870) {
            return false;
        }

        if (month < 1 || month > 12) {
            return false;
        }
        // Only ranges are checked, so a day of 31 passes in any month.
        if (day < 1 || day > 31) {
            return false;
        }


        return true;
    }

    public static boolean isMainProcess(Context mContext) {
        int pid = android.os.Process.myPid();
        String mainProcessName = mContext.getApplicationInfo().packageName;
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by pid and compares its name with the package name; a pid absent from
        // the list gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return mainProcessName.equals(appProcess.processName);
            }
        }
        return false;
    }

    public static void showToastMsg(final Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static Activity goActivity(Context context, Class tarActivity) {
        Intent intent = new Intent(context, tarActivity);
        context.startActivity(intent);
        // The activity is started before the cast, which throws ClassCastException when context is
        // not an Activity.
        return (Activity) context;
    }

    public static Activity goActivity(View view, Class tarActivity) {
        Intent intent = new Intent(view.getContext(), tarActivity);
        view.getContext().startActivity(intent);
        return (Activity) view.getContext();
    }

    public static String[] getUUID(int num) {
        // Returns null, not an empty array, when num is below 1.
        if (num < 1) return null;
        String[] uuid = new String[num];
        for (int i = 0; i < num; i++) {
            uuid[i] = getUUID();
        }
        return uuid;
    }

    public static String getUUID() {
        // Removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static boolean isHttpUrl(String url) {
        if (url == null)
            return false;
        else
            return url.contains("http://") || url.contains("https://");
    }

    public static boolean dirtyWordFilter(String text) {
        // Blocked words come as one comma-separated string from the init config; an empty setting
        // lets every text pass.
        String dirtyWord = ConfigModel.getInitData().getDirty_word();
        if (TextUtils.isEmpty(dirtyWord)) return true;
        String[] words = dirtyWord.split(",");
        for (String word : words) {
            // Returns false at the first listed word found in text, so true means no listed word
            // occurs. An empty entry, as between two adjacent commas, is contained in any text.
            if (text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    public static void openWeb(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }



    /**
     * 校验手机号码合法性
     *
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        // Eleven digits: a 1, then one of 3 to 9, then nine more digits.
        return mobile.matches("[1][3456789]\\d{9}");
    }

    /**
     * 是否还有下一页
     *
     * @param count
     */
    public static boolean isHasNextPage(int count) {
        // Assumes pages of 20: 40 gives true, 35 gives false, and 0 also gives true.
        return count%20 == 0;
    }


    public static void logKeyHash(Context context) {
        try {
            // Logs a Base64 SHA digest of each signing certificate of the named package; a missing
            // package or algorithm is ignored without output.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    "com.buguniaokj.videoline",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

    /**
     * 截图功能
     *
     * @param activity
     */
    public static Bitmap onCut(Activity activity) {
        // 获取Window对象
        Window window = activity.getWindow();
        //通过Window对象获取DecorView
        View decorView = window.getDecorView();
        // 启用绘图缓存
        decorView.buildDrawingCache();

        //获取状态栏（statusBar）高度
        Rect rect = new Rect();
        // The top of the visible frame equals the status-bar height, which is cropped off the
        // capture.
        decorView.getWindowVisibleDisplayFrame(rect);
        //状态栏高度
        int statusBarHeight = rect.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        //屏幕宽高
        int width = display.getWidth();
        int height = display.getHeight();
        // 设置是否启用绘图缓存
        decorView.setDrawingCacheEnabled(true);
        // Crops from y = statusBarHeight, so a 1920-pixel display with a 60-pixel status bar keeps
        // 1860 rows.
        Bitmap screenShootTemp = Bitmap.createBitmap(decorView.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
        // 清除绘图缓存
        decorView.destroyDrawingCache();
        return screenShootTemp;
    }

    /**
     * 获取签名信息
     *
     * @param ctx
     * @return
     */
    public static String sHA1(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is digested.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Each byte becomes two upper-case hex digits and a colon, with a zero pad below
                // 16, so bytes 0x0A and 0xFF give "0A:FF:".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon; either caught exception makes the method return null
            // instead.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Return pseudo unique ID
     *
     * @return ID
     */
    public static String getUniquePsuedoID() {
        // 使用 android_id 作为设备唯一标识
        return Settings.Secure.getString(CommonConfig.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void initTransP(View v) {
        // Makes the activity's status bar translucent and pads v's top by the status-bar height so
        // its content starts below the bar; v's context must be an Activity.
        if (isKitKatOrAbove()) {
            QMUIStatusBarHelper.translucent((Activity) v.getContext());
            v.setPadding(v.getPaddingLeft(), QMUIStatusBarHelper.getStatusbarHeight(v.getContext()), v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    public static void initTransP(View v, int dp) {
        if (isKitKatOrAbove()) {
            QMUIStatusBarHelper.translucent((Activity) v.getContext());
            // Adds dp, converted to pixels, on top of the status-bar padding.
            v.setPadding(v.getPaddingLeft(), QMUIStatusBarHelper.getStatusbarHeight(v.getContext()) + ConvertUtils.dp2px(dp), v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    public static void initTransH(View v) {
        if (isKitKatOrAbove()) {
            // Sets v's height to exactly the status-bar height so it can act as a spacer.
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(v.getContext());
            v.setLayoutParams(layoutParams);
        }
    }

    public static boolean isKitKatOrAbove() {
        // KitKat is API level 19.
        return Build.VERSION.SDK_INT >= 19;
    }

    public static String getSex(int sex) {
        if (sex == 0) return "保密";
        else if (sex == 1) return "男";
        else if (sex == 2) return "女";
        // Codes other than 0, 1 and 2 give null.
        return null;
    }
}
