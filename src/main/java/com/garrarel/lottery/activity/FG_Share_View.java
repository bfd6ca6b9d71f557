/*
 * Bottom dialog that shares content through the Umeng social SDK. Callers build arguments with a
 * make*Args helper, and onCreate reads them, decodes any bitmap bytes, and registers with the host
 * activity for result and permission callbacks. Tapping a platform row sets platform and calls
 * share2. QQ and QZone first need write-storage permission, and that answer returns through
 * onRequestPermissionsResult. share2 builds an image share or a web-link share, shareListener
 * reports the outcome, and activityForResultHandler passes activity results to the SDK. The
 * decoded bitmap is recycled on dismiss.
 */
package com.garrarel.lottery.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.OnActivityForPermissionListener;
import com.common.android.library_common.util_ui.OnActivityForResultListener;
import com.garrarel.lottery.R;
import com.garrarel.lottery.application.LotteryApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享信息到第三方APP
 */
public class FG_Share_View extends DialogFragment implements View.OnClickListener, OnActivityForPermissionListener, OnActivityForResultListener {

    LinearLayout friendsLayout;
    LinearLayout wechatLayout;
    LinearLayout sinaWeiboLayout;
    LinearLayout qqZoneLayout;
    LinearLayout qqLayout;
    TextView cancelText;
    protected String title;
    protected String shareUrl;
    protected String url;
    protected String desc;
    /**
     * Decoded from the "bitmap" argument in onCreate and recycled in onDismiss.
     */
    protected Bitmap bitmap;
    protected String subjectId;
    UMShareAPI shareApi;
    /**
     * Rebuilt on each share2 call, whether it becomes the shared image or the link thumbnail.
     */
    private UMImage media = null;

    /**
     * 平台
     */
    private SHARE_MEDIA platform;

    /**
     * Matched in onRequestPermissionsResult. One code serves both QQ and QZone, because platform
     * already holds the choice.
     */
    public final int storagePermissionRequestCode = 1;

    /**
     * Only a bitmap is given and there is no shareUrl, so share2 shares the image alone.
     */
    public static Bundle makeBitmapArgs(byte[] bitmap) {
        Bundle args = new Bundle();
        args.putByteArray("bitmap", bitmap);
        return args;
    }

    /**
     * Only a url is given, so share2 shares the image loaded from that url.
     */
    public static Bundle makeUrlArgs(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }

