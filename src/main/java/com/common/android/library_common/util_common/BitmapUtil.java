/*
 * Captures views into bitmaps and shrinks image files. compressImageFile decodes a file
 * downsampled toward a 480px width and passes the bitmap to saveCompressedBitmap.
 * saveCompressedBitmap writes it as PNG, then re-encodes it as JPEG at falling quality until the
 * file is at most 200KB or quality reaches 10. saveCompressedBitmap recycles the bitmap it
 * receives, so callers must not use that bitmap afterwards.
 */
package com.common.android.library_common.util_common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

import com.common.android.library_common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil
{
	/**
	 * 
	 * @param v
	 * @return
	 */
	public static Bitmap captureView(View v)
	{
		v.setDrawingCacheEnabled(true);  
		v.buildDrawingCache();  
        Bitmap bitmap = v.getDrawingCache();
		return bitmap;
	}
	
	/**
	 * 长截屏
	 * @param view
	 */
	public static Bitmap captureScrollView(ScrollView view)
	{
		int h = 0;
		Bitmap bitmap;
		for (int i = 0; i < view.getChildCount(); i++)
		{
			h += view.getChildAt(i).getHeight();
			// Each child gets a lasting white background. The bitmap height is the sum of the
			// child heights, so content beyond the visible area fits. RGB_565 stores no alpha.
			view.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
		}

	    bitmap = Bitmap.createBitmap(view.getWidth(), h,
		        Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}
	
	/**
	 * 压缩图片
	 * 
	 * @param filePath
	 *            压缩文件的保存为扫描
	 * @param bitmap
	 */
	public static void saveCompressedBitmap(Bitmap bitmap, String filePath)
	{
		Logger.debug("compressPicture ???  Width?" + bitmap.getWidth() + "; Height?" + bitmap.getHeight());
		File file = new File(filePath);

		if (!file.getParentFile().exists())
		{
			file.getParentFile().mkdirs();
		}

		try
		{
			FileOutputStream fos = null;
			try
			{
				fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}

			Logger.debug("compressPicture ????? Size?" + (file.length() / 1024) + "KB");
			int quality = 100;
			//判断文件大小，大于200KB再压缩
			while (file.length() > 200 * 1024 && quality > 10)
			{
				quality = quality - 5;
				try
				{
					fos = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
					fos.flush();
					fos.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				Logger.info("compressPicture ??? Size ?" + (file.length() / 1024) + "KB");
			}

		} finally
		{
			// Runs even when a write throws, so the bitmap is recycled in every case.
			if (bitmap != null && !bitmap.isRecycled())
			{
				// 回收
				bitmap.recycle();
				System.gc();
			}
		}
	}

	/**
	 * 压缩文件
	 * 
	 * @param uri
	 *            压缩的图片路径
	 * @param targetUri
	 *            压缩后的保存路径
	 */
	public static void compressImageFile(String uri, String targetUri)
	{
		try
		{
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(uri, o);

			Logger.debug("????? Width:" + o.outWidth + "; Height:" + o.outHeight);
			// The new size we want to scale to
			final float WIDTH = 480;

			// Find the correct scale value.
			int inSampleSize = 1;
			// Integer ratio of width to 480: a 1920px-wide image gives 4 and a 1000px one gives 2.
			// Anything 480px or narrower decodes at full size.
			inSampleSize = o.outWidth > WIDTH ? (int) (o.outWidth / WIDTH) : 1;
			inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

			Logger.debug("inSampleSize :" + inSampleSize);

			// Decode with inSampleSize
			o.inSampleSize = inSampleSize;
			o.inJustDecodeBounds = false;
			// If decoding fails, using the null bitmap throws inside the try. The exception is
			// only logged and no target file is written.
			Bitmap bitmap = BitmapFactory.decodeFile(uri, o);

			final int bytes = bitmap.getRowBytes() * bitmap.getHeight();

			Logger.info("????? Width:" + bitmap.getWidth() + "; Height:" + bitmap.getHeight() + ";  Size:" + (bytes / 1024));

			saveCompressedBitmap(bitmap, targetUri);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
