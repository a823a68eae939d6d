package com.daldenor.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.http.okhttp.base.AppConfig;
import com.daldenor.voice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * The app's general helpers.
 */
public class Utils {
    private static final String TAG = "Utils";

    /** SP key: the user agreed to the rules, so the SDKs may be started (CuckooApplication). */
    public static final String SDK_AGREEMENT_KEY = "sdk_agreement";

    /** Items per page of the server's paged lists, and of its smaller pages (posts). */
    private static final int PAGE_SIZE = 10;
    private static final int SMALL_PAGE_SIZE = 5;

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");

    /** An image path of the server made absolute: relative paths are put under the server's URL. */
    public static String getCompleteImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:") || lower.startsWith("/storage")) {
            return url;
        }
        String base;
        try {
            base = AppConfig.readMainUrl();
        } catch (IllegalStateException e) {
            return url;
        }
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    /** A count for display: 12345 gives "1.2w", below 10000 the number itself. */
    public static String ticketFormat(String ticket) {
        if (TextUtils.isEmpty(ticket)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(ticket.trim());
        } catch (NumberFormatException e) {
            return ticket;
        }
        if (value.compareTo(BigDecimal.valueOf(10000)) >= 0) {
            BigDecimal w = value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros();
            return w.toPlainString() + "w";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /** Shares the web page url (with an image) to the named platform; the listener hears the outcome. */
    public static void showShare(Context context, String platformName, String url, String img, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(context.getString(R.string.app_name));
        sp.setUrl(url);
        sp.setImageUrl(img);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }

    /** Whether a list holding this many items (full pages) may have a next page. */
    public static boolean isHasNextPage(int size) {
        return size > 0 && size % PAGE_SIZE == 0;
    }

    /** isHasNextPage for the lists served in smaller pages. */
    public static boolean isHasNextPageSmall(int size) {
        return size > 0 && size % SMALL_PAGE_SIZE == 0;
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /** A random whole number from min to max (both included), as text. */
    public static String getRandom(int min, int max) {
        if (max < min) {
            int t = max;
            max = min;
            min = t;
        }
        return String.valueOf(min + new Random().nextInt(max - min + 1));
    }

    /** Whether the app is not in the foreground. */
    public static boolean isBackground() {
        return !AppUtils.isAppForeground();
    }

    /** Opens the address in the browser. */
    public static void openWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "no browser for " + url, e);
        }
    }

    /** Records that the user agreed to the rules; from then on the SDKs are started at launch. */
    public static void setSDKAgreement() {
        SPUtils.getInstance().put(SDK_AGREEMENT_KEY, true);
    }

    /** Copies the asset file to the app's files dir (once); true when the copy is there. */
    public static boolean copyAssetAndWrite(Context context, String fileName) {
        File outFile = new File(context.getFilesDir(), fileName);
        if (outFile.exists() && outFile.length() > 0) {
            return true;
        }
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "copy asset " + fileName + " failed", e);
            outFile.delete();
            return false;
        }
    }

    /** Where copyAssetAndWrite puts the file. */
    public static String getFilePath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }

    /** Age in whole years on today's date. */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        if (birthday == null || now.getTime().before(birthday)) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** A date in the form yyyy-MM-dd. */
    public static Date parse(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
    }

    /** MD5 of the app's signing certificate (hex, upper case), or "" when there is none. */
    public static String getSign(Context context) {
        String sign = certDigest(context, "MD5");
        Log.i("app_sign", sign);
        return sign;
    }

    /** SHA1 of the app's signing certificate as AA:BB:..., or "" when there is none. */
    public static String sHA1(Context context) {
        byte[] cert = signingCert(context);
        if (cert == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String certDigest(Context context, String algorithm) {
        byte[] cert = signingCert(context);
        if (cert == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(cert);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    private static byte[] signingCert(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            return signatures[0].toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** A stable id of this device made from its build fields (no permission needed). */
    @SuppressWarnings("deprecation")
    public static String getUniquePsuedoID() {
        String devIdShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS == null ? 0 : Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

    /** A mainland identity card number: 15 digits, or 18 with a valid check character. */
    public static boolean isIDCardNo(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        String id = idCard.trim();
        if (ID_CARD_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }

    /** Loads an (avatar) image; placeholder is a drawable shown meanwhile and on error, 0 = none. */
    public static void loadHttpIconImg(Context context, String url, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(context).load(getCompleteImgUrl(url));
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(imageView);
    }
}
