/*
 * Shows a banner advert as a centered, full-width dialog. The banner arrives serialized in the
 * arguments built by createArguments and is read in createContentView; bindViews then loads its
 * cover image and wires the two clickable views. When the image arrives, the image view is resized
 * to the screen width while keeping the image's aspect ratio. Tapping the image opens the banner
 * link in an H5 page and closes the dialog, and tapping the close view only closes it.
 */
package com.garrarel.lottery.activity.tab;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.h5.utils.H5_PageForward;

public class FG_AD_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    BN_HomeBanner banner;
    View closeView;
    ImageView adImageView;

    /**
     * The "banner" key must match the one read back in createContentView.
     */
    public static Bundle createArguments(BN_HomeBanner mBNHomeBanner) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("banner", mBNHomeBanner);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullScreen is a flag on the base dialog class. onCreateDialog runs later in the fragment
        // lifecycle, so the flag is already set when the dialog is built.
        fullScreen = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // set the dialog width
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Centers the window and stretches it across the full screen width.
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    @Override
    protected View createContentView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The banner must be read before bindViews, which uses its cover URL at once.
            banner = (BN_HomeBanner) bundle.getSerializable("banner");
        }
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_ad, null);
        bindViews(rootView);
        return rootView;
    }


    private void bindViews(View rootView) {
        closeView = rootView.findViewById(R.id.view_1_close);
        adImageView = (ImageView) rootView.findViewById(R.id.iv_ad);
        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), banner.getCover(), adImageView, new ImageLoadListener() {
            @Override
            public void onLoadSuccess(Bitmap mBitmap) {
                if (mBitmap != null) {
                    int originH = mBitmap.getHeight();
                    int originW = mBitmap.getWidth();
                    // Fallback width, used only when the fragment is no longer attached to an
                    // activity.
                    int screenW = 1280;
                    if (getActivity() != null) {
                        screenW = ScreenUtil.getScreenWidth((Context) getActivity());
                    }
                    // Keeps the aspect ratio: a 640x320 image on a 1080-pixel-wide screen gives
                    // 1080 / 640 * 320 = 540.
                    int targetH = (int) (screenW * 1.0f / originW * originH);
                    // The cast assumes the image view sits inside a FrameLayout in fg_home_ad.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adImageView.getLayoutParams();
                    lp.height = targetH;
                    lp.width = screenW;
                    adImageView.setLayoutParams(lp);
                    adImageView.setImageBitmap(mBitmap);
                }
            }

            @Override
            public void onLoadFailed() {

            }
        });

        closeView.setOnClickListener(this);
        adImageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_1_close:
                dismiss();
                break;

            case R.id.iv_ad:
                // Opens the banner's link with its title as an H5 page, then dismisses so the
                // dialog does not stay on top of it.
                H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
                dismiss();
                break;

            default:
                break;
        }
    }
}
