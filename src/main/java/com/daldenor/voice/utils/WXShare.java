/*
 * Wraps the WeChat open SDK and Android share intents to send web pages, videos, images and login
 * requests from an Activity. One shared instance holds the SDK handle registered in the
 * constructor and the last Activity given to getInstance; the Toast in ChechVersionIsSupport and
 * the thumbnail decoding both use that Activity. Each instance share method builds a
 * WXMediaMessage, attaches a thumbnail encoded by bmpToByteArray or bitmap2Bytes, wraps it in a
 * SendMessageToWX.Req kept in mReq, picks a scene from flag and sends it, and reData resends that
 * kept request. The static share methods skip the SDK and hand image URIs or text to a system
 * chooser.
 */
package com.daldenor.voice.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.Toast;

import com.daldenor.voice.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class WXShare {

    /**
     * App id passed to both createWXAPI and registerApp; it is read only in the constructor, so
     * changing it after the singleton exists has no effect on the registered API.
     */
    String WX_ID ="";
    private Activity mContext;
    private static WXShare wxShare;
    private IWXAPI api;
    /**
     * Request built by the most recent share call; each share overwrites it, reData resends it as
     * is, and it stays null until the first share.
     */
    private SendMessageToWX.Req mReq;

    /**
     * Each call stores the caller's Activity. Later calls return the same instance and replace
     * the stored Activity with their argument.
     */
    public static WXShare getInstance(Activity mContext) {
        if (wxShare == null) {
            wxShare = new WXShare(mContext);
        }
        wxShare.mContext = mContext;
        return wxShare;
    }

    private WXShare(Activity context) {
        mContext = context;
        // The SDK is given the application context rather than the Activity, so it holds a context
        // that outlives any single screen.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_ID);
        api.registerApp(WX_ID);
        // Checked once at construction so a missing WeChat app is reported right away, before any
        // share is attempted.
        ChechVersionIsSupport();
    }

    public static void shareImages(Context context, ArrayList<Uri> uriList) {
        // Sends every URI in uriList as one multi-image share and wraps it in a chooser titled
        // with the given text.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        share_intent.setType("image/*");  //设置分享内容的类型
        // setComponent narrows the share to one named activity, so the chooser offers that single
        // target instead of every image handler.
        share_intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));//微信好友
        share_intent = Intent.createChooser(share_intent, "分享图片");
        context.startActivity(share_intent);
    }
    public static void shareFriend(Context context, ArrayList<Uri> uriList, String s) {
    }


    //多文件分享
    public static void shareImagesQQ(Context context, ArrayList<Uri> uriList) {
        // Same multi-image intent as shareImages, with a different explicit component as the only
        // target.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        share_intent.setType("image/*");  //设置分享内容的类型
        share_intent.setComponent(
                new ComponentName(
                        "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));//qq好友
        share_intent = Intent.createChooser(share_intent, "分享图片");
        context.startActivity(share_intent);
    }


    public static void shareImagesWB(Context context, ArrayList<Uri> uriList) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        share_intent.setType("image/*");  //设置分享内容的类型
        // setPackage instead of setComponent: any activity in that package that accepts multiple
        // images can be offered by the chooser.
        share_intent.setPackage("com.sina.weibo");
        share_intent = Intent.createChooser(share_intent, "分享图片");
        context.startActivity(share_intent);
    }

    public static void shareImagesH(Context context, ArrayList<Uri> uriList, String KData) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        share_intent.setType("image/*");  //设置分享内容的类型
        share_intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));//微信朋友圈
        // The caller's text travels with the images under a custom extra name rather than a
        // standard Intent extra.
        share_intent.putExtra("Kdescription", KData);
        share_intent = Intent.createChooser(share_intent, "分享图片");
        context.startActivity(share_intent);
    }


    public static void shareImagesWBTxt(Context context) {
        // Ignores caller data: shares a fixed address as plain text through a chooser with no
        // target restriction.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_TEXT, "https://www.baidu.com/index.php?tn=56060048_4_pg&ch=16"); // 要分享的url
        textIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(textIntent, "分享网址"));
    }

    public static void shareImagesSys(Context context, ArrayList<Uri> uriList) {
        // No component, package or NEW_TASK flag is set, so any app that accepts multiple images
        // may be picked.
        Intent share_intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        share_intent.setType("image/*");  //设置分享内容的类型
        share_intent = Intent.createChooser(share_intent, "多文件分享");
        context.startActivity(share_intent);
    }


  /**
   * Resends the request built by the last share call unchanged, including its scene and
   * transaction.
   */
  public void reData(){
      api.sendReq(mReq);
  }

    public void shareWX(int flag, String url, String name) {
        // A missing app only triggers a Toast; the request below is still built and sent.
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        msg.title = "#祝福猫视频##"+name+"#";
        //这里填写分享介绍
        msg.description = "我在《祝福猫视频》发现了一个视频可以将内容换成自己的图片，推荐你来试试";
        // The thumbnail is a fixed app icon, decoded so its shorter side is roughly 100 px by
        // decodebitmap.
        Bitmap bmp = decodebitmap(mContext, R.mipmap.ic_on);
        // Passing true recycles bmp inside bmpToByteArray, so bmp must not be drawn again
        // afterwards.
        msg.thumbData = bmpToByteArray(bmp, true);

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }

    /**
     * Like the three-argument shareWX but with a caller-supplied thumbnail; that bitmap is
     * recycled by bmpToByteArray and must not be reused.
     */
    public void shareWX(int flag, String url, String name, Bitmap bitmap) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        msg.title = "#祝福猫视频##"+name+"#";
        //这里填写分享介绍
        msg.description = "我在《祝福猫视频》发现了一个视频可以将内容换成自己的图片，推荐你来试试";

        msg.thumbData = bmpToByteArray(bitmap, true);

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }

    public void shareWX2(int flag, String url, String tags,String title,String description,Bitmap bitmap) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // An empty title or description falls back to the default text; a null one throws
        // NullPointerException at isEmpty.
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        if (title.isEmpty()){
            // Example: title "" and tags "cat" give a title that wraps "cat" in the fixed hashtag
            // prefix and suffix.
            msg.title = "#祝福猫视频##"+tags+"#";
        }else {
            msg.title = title;
        }
        if (description.isEmpty()){
            msg.description = "我在《祝福猫视频》发现了一个视频可以将内容换成自己的图片，推荐你来试试";
        }else {
            msg.description = description;
        }
        msg.thumbData = bmpToByteArray(bitmap, true);

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }

    /**
     * Sends a web page with a fixed description and the caller's thumbnail, without setting a
     * title.
     */
    public void shareWXWorks(int flag, String url, String name, Bitmap bitmap) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享介绍
        msg.description = "我通过《祝福猫视频》创作了一个视频，推荐你来试试";

        msg.thumbData = bmpToByteArray(bitmap, true);

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }
/**
 * The title is used exactly as given, while an empty description falls back to the default text.
 */
