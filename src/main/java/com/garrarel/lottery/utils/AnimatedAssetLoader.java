/*
 * Decodes an animated image stored in the app's assets and plays it in an ImageView, using Fresco
 * image-pipeline parts assembled by hand. The constructor builds a pooled byte buffer factory, a
 * decoder and an animated drawable factory once. On its first call, play reads the asset through
 * them, builds a drawable and attaches it to the view; after that it only restarts the cached
 * drawable. stop halts and drops that drawable, so the next play decodes again; the cached
 * drawable is the only state play and stop share.
 */
package com.garrarel.lottery.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedDrawable;
import com.facebook.imagepipeline.animated.factory.AnimatedDrawableFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryProvider;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.DefaultImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.platform.PlatformDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AnimatedAssetLoader {
    /**
     * Copies an asset stream into pooled memory so the decoder can read it as an encoded image.
     */
    PooledByteBufferFactory byteBufferFactory;

    ImageDecoder imageDecoder;

    AnimatedDrawableFactory animatedDrawableFactory;

    /**
     * Cached drawable: while non-null, play skips decoding and just restarts it; only stop sets it
     * back to null.
     */
    AnimatedDrawable animatedDrawable;
    ImageView imageView;

    public AnimatedAssetLoader(Context context) {
        initPipeline(context);
    }

    private void initPipeline(Context context) {


        // Default pool settings; this one pool factory feeds the platform decoder, the bitmap
        // factory and the byte buffer factory, so all three draw on the same pools.
        PoolFactory poolFactory = new PoolFactory(PoolConfig.newBuilder().build());
        PlatformDecoder platformDecoder = ImagePipelineFactory.buildPlatformDecoder(poolFactory,
                true);
        PlatformBitmapFactory bitmapFactory = ImagePipelineFactory.buildPlatformBitmapFactory(poolFactory,
                platformDecoder);
        AnimatedFactory animatedFactory = AnimatedFactoryProvider.getAnimatedFactory(bitmapFactory,
                new DefaultExecutorSupplier(2));

        // ARGB_8888 stores each decoded frame at four bytes per pixel.
        imageDecoder = new DefaultImageDecoder(animatedFactory.getAnimatedImageFactory(),
                platformDecoder, Bitmap.Config.ARGB_8888);

        // The drawable factory is bound to the context given to the constructor, not the one later
        // passed to play.
        animatedDrawableFactory = animatedFactory.getAnimatedDrawableFactory(context);

        byteBufferFactory = poolFactory.getPooledByteBufferFactory();

    }

    /**
     * Returns null when the asset cannot be opened; otherwise the whole stream is copied into a
     * pooled buffer, wrapped as an EncodedImage and decoded at full quality with default options.
     */
    private CloseableImage decodeAsset(Context context, String resPath) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(resPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        PooledByteBuffer byteBuffer = null;
        if (inputStream != null) {
            try {
                byteBuffer = byteBufferFactory.newByteBuffer(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            CloseableReference<PooledByteBuffer> byteBufferRef = CloseableReference.<PooledByteBuffer>of(byteBuffer);

            EncodedImage encodedImage = new EncodedImage(byteBufferRef);

            // The full encoded size is passed as the length and FULL_QUALITY is given, so the
            // whole image is decoded rather than a partial progressive pass.
            CloseableImage decodedImage = imageDecoder.decode(
                    encodedImage,
                    encodedImage.getSize(),
                    ImmutableQualityInfo.FULL_QUALITY,
                    ImageDecodeOptions.newBuilder().build());

            // The encoded bytes are released once decode returns; only the decoded image leaves
            // this method.
            EncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(byteBufferRef);

            return decodedImage;

        }
        return null;
    }

    /**
     * Only the first call after construction or after stop uses view and resPath; later calls
     * ignore both and restart the cached drawable.
     */
    public void play(Context context, ImageView view, String resPath) {
        if (animatedDrawable == null) {
            CloseableImage animatedImage = decodeAsset(context, resPath);
            // A missing asset leaves the view untouched and the drawable null, so the next call
            // tries the decode again.
            if (animatedImage == null) {
                return;
            }
            animatedDrawable =(AnimatedDrawable) animatedDrawableFactory.create(animatedImage);

            if (animatedImage != null) {

                view.setImageDrawable(animatedDrawable);

            }
        }

        animatedDrawable.start();
    }

    public void stop() {
        if (animatedDrawable != null) {

            animatedDrawable.stop();
            // Detaching the callback stops the drawable from invalidating the view it was attached
            // to.
            animatedDrawable.setCallback(null);

            animatedDrawable = null;
        }

    }


}
