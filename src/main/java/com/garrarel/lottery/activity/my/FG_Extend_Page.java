/*
 * Builds a referral page: a link made from UrlConstants, ENCRYPT_USER_ID and the app code is shown
 * as text and as two QR codes beside the user's nickname and avatar, with a gift amount in three
 * texts. After creation, loadShareData asks the server to shorten the link and for the prize
 * amount, while a delayed handler message looks up a stored share image URL. When that URL is
 * empty it captures the scroll view, saves it as a JPEG named by requestId, uploads it and reports
 * the hosted URL through setUnionImg. shareUrl is the state shared between that path and the
 * second share button, which uploads the same file on demand while shareUrl is still empty.
 */
package com.garrarel.lottery.activity.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.storage.StorageManager;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.BitmapUtil;
import com.common.android.library_common.util_common.DialogManager;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.drawable.DrawableUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.zxing.WriterException;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Share_View;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.live.BN_ShortUrl;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.my.hm.HM_UnionImg;
import com.garrarel.lottery.utils.QrCodeUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;

public class FG_Extend_Page extends FG_GarrarelBase {


    //ui fields
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.btn_link_share)
    Button btnLinkShare;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_rq_code)
    ImageView ivRqCode;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.btn_link_share_2)
    Button btnLinkShare2;
    @BindView(R.id.ll_share_pic)
    LinearLayout ll_share_pic;
    @BindView(R.id.ll_circle_view)
    RelativeLayout ll_circle_view;
    @BindView(R.id.iv_icon_big)
    ImageView iv_icon_big;
    @BindView(R.id.tv_nickname_big)
    TextView tv_nickname_big;
    @BindView(R.id.ll_circle_view_big)
    RelativeLayout ll_circle_view_big;
    @BindView(R.id.iv_rq_code_big)
    ImageView iv_rq_code_big;
    @BindView(R.id.tv_gift_money_small)
    TextView tv_gift_money_small;
    @BindView(R.id.tv_gift_money_big)
    TextView tv_gift_money_big;
    @BindView(R.id.tv_gift_money_small_2)
    TextView tv_gift_money_small_2;
    @BindView(R.id.sv_shotcut)
    ScrollView sv_shotcut;
    @BindView(R.id.ll_example)
    LinearLayout ll_example;

    /**
     * Default amount shown until sharePrize answers; the first share button also puts the current
     * value in its title.
     */
    protected int giftMoney = 3;
    /**
     * The only message code the handler handles.
     */
    protected static final int MSG_FETCH_USER_ID = 0x10;
    /**
     * Names the JPEG of the captured page; initViews replaces it, and both the background upload
     * and the second share button look the file up by the value current at that time.
     */
    protected String requestId = UUID.randomUUID().toString();
    /**
     * Empty means no hosted share image is known; it is set from the getUnionImg result, or to
     * domain plus upload path after an upload.
     */
    protected String shareUrl = "";

    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the fragment, so
     * handleMessage and the capture it starts run on that thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FETCH_USER_ID:
                    // The message arrives a second after initViews; if the fragment has no
                    // activity by then, nothing is requested.
                    if (getActivity() != null) {
                        // getUserInfo runs before TOKEN is read for the request below.
                        getUserInfo();

                        HttpRequests.getUnionImg(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                // The result is taken as the stored share image URL; an empty
                                // value sends handleShareUrl down the capture branch.
                                String shareUrl = (String) o;
                                handleShareUrl(shareUrl);
                            }

                            protected void handleShareUrl(String shareUrl) {

                                // Stored even when empty, which keeps the second share button on
                                // its upload branch until a URL arrives.
                                FG_Extend_Page.this.shareUrl = shareUrl;
                                // no image on the server yet: capture the page, save it and upload it
                                if (TextUtils.isEmpty(shareUrl)) {
                                    // The capture reads the live scroll view, so it is done here
                                    // on the handler's thread; only the file writing and upload
                                    // move to the new thread.
                                    final Bitmap bitmap = BitmapUtil.captureScrollView(sv_shotcut);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // createJpegFile may return null, in which case
                                            // nothing is saved or uploaded.
                                            File file = StorageManager.getInstance(BaseApplication.getContext()).createJpegFile(requestId, Environment.DIRECTORY_DOWNLOADS);

                                            if (file != null)
                                                BitmapUtil.saveCompressedBitmap(bitmap, file.getAbsolutePath());
                                            // The exists check skips the upload when saving did
                                            // not leave a file behind.
                                            if (file != null && file.exists()) {
                                                HttpRequests.uploadFile(getActivity(), file.getAbsolutePath(), new HttpSubscriber(getActivity()) {
                                                    @Override
                                                    protected void _onNext(Object o) {
                                                        String url = (String)o;
                                                        handleShareUrl(url);

                                                    }

                                                    // A leading slash is stripped before the path is
                                                    // appended to domian_res_api, so "/img/a.jpg" is
                                                    // added as "img/a.jpg".
                                                    protected void handleShareUrl(String fileShareUrl) {
                                                        String domain = getResources().getString(R.string.domian_res_api);
                                                        String suffix = fileShareUrl;
                                                        if(suffix.startsWith("/"))
                                                            suffix = suffix.substring(1, suffix.length());
                                                        FG_Extend_Page.this.shareUrl = domain + suffix;
                                                        // The full URL is reported to the server with TOKEN
                                                        // through uploadUnionImage, after shareUrl already
                                                        // holds it.
                                                        uploadUnionImage(FG_Extend_Page.this.shareUrl);
                                                    }

                                                    // On upload failure nothing changes, so shareUrl
                                                    // stays empty and the second share button will try
                                                    // its own upload.
                                                    @Override
                                                    protected void _onError(BN_Exception exception) {
                                                    }
                                                },false, mLifeCycleEvents);
                                            }
                                        }
                                    }).start();
                                }
                            }

                            // If the lookup fails, shareUrl stays empty and no capture is made.
                            @Override
                            protected void _onError(BN_Exception exception) {
                            }
                        }, false, mLifeCycleEvents);
                    }
                    break;
            }
        }
    };

    /**
     * Sends TOKEN and the hosted image URL through setUnionImg; callers set shareUrl before
     * calling, so the page does not wait on this reply.
     */
    protected void uploadUnionImage(String url) {
        HttpRequests.setUnionImg(getActivity(), new HM_UnionImg(TOKEN, url), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                String url = (String)o;
                handleResult(url);
            }

            protected void handleResult(String url) {
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before loadShareData, because the shortening request encodes the link
        // text that initViews writes into tvLink.
        super.onCreateView(inflater, container, savedInstanceState);
        //layout & find
        View view = bindView(R.layout.fg_extend_page, container);
        view = addChildView(view, getResources().getString(R.string.my_extend));

        initViews();
        loadShareData();
        return view;
    }

    /**
     * Starts two independent requests; each updates views only on success and leaves the current
     * values in place on error.
     */
    private void loadShareData() {
        // Uri.encode escapes the whole link, including ':' '/' '?' '&', so it travels as one
        // parameter; the short URL then replaces only the text, both QR codes keep the long link,
        // and copy and share use whatever tvLink holds when tapped.
        HttpRequests.shortenUrl(getActivity(), TOKEN, Uri.encode(tvLink.getText().toString()), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_ShortUrl shortUrl = (BN_ShortUrl)o;
                showShortUrl(shortUrl);
            }

            protected void showShortUrl(BN_ShortUrl shortUrl) {
                tvLink.setText(shortUrl.getShortUrl());
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);

        // The prize amount replaces giftMoney and rewrites the three gift texts with the same
        // formats initViews used for the default.
        HttpRequests.sharePrize(getActivity(), ENCRYPT_USER_ID, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                Integer value = (Integer)o;
                showGiftMoney(value);
            }

            protected void showGiftMoney(Integer value) {
                giftMoney = value;
                tv_gift_money_small.setText(getResources().getString(R.string.example_title_hint, String.valueOf(giftMoney)));
                tv_gift_money_small_2.setText(getResources().getString(R.string.rq_code_extend_title, String.valueOf(giftMoney)));
                tv_gift_money_big.setText(getResources().getString(R.string.rq_code_extend_title, String.valueOf(giftMoney)));
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);

    }

    private void initViews() {
        // Gives this view creation its own capture file name.
        requestId = UUID.randomUUID().toString();
        GradientDrawable backgroundShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03)
                , 0.5f, 2);
        tvCopy.setBackgroundDrawable(backgroundShape);

        backgroundShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05)
                , 0f, 2);
        ll_example.setBackgroundDrawable(backgroundShape);

        // Link = link host + query prefix + ENCRYPT_USER_ID + "&appCode=" + app_type; the QR
        // codes, the copy action and the share actions all take this text.
        tvLink.setText(UrlConstants.EXTEND_LINK_HOST + UrlConstants.EXTEND_LINK_QUERY + ENCRYPT_USER_ID + "&appCode=" + getResources().getString(R.string.app_type));
        tvNickname.setText(NICKNAME);
        Bitmap qrCodeBitmap = null;
        // The side length is 70 times getDensityDpi, truncated to int: a factor of 2 gives 140
        // pixels. On WriterException the bitmap stays null and the image view is cleared.
        try {
            qrCodeBitmap = QrCodeUtils.encode(tvLink.getText().toString(), (int) ((70) * getDensityDpi()));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ivRqCode.setImageBitmap(qrCodeBitmap);
        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), HEAD_IMG, ivIcon, R.drawable.img_head);

        backgroundShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_16), getResources().getColor(R.color.color_16)
                , 0f, 24);
        ll_circle_view.setBackgroundDrawable(backgroundShape);

        // Reset so a failed second encode clears the big image instead of reusing the small code.
        qrCodeBitmap = null;
        try {
            // The big card's code uses 150 units, so a factor of 1.5 gives 225 pixels.
            qrCodeBitmap = QrCodeUtils.encode(tvLink.getText().toString(), (int) ((150) * getDensityDpi()));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv_rq_code_big.setImageBitmap(qrCodeBitmap);
        tv_nickname_big.setText(NICKNAME);
        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), HEAD_IMG, iv_icon_big, R.drawable.img_head);

        backgroundShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_16), getResources().getColor(R.color.color_16)
                , 0f, 28);
        ll_circle_view_big.setBackgroundDrawable(backgroundShape);

        backgroundShape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06)
                , 0f, 3);
        // Both share buttons get the same drawable instance.
        btnLinkShare.setBackgroundDrawable(backgroundShape);
        btnLinkShare2.setBackgroundDrawable(backgroundShape);

        // Filled now with the default amount; a later sharePrize reply may overwrite them.
        tv_gift_money_small.setText(getResources().getString(R.string.example_title_hint, String.valueOf(giftMoney)));
        tv_gift_money_small_2.setText(getResources().getString(R.string.rq_code_extend_title, String.valueOf(giftMoney)));
        tv_gift_money_big.setText(getResources().getString(R.string.rq_code_extend_title, String.valueOf(giftMoney)));

        // The image lookup starts after 1000 ms rather than at once; any capture it triggers reads
        // sv_shotcut as it is laid out at that point.
        handler.sendEmptyMessageDelayed(MSG_FETCH_USER_ID, 1000);
    }

    @OnClick({R.id.tv_copy, R.id.btn_link_share, R.id.btn_link_share_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy: {
                // Copies the link as plain text; it is the short form only if shortening has
                // already succeeded.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvLink.getText().toString());
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.copy_success_hint));
            }
            break;
            case R.id.btn_link_share: {
                // Builds the share arguments from an empty first value, the gift title with the
                // current amount, a description, the extend_share image as PNG bytes and the
                // current link.
                Bundle bundle = FG_Share_View.makeShareBitmapArgs("", getResources().getString(R.string.example_title_hint, "" + giftMoney)
                        , getResources().getString(R.string.example_desc_hint), toBytes(DrawableUtil.toBitmap(getResources().getDrawable(R.drawable.extend_share))), tvLink.getText().toString());
                FG_Share_View shareView = new FG_Share_View();
                shareView.setArguments(bundle);
                shareView.show(getChildFragmentManager(), "shareView");
            }
            break;
            case R.id.btn_link_share_2: {
                // With no hosted image yet, the requestId file is uploaded and the sheet opens
                // only after the URL returns; otherwise the known URL is shared at once.
                if(TextUtils.isEmpty(shareUrl)) {
                    // If createJpegFile returns null or the file does not exist, this tap does
                    // nothing.
                    File file = StorageManager.getInstance(BaseApplication.getContext()).createJpegFile(requestId, Environment.DIRECTORY_DOWNLOADS);
                    if (file != null && file.exists()) {
                        HttpRequests.uploadFile(getActivity(), file.getAbsolutePath(), new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object o) {
                                String value = (String)o;
                                handleShareUrl(value);
                            }

                            // Same slash handling as the background upload, then the URL is
                            // stored, reported and shared in one step, so a later tap takes the
                            // else branch.
                            protected void handleShareUrl(String url) {
                                String domain = getResources().getString(R.string.domian_res_api);
                                String suffix = url;
                                if(suffix.startsWith("/"))
                                    suffix = suffix.substring(1, suffix.length());
                                FG_Extend_Page.this.shareUrl = domain + suffix;
                                uploadUnionImage(FG_Extend_Page.this.shareUrl);

                                Bundle bundle = FG_Share_View.makeUrlArgs(FG_Extend_Page.this.shareUrl);
                                FG_Share_View shareView = new FG_Share_View();
                                shareView.setArguments(bundle);
                                shareView.show(getChildFragmentManager(), "shareView");
                                // Closes the dialog DialogManager is tracking, after the share
                                // sheet has been shown.
                                DialogManager.dismissCurrentDialog();
                            }

                            // On failure no sheet opens and shareUrl stays empty, so the next tap
                            // uploads again.
                            @Override
                            protected void _onError(BN_Exception exception) {
                            }
                        },false, mLifeCycleEvents);
                    }
                } else {
                    Bundle bundle = FG_Share_View.makeUrlArgs(shareUrl);
                    FG_Share_View shareView = new FG_Share_View();
                    shareView.setArguments(bundle);
                    shareView.show(getChildFragmentManager(), "shareView");
                }
            }
            break;
        }
    }

    // the share sheet takes the image as bytes
    private static byte[] toBytes(Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