public void shareWXWorks2(int flag, String url, String name,String title,String description, Bitmap bitmap) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        msg.title = title;
        //这里填写分享介绍
        if (description.isEmpty()){
            msg.description = "我通过《祝福猫视频》创作了一个视频，推荐你来试试";
        }else {
            msg.description = description;
        }
        msg.thumbData = bmpToByteArray(bitmap, true);

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }


    public Bitmap decodebitmap(Context context, int resId) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first pass only reads the image size into outWidth and outHeight without allocating
        // pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, op);
        // 按较短边缩放到约100像素
        int minSide = op.outHeight <= op.outWidth ? op.outHeight : op.outWidth;
        // Example: a 512x300 resource gives minSide 300, ratio 3 and inSampleSize 3, which the
        // decoder rounds down to a power of two, 2, for about 256x150; a 90 px resource gives
        // ratio 0, so sampling stays 1.
        int ratio = minSide / 100;
        op.inSampleSize = ratio > 0 ? ratio : 1;
        op.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId,op);
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        return bmp;
    }


    public void shareWX(int flag, String title, String url,String des,Bitmap bitmap) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        msg.title = title;
        //这里填写分享介绍
        msg.description = des;
        // Scaled to a fixed 300x300 whatever the aspect ratio, so non-square images are stretched
        // before encoding.
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        // Here bitmap2Bytes is given a target of 300 bytes for the JPEG thumbnail.
        msg.thumbData = bitmap2Bytes(bmp,300);

        mReq = new SendMessageToWX.Req();
        // The tag is the type text followed by the current time in milliseconds, from
        // buildTransaction.
        mReq.transaction = buildTransaction("webpage");
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);

    }



    public void shareVideo(int flag, String url,Bitmap bitmap) {
        ChechVersionIsSupport();

        // Shares a video address instead of a web page; the thumbnail follows the same 300x300
        // JPEG path as the bitmap shareWX.
        WXVideoObject video = new WXVideoObject();
                video.videoUrl = url;

                WXMediaMessage msg = new WXMediaMessage(video);

        //这里填写分享标题
        msg.title = "来自祝福猫视频的分享";
        //这里填写分享介绍
        msg.description = "发现一个好玩的APP叫《祝福猫视频》,能做各种搞笑的视频，推荐你也试试";
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        msg.thumbData = bitmap2Bytes(bmp,300);

        mReq = new SendMessageToWX.Req();
        mReq.transaction = buildTransaction("webpage");
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);

    }

    public void shareWX(int flag, String title, String url,String des,String KData) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // Sends only the title and description; no thumbData is attached to this message.
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        msg.title = title;
        //这里填写分享介绍
        msg.description = des;

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        mReq.transaction = buildTransaction("img");
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);

    }


    /**
     * Re-encodes at falling JPEG quality until the bytes fit within size or the quality floor is
     * reached.
     */
    public static byte[] bitmap2Bytes(Bitmap bm,int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Each pass compresses at quality and then lowers it by 10; the loop stops once quality
        // reaches 10, so the last attempt is at quality 20, and an image that never fits comes
        // back at that quality.
        while (baos.toByteArray().length > size&&quality!=10) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality-=10;
        }
        return baos.toByteArray();
    }

    private String buildTransaction(final String type) {
        // A null type yields the bare millisecond timestamp; two calls with the same type in the
        // same millisecond return equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * pic is a resource id decoded against the stored Activity, so getInstance must have been
     * called with a live Activity.
     */
    public void shareWX(int flag, String name, String url, int pic) {
        ChechVersionIsSupport();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //这里填写分享标题
        msg.title = name;
        //这里填写分享介绍
        msg.description = "我一直用千会小姐APP，去淘宝平台购物,免费领淘宝内部优惠券，还有高额返利拿到手软！........";
        // The resource is decoded at reduced size, then cropped to a square by bmpToByteArray.
        Bitmap bmp = decodebitmap(mContext, pic);
        msg.thumbData = bmpToByteArray(bmp, true);

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;
        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }

    public void shareWX(int flag, Bitmap bmp, int w, int h) {
        ChechVersionIsSupport();
        // Sends the bitmap itself as an image object with no title, description or thumbnail, and
        // does not recycle it.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        mReq = new SendMessageToWX.Req();
        mReq.message = msg;

        //0为朋友圈、1为好友聊天界面
        switch (flag) {
            case 0:
                mReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 1:
                mReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            default:
                break;
        }
        api.sendReq(mReq);
    }

    /**
     * Encodes the whole bitmap as PNG at full size, unlike bmpToByteArray, which crops to a
     * square; PNG is lossless, so the quality value of 100 has no effect.
     */
    public static byte[] bmpToByteArray2(final Bitmap bmp, final boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        // Recycling comes after compress has written the pixels into output, so the returned bytes
        // stay valid.
        if (needRecycle) {

            bmp.recycle();

        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {

            e.printStackTrace();

        }
        return result;

    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        int i = 0;
        int j = 0;
        // The square's side is the shorter dimension; a 400x300 bitmap gives i = j = 300, keeping
        // its top-left 300x300 region.
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();

        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }


        // RGB_565 has no alpha, so transparent source pixels end up over the new bitmap's initial
        // black.
        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            // Source and destination use the same rectangle, so pixels are copied one to one from
            // the top-left corner with no scaling.
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0,
                    i, j), null);
            // bmp is recycled only after drawing, because drawBitmap reads its pixels.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                // Closing a ByteArrayOutputStream has no effect and does not throw, so the first
                // pass always returns here.
                return arrayOfByte;
            } catch (Exception e) {
            }
            i = bmp.getHeight();
            j = bmp.getHeight();
        }
    }

    /**
     * Passes an incoming Intent to the SDK so the handler receives the result of a share or login
     * request.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public void loginWX() {
        // Requests OAuth authorization with the user-info scope; the fixed state string lets the
        // response handler match it to this request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        api.sendReq(req);
    }

    // 检查版本是否支持微信分享
    private boolean ChechVersionIsSupport() {
        // 判断用户手机是否安装微信
        if (api.getWXAppSupportAPI() == 0) {
            // The Toast uses the Activity last passed to getInstance, which therefore must still
            // be valid.
            Toast.makeText(mContext, "未发现微信", Toast.LENGTH_SHORT).show();
        }
        // 判断当前微信版本是否支持分享到朋友圈
        final int TIMELINE_SUPPORTED_SDK_INT = 0x22000001;
        // Returns true only when the installed client reports an API level at or above the
        // timeline constant; a missing app reports 0 and so returns false.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_SDK_INT;
    }
}