    /**
     * Carries a shareUrl, so share2 builds a web link with title and desc, and the url image is
     * its thumbnail.
     */
    public static Bundle makeShareArgs(String subjectId, String title, String desc, String url, String shareUrl) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subjectId", subjectId);
        args.putString("desc", desc);
        args.putString("url", url);
        args.putString("shareUrl", shareUrl);
        return args;
    }

    /**
     * Like makeShareArgs, except that the thumbnail comes from the bitmap bytes instead of a url.
     */
    public static Bundle makeShareBitmapArgs(String subjectId, String title, String desc, byte[] bitmap, String shareUrl) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subjectId", subjectId);
        args.putString("desc", desc);
        args.putByteArray("bitmap", bitmap);
        args.putString("shareUrl", shareUrl);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The casts require an AC_ContainFGBase host, or they throw ClassCastException.
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) this.getActivity()).setOnActivityForResultListener(this);
        ((AC_ContainFGBase) this.getActivity()).setOnActivityForPermissionListener(this);
        shareApi = UMShareAPI.get(this.getActivity());
        Bundle args = getArguments();
        if (null != args) {
            title = args.getString("title");
            desc = args.getString("desc");
            url = args.getString("url");

            shareUrl = args.getString("shareUrl");
            //活动id
            subjectId = args.getString("subjectId");
            // BitmapFactory returns null for bytes it cannot decode, and share2 then falls back to
            // url.
            byte[] bitmapBys = args.getByteArray("bitmap");
            if (null != bitmapBys) {
                bitmap = BitmapFactory.decodeByteArray(bitmapBys, 0, bitmapBys.length);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Frees the pixels when the dialog closes. Setting the field to null stops a later share2
        // from using a recycled bitmap.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style and the layout params below place a full-width dialog at the bottom with its
        // own animation.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomTransparentDialog);
        // Remove dialog title widow or other action bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fg_share_view);
        // Set whether this dialog should cancel when touching outside of it
        dialog.setCanceledOnTouchOutside(true);
        //  Find the view
        bindViews(dialog);
        /**
         * 设置动画，在这里使用style来设置属性
         */
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置显示位置
        lp.gravity = Gravity.BOTTOM;
        //对话框宽度铺满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // the appearance of sharing dialog
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only storagePermissionRequestCode is handled. When granted, share2 uses the platform set
        // in onClick before the request.
        switch (requestCode) {
            case storagePermissionRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    share2();
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.sdcard_permission_hint));
                }
                break;
        }

    }


    private void bindViews(Dialog dialog) {
        friendsLayout = (LinearLayout) dialog.findViewById(R.id.ll_friends);
        wechatLayout = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        sinaWeiboLayout = (LinearLayout) dialog.findViewById(R.id.ll_sina_weibo);
        qqZoneLayout = (LinearLayout) dialog.findViewById(R.id.ll_qqzone);
        qqLayout = (LinearLayout) dialog.findViewById(R.id.ll_qq);

        cancelText = (TextView) dialog.findViewById(R.id.tv_cancel);

        friendsLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        sinaWeiboLayout.setOnClickListener(this);
        qqZoneLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // App type values "1", "2" and "3" keep every row. Any other value hides the WeChat
        // friend, moments and Weibo rows.
        String app_type = getResources().getString(R.string.app_type);
        if ("3".equals(app_type) || "2".equals(app_type) || "1".equals(app_type)) {
        } else {
            //其他应用类型隐藏微信好友、朋友圈和新浪微博
            friendsLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
            sinaWeiboLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_wechat://分享微信好友
                // platform must be set before share2, because share2 reads the field and not a
                // parameter.
                platform = SHARE_MEDIA.WEIXIN;
                share2();
                break;
            case R.id.ll_friends://分享微信朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                share2();
                break;
            case R.id.ll_sina_weibo://分享新浪微薄
                platform = SHARE_MEDIA.SINA;
                share2();
                break;
            case R.id.ll_qqzone://分享QQ空间
                platform = SHARE_MEDIA.QZONE;
                // Only QZone and QQ check write-storage permission first. The other platforms
                // share at once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                } else {
                    share2();
                }
                break;
            case R.id.ll_qq://分享QQ
                platform = SHARE_MEDIA.QQ;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                } else {
                    share2();
                }
                break;
            default:
                break;
        }
    }


    private UMShareListener shareListener;

    {
        // Built in an instance initializer, so each dialog gets its own listener before onCreate
        // runs. onError only logs and shows no toast.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);
                // The toast uses the application context, so it can still show after the dialog is
                // gone.
                Toast.makeText(LotteryApplication.getInstance(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (null != t) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(LotteryApplication.getInstance(), " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void share2() {
        ShareAction shareAction = new ShareAction(this.getActivity());
        // With no shareUrl, only an image built from the bitmap, else url, is shared. With a
        // shareUrl, a web link is shared, and its thumbnail is the bitmap, else url, else the
        // launcher icon.
        if (TextUtils.isEmpty(shareUrl)) {
            // 没有分享链接时直接分享图片
            media = null != bitmap ? new UMImage(LotteryApplication.getInstance(), bitmap) : new UMImage(LotteryApplication.getInstance(), url);

            // Compression settings apply only in the image-only branch. The thumbnail in the web
            // branch keeps the defaults.
            media.compressStyle = UMImage.CompressStyle.SCALE;
            media.compressFormat = Bitmap.CompressFormat.PNG;
            shareAction.withMedia(media);
        } else {
            if (null == bitmap) {
                if (TextUtils.isEmpty(url)) {
                    media = new UMImage(LotteryApplication.getInstance(), R.drawable.ic_launcher);
                } else {
                    media = new UMImage(LotteryApplication.getInstance(), url);
                }
            } else {
                media = new UMImage(LotteryApplication.getInstance(), bitmap);
            }

            // title and desc stay null unless the arguments carried them, as makeShareArgs and
            // makeShareBitmapArgs do.
            UMWeb webMedia = new UMWeb(shareUrl);
            webMedia.setTitle(title);
            //设置缩略图
            webMedia.setThumb(this.media);
            webMedia.setDescription(desc);


            shareAction.withMedia(webMedia);
        }
        shareAction.setCallback(shareListener);
        shareAction.setPlatform(platform).share();
    }


    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        // Passed on so the SDK receives the results of the platform activities it started and can
        // call shareListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

}
