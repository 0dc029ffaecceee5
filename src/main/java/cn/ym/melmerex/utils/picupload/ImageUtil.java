/*
 * Downscales images for upload, converts them to and from Base64 JPEG, and crops them. The
 * saveCompressionBitmap overloads work in sequence: a target size is computed with the width fixed
 * at 640 and the height scaled to match. The image is then decoded with an integer sample size
 * taken from that target. Last, it is written as a quality-80 JPEG under a random name in
 * ImageFiles.getTempPath(), and the decoded bitmap is recycled. Size lookups use a shared
 * bounds-only options object, while sampled decodes share a second options object under a lock.
 */
package cn.ym.melmerex.utils.picupload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ImageUtil {
	/**
	 * Width/height pair; equals is not overridden, so equals(ZERO_SIZE) matches only the ZERO_SIZE
	 * instance itself.
	 */
	static class Size {
		private int width;
		private int height;

		Size(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

	}

	/**
	 * Returned by getBitMapSize for a missing or unopenable file, which createBitmap detects by
	 * that identity comparison.
	 */
	private static final Size ZERO_SIZE = new Size(0, 0);

	private static final BitmapFactory.Options OPTIONS_GET_SIZE = new BitmapFactory.Options();
	private static final BitmapFactory.Options OPTIONS_DECODE = new BitmapFactory.Options();
	private static final int afterCompressionWidth = 640;

	/**
	 * Keeps the aspect ratio at a width of 640, truncating the height: 1280x960 gives a = 0.5 and
	 * 640x480, while 320x200 gives a = 2 and 640x400.
	 */
	private static Size getFixedCompressionSize(Bitmap temp) {
		int w = temp.getWidth();// 压缩前的宽度
		int h = temp.getHeight();// 压缩前的高度
		Float a = Float.valueOf(afterCompressionWidth) / Float.valueOf(w);// 压缩后宽度与压缩前宽度之比
		Float b = Float.valueOf(h) * a;// 乘以压缩前的高度
		Size size = new Size(afterCompressionWidth, b.intValue());// 宽，高 放进Size里
		return size;
	}

	/**
	 * Fully decodes the file only to read its dimensions, then re-reads the file through the path
	 * overload; an undecodable file yields null.
	 */
	public static String saveCompressionBitmap(String filePath) {
		System.out.println(filePath + "filePath..................................");
		Bitmap bm = BitmapFactory.decodeFile(filePath);
		System.out.println(bm + "bm..................................");
		if (bm == null) {
			return null;
		}
		Size size = getFixedCompressionSize(bm);
		return saveCompressionBitmap(filePath, size.width, size.height);
	}

	public static String saveCompressionBitmap(Bitmap bm) {
		Size size = getFixedCompressionSize(bm);
		return saveCompressionBitmap(bm, size.width, size.height);
	}

	public static String saveCompressionBitmap(String filePath, int width, int height) {
		File file = new File(filePath);
		if (!file.exists()) {
			Log.v("wq", "当前文件不存在:" + filePath);
			return null;
		}
		Size curImageSize = getBitMapSize(file);
		// With the fixed-width target, any image no wider than 640 has a ratio of at least 1, so
		// it passes this test and its own path is returned unchanged.
		if (curImageSize.width <= width && curImageSize.height <= height) { // 尺寸比较小的就直接返回
			return filePath;
		}
		Bitmap bm = createBitmap(file, width, height);
		String tempImagePath = ImageFiles.getTempPath() + UUID.randomUUID().toString();
		// If writing the scaled copy fails, the original path is returned rather than null.
		return saveCompressionBitmap(bm, tempImagePath) ? tempImagePath : filePath;
	}

	public static String saveCompressionBitmap(Bitmap bm, int width, int height) {
		Bitmap bm1 = createBitmap(bm, width, height);
		String tempImagePath = ImageFiles.getTempPath() + UUID.randomUUID().toString();
		boolean result = saveCompressionBitmap(bm1, tempImagePath);
		// Unlike the path overload, failure here returns null; the caller's bitmap is never
		// recycled, only the resampled copy bm1.
		return result ? tempImagePath : null;
	}

	private static boolean saveCompressionBitmap(Bitmap bitmapSrc, String tempImagePath) {
		boolean result = false;
		try {
			result = save(bitmapSrc, tempImagePath);
			// The bitmap passed in is recycled after saving, whether or not the save succeeded, so
			// callers must not draw or reuse it afterwards.
			if (bitmapSrc != null && !bitmapSrc.isRecycled()) {
				bitmapSrc.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Bitmap getBitmap(String path) {
		Bitmap a = BitmapFactory.decodeFile(path);
		if (a == null) {
			return null;
		}
		return a;
	}

	/**
	 * Writes a quality-80 JPEG, overwriting any existing file; a failure to open the output stream
	 * propagates to the caller, and the stream is closed even if compress throws.
	 */
	public static boolean save(Bitmap bitmapSrc, String filename) throws Exception {
		LogUtils.v("wq 1229 createNewFile-filename:" + filename);
		File file = new File(filename);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		int quality = 80;

		OutputStream stream = new FileOutputStream(filename);
		boolean result;
		try {
			result = bitmapSrc.compress(format, quality, stream);
		} finally {
			stream.close();
		}
		return result;
	}

	/**
	 * 得到图片的尺寸
	 */
	public static Size getBitMapSize(File file) {
		// With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
		// and outHeight.
		OPTIONS_GET_SIZE.inJustDecodeBounds = true;
		if (file.exists()) {
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(file);
				BitmapFactory.decodeStream(fin, null, OPTIONS_GET_SIZE);
				return new Size(OPTIONS_GET_SIZE.outWidth, OPTIONS_GET_SIZE.outHeight);
			} catch (FileNotFoundException e) {
				return ZERO_SIZE;
			} finally {
				closeInputStream(fin);
			}
		}
		return ZERO_SIZE;
	}

	/**
	 * 读取指定的宽度高度的图片，（按照宽高比例一直，图片质量分辨率一致）
	 */
	public static Bitmap createBitmap(File file, int width, int height) {
		if (file.exists()) {
			FileInputStream fin = null;
			try {
				// getBitMapSize opens its own stream, so fin is still at the start of the file
				// when it is decoded below.
				fin = new FileInputStream(file);
				Size size = getBitMapSize(file);
				if (size.equals(ZERO_SIZE)) {
					return null;
				}
				// Integer division: 1280x960 to 640x480 gives 2, while a 600-wide source gives 0.
				// A target width or height of 0 throws ArithmeticException here. Android rounds
				// inSampleSize down to a power of two, so 1920/640 = 3 decodes at half size.
				int scale = Math.max(size.width / width, size.height / height);
				// OPTIONS_DECODE is static, so setting inSampleSize and decoding happen under one
				// lock to keep another thread's scale from being used.
				synchronized (OPTIONS_DECODE) {
					OPTIONS_DECODE.inSampleSize = scale;
					return BitmapFactory.decodeStream(fin, null, OPTIONS_DECODE);
				}
			} catch (FileNotFoundException e) {
				Log.e("wq", "createBitmap==" + e.toString());
			} finally {
				closeInputStream(fin);
			}
		}
		return null;
	}

	/**
	 * 读取指定的宽度高度的图片，（按照宽高比例一直，图片质量分辨率一致）
	 */
	public static Bitmap createBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap != null) {
			Size size = new Size(bitmap.getWidth(), bitmap.getHeight());
			if (size.equals(ZERO_SIZE)) {
				return null;
			}
			int scale = Math.max(size.width / width, size.height / height);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Sampling happens only during decoding, so the bitmap is first re-encoded losslessly
			// to PNG in memory and then decoded again with the sample size.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			synchronized (OPTIONS_DECODE) {
				OPTIONS_DECODE.inSampleSize = scale;
				return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), OPTIONS_DECODE);
			}
		}
		return null;
	}

	/**
	 * 关闭流
	 * 
	 * @param is
	 */
	private static void closeInputStream(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				Log.e("wq", "closeInputStream==" + e.toString());
			}
		}
	}

	/**
	 * 图片转成base64字符串
	 * 
	 * @param path
	 *            图片本地路径
	 * @return
	 */
	public static String imgToBase64(String path) {
		Bitmap bitmap = null;
		// A null or empty path leaves bitmap null, so compress throws NullPointerException, which
		// the catch below turns into a null return.
		if (path != null && path.length() > 0) {
			bitmap = getBitmap(path);
		}

		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

			// Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
			// works afterwards and the second close in finally is harmless.
			out.flush();
			out.close();

			byte[] imgBytes = out.toByteArray();

			return Base64.encodeToString(imgBytes, Base64.DEFAULT);

		} catch (Exception e) {
			e.printStackTrace();

			return null;
		} finally {
			try {
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 图片转成base64字符串
	 * 
	 * @param bitmap
	 *            图片
	 * @return
	 */
	public static String imgToBase64(Bitmap bitmap) {
		// A null bitmap returns null before any stream is created, which keeps out non-null in the
		// finally block.
		if (null == bitmap) {
			return null;
		}
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

			out.flush();
			out.close();

			byte[] imgBytes = out.toByteArray();

			return Base64.encodeToString(imgBytes, Base64.DEFAULT);

		} catch (Exception e) {
			e.printStackTrace();

			return null;
		} finally {
			try {
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * base64字符串转成图片
	 * 
	 * @param s
	 *            base64编码字符串
	 * @param filename
	 *            图片文件名
	 */
	public static void base64ToBitmap(String s, String filename, String file_url) {
		// The image always goes to the file named by filename under /sdcard/, re-encoded as a
		// quality-100 JPEG. Data that does not decode gives a null bitmap, and compress then
		// throws outside any try.
		byte[] a = Base64.decode(s, Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(a, 0, a.length); // 解析生成bitmap对象
		File file1 = new File("/sdcard/", filename);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		boolean flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
		if (flag) {
			try {
				fileOutputStream.flush();
				fileOutputStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} else {
			try {
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据百分比位置裁剪图片
	 * 
	 * @param path
	 * @param width
	 * @param height
	 * @param x
	 * @param y
	 * @return
	 */
	public static Bitmap tailoringImage(String path, double x, double y, double width, double height) {
		// The arguments are fractions of the image size: on a 1000x800 image, 0.1, 0.2, 0.5, 0.5
		// crops 500x400 pixels starting at (100, 160). A region that goes past the edge makes
		// Bitmap.createBitmap throw.
		Bitmap bitmap = getBitmap(path);

		// 先得到图片的宽度
		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();

		// 截图顺序是（x轴起始点、y轴起始点、截取的宽度、截取的高度）
		return Bitmap.createBitmap(bitmap, (int) (x * imgWidth), (int) (y * imgHeight), (int) (width * imgWidth),
				(int) (height * imgHeight));
	}

}
