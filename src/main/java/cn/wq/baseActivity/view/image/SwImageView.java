/*
 * A FrameLayout that stacks a Fresco drawee under a fallback image, a dark mask, a horizontal
 * progress bar with percentage text and an error label, and loads network, local-file, resource or
 * animated images into it. Each loader first converts design dimensions through
 * DisplayUtil.getScreenBean, then sizes the view with setWidthHeight, which clamps to the screen
 * width. It then gives the drawee a new controller whose listener clears the fallback image on
 * success and records the disk-cache file in finishFile, or shows a placeholder on failure. Every
 * constructor runs init first, because the instance methods dereference the child views it
 * creates. The width and height fields written by setWidthHeight are what setRealHeight later
 * rescales.
 */
package cn.wq.baseActivity.view.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.wq.baseActivity.BaseApplication;
import cn.wq.baseActivity.R;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.wq.baseActivity.view.image.util.ScreenBean;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SwImageView extends FrameLayout {
	private SimpleDraweeView simpleDraweeView;
	private ProgressBar progressBar;
	private TextView progressBarText;
	private TextView errorText;
	private View mask;
	/** 背景图 */
	private ImageView backgroundImage;
	/**
	 * Normalized address of the most recent load, as returned by getUrl; stays null when a null
	 * url is passed.
	 */
	String imgUrl;
	private Context context;
	/**
	 * Maps a local path to a soft reference to its File, so repeated loads of the same path reuse
	 * one File until the garbage collector clears it; the synchronized wrapper guards concurrent
	 * puts.
	 */
	private Map<String, SoftReference<File>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<File>>());
	/**
	 * Set to the local File by setSDImage, then replaced by the disk-cache file when a final image
	 * arrives and the cache lookup succeeds.
	 */
	private File finishFile;

	public TextView getErrorText() {
		return errorText;
	}
	public SwImageView(Context context) {
		super(context);
		init(context);
	}

	public SwImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SwImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public SwImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public SimpleDraweeView getSimpleDraweeView() {
		return simpleDraweeView;
	}

	/**
	 * 设置图片的显示方式scaleType.
	 */
	public void setScaleType(ImageView.ScaleType scaleType) {
		simpleDraweeView.setScaleType(scaleType);
	}

	public void setRoundAsCircle(boolean isCircle) {
		// Starts from a 5px corner radius with a 1px light grey border; when isCircle is true,
		// circle rounding takes over from the corners. This replaces any rounding set earlier.
		RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
		roundingParams.setBorder(Color.parseColor("#dfdfdf"), 1.0f);
		roundingParams.setRoundAsCircle(isCircle);
		simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
	}

	public void setCornersRadius(float cornersRadius) {
		GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
		// A fresh RoundingParams is used, so any border or circle setting made earlier is dropped.
		RoundingParams roundingParams = new RoundingParams();
		roundingParams.setCornersRadius(cornersRadius);
		hierarchy.setRoundingParams(roundingParams);
	}

	public void setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
		GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
		RoundingParams roundingParams = new RoundingParams();
		roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
		hierarchy.setRoundingParams(roundingParams);
	}

	public void setBorder(float radius) {
		// Existing rounding is reused so earlier corner or circle settings survive; the radius
		// argument only matters when no rounding has been set yet.
		RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
		if (roundingParams == null) {
			roundingParams = RoundingParams.fromCornersRadius(radius);
		}
		// The white border is 50px wide.
		roundingParams.setBorder(context.getResources().getColor(R.color.white), 50);
		simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
	}

	public void setImageURI(Uri uri) {
		simpleDraweeView.setImageURI(uri);
	}

	public void setImageResource(int id) {
		simpleDraweeView.setImageResource(id);
	}

	/**
	 * Child order decides z-order: the drawee is at the bottom and the fallback image covers it,
	 * so a loaded image shows only after the listener clears backgroundImage. The mask, progress
	 * bar, text and error label sit above both.
	 */
	private void init(Context context) {
		setBackgroundColor(context.getResources().getColor(R.color.transparent));
		this.context = context;
		simpleDraweeView = new SimpleDraweeView(context);
		simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			simpleDraweeView.setTransitionName("photo_image");
		}
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		mask = new View(context);
		mask.setBackgroundColor(Color.argb(150, 0, 0, 0));
		backgroundImage = new ImageView(context);
		backgroundImage.setScaleType(ScaleType.CENTER_CROP);
		// One LayoutParams instance is shared by the fallback image and the mask, so both fill the
		// frame.
		LayoutParams backgroundLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backgroundImage.setLayoutParams(backgroundLP);
		mask.setLayoutParams(backgroundLP);

		// The bar spans the width less 30px on each side, is 40px tall and is centered vertically.
		LayoutParams progressLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		progressLP.setMargins(30, 0, 30, 0);
		progressLP.height = 40;
		progressLP.gravity = Gravity.CENTER_VERTICAL;
		progressBar.setLayoutParams(progressLP);
		progressBar.setProgress(30);
		progressBar.setMax(100);
		progressBar.setBackgroundDrawable(null);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bg));
		progressBarText = new TextView(context);
		progressBarText.setTextSize(10);
		progressBarText.setText("50%");
		progressBarText.setTextColor(Color.WHITE);
		// Shared by the progress text and the error label, so both sit centered over the image.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		progressBarText.setLayoutParams(layoutParams);
		errorText = new TextView(context);
		errorText.setTextSize(10);
		errorText.setTextColor(Color.WHITE);
		errorText.setBackgroundResource(R.drawable.rounded_corners_big_291c01);
		errorText.setPadding(20, 8, 20, 8);
		errorText.setLayoutParams(layoutParams);
		errorText.setVisibility(View.GONE);
		errorText.setText("重新上传");

		addView(simpleDraweeView);
		addView(backgroundImage);
		addView(mask);
		addView(progressBar);
		addView(progressBarText);
		addView(errorText);

		// Every overlay starts hidden until a caller asks for progress or error display.
		setNeedProgress(false);
	}

	/**
	 * Always hides the error label, so this method and setNeedError never leave both the progress
	 * and error overlays visible.
	 */
	public void setNeedProgress(boolean needProgress) {
		if (needProgress) {
			mask.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBarText.setVisibility(View.VISIBLE);
		} else {
			mask.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			progressBarText.setVisibility(View.GONE);
		}
		errorText.setVisibility(View.GONE);
	}

	/**
	 * Always hides the progress bar and its text, so the error overlay replaces any progress
	 * display.
	 */
	public void setNeedError(boolean needError) {
		if (needError) {
			mask.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
		} else {
			mask.setVisibility(View.GONE);
			errorText.setVisibility(View.GONE);
		}
		progressBar.setVisibility(View.GONE);
		progressBarText.setVisibility(View.GONE);
	}

	/**
	 * Expects 0..100 to match the bar maximum; for example, 45 fills the bar to 45 and shows
	 * "45%".
	 */
	public void setProgress(int progress) {
		progressBar.setProgress(progress);
		progressBarText.setText(progress + "%");
	}

	/**
	 * Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 28px at density 2.75 gives 10.18 + 0.5, truncated to 10dp.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public void setDesignImage(String url, int width, int height) {
		setDesignImage(url, width, height, true);
	}

	/**
	 * The design size is replaced by the screen size from DisplayUtil.getScreenBean before
	 * loading. No fallback image is used, so a failed load leaves the view as it was.
	 */
	public void setDesignImage(String url, int width, int height, boolean needWriteCache) {
		ScreenBean screenBean = DisplayUtil.getScreenBean(width, height);
		width = screenBean.getWidth();
		height = screenBean.getHeight();
		setImage(url, width, height, needWriteCache);
	}

	private void setImage(String url, int width, int height) {
		setImage(url, width, height, true);
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * Routes to the overload that shows defalutImg behind the drawee while loading and uses it as
	 * the placeholder if loading fails.
	 */
	public void setDesignImage(String url, int width, int height, int defalutImg) {
		ScreenBean screenBean = DisplayUtil.getScreenBean(width, height);
		width = screenBean.getWidth();
		height = screenBean.getHeight();
		setImage(url, width, height, defalutImg);
	}
	/**
	 * The placeholder stays in the fallback image until the listener clears it. The listener gets
	 * a null uri, so its cache lookup keys on the url string. Animations start playing as soon as
	 * they are ready.
	 */
	public void setGifImage(String url, int width, int height,int placeholder) {
		ScreenBean screenBean = DisplayUtil.getScreenBean(width, height);
		width = screenBean.getWidth();
		height = screenBean.getHeight();
		setWidthHeight(width, height);
		backgroundImage.setImageResource(placeholder);
		DraweeController draweeController = Fresco.newDraweeControllerBuilder()
				.setUri(url).setControllerListener(new AwuBaseControllerListener(null,url,placeholder))
				.setOldController(simpleDraweeView.getController())
				.setAutoPlayAnimations(true)
				.build();
		simpleDraweeView.setController(draweeController);
	}
	public void setGifImage(int width, int height,int gifRawRes) {
		ScreenBean screenBean = DisplayUtil.getScreenBean(width, height);
		width = screenBean.getWidth();
		height = screenBean.getHeight();
		setWidthHeight(width, height);
		Uri uri = Uri.parse("res://cn.ym.melmerex/" + gifRawRes);
		DraweeController draweeController = Fresco.newDraweeControllerBuilder()
				.setUri(uri)
				.setAutoPlayAnimations(true)
				.build();
		simpleDraweeView.setController(draweeController);
	}
	public void setDefaultImageResource(int defaultImageId) {
		simpleDraweeView.getHierarchy().setPlaceholderImage(defaultImageId);
	}
	/**
	 * With an empty normalized url, the drawee is made INVISIBLE so it keeps its size while the
	 * fallback image shows. Any exception is printed, leaving the view sized but without a new
	 * controller.
	 */
	private void setImage(String url, int width, int height, int defalutImg) {
		imgUrl=getUrl(url);
		LogUtils.i("wq 0414 加载图片url："+imgUrl);
		try {
			setWidthHeight(width, height);
			backgroundImage.setScaleType(ScaleType.CENTER_CROP);
			backgroundImage.setImageResource(defalutImg);
			if (TextUtils.isEmpty(imgUrl)) {
				simpleDraweeView.setVisibility(View.INVISIBLE);
				return;
			}
			Uri uri = Uri.parse(imgUrl);
			simpleDraweeView.setVisibility(View.VISIBLE);
			// Progressive rendering lets progressive JPEGs show partial scans as they arrive.
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
					.setProgressiveRenderingEnabled(true)
					.build();
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setImageRequest(request)
					.setControllerListener(new AwuBaseControllerListener(uri,imgUrl,defalutImg))
					.setOldController(simpleDraweeView.getController())
					.build();
			simpleDraweeView.setController(controller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the int overload, this one leaves drawee visibility and the fallback image alone, so
	 * an empty url keeps whatever was displayed before. Passing 0 to the listener makes onFailure
	 * do nothing.
	 */
	private void setImage(String url, int width, int height, boolean needWriteCache) {
		imgUrl=getUrl(url);
		LogUtils.i("wq 0819 加载图片url："+imgUrl);
		try {
			setWidthHeight(width, height);
			if (TextUtils.isEmpty(imgUrl)) {
				return;
			}
			Uri uri = Uri.parse(imgUrl);
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
					.setProgressiveRenderingEnabled(true)
					.build();
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setImageRequest(request)
					.setControllerListener(new AwuBaseControllerListener(uri, imgUrl, 0))
					.setOldController(simpleDraweeView.getController())
					.build();
			simpleDraweeView.setController(controller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only sizes the view and sets the hierarchy placeholder; no controller is built.
	 */
	public void setImageResource(int resource, int width, int height) {
		try {
			ScreenBean screenBean = DisplayUtil.getScreenBean((double) width, (double) height);
			width = screenBean.getWidth();
			height = screenBean.getHeight();
			setWidthHeight(width, height);
			simpleDraweeView.getHierarchy().setPlaceholderImage(resource);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the cached File while its soft reference is alive, otherwise creates and caches a
	 * new one. The result is null only if an exception was caught.
	 */
	private File getSdFile(String path) {
		File f = null;
		try {
			SoftReference<File> cached = cache.get(path);
			f = cached == null ? null : cached.get();
			if (f == null) {
				f = new File(path);
				SoftReference<File> ref = new SoftReference<File>(f);
				cache.put(path, ref);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}
	/**
	 * The path goes through getUrl too, so doubled slashes collapse. finishFile points at the
	 * local file at once, and Uri.fromFile turns it into a file URI for the request.
	 */
	public void setSDImage(String path, int width, int height) {
		imgUrl=getUrl(path);
		LogUtils.i("wq 0819 加载SD图片path："+imgUrl);
		try {
			ScreenBean screenBean = DisplayUtil.getScreenBean((double) width, (double) height);
			width = screenBean.getWidth();
			height = screenBean.getHeight();
			setWidthHeight(width, height);
			backgroundImage.setScaleType(ScaleType.CENTER_CROP);
			if (TextUtils.isEmpty(imgUrl)) {
				return;
			}
			Uri uri=Uri.fromFile(finishFile = getSdFile(imgUrl));
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
					.setProgressiveRenderingEnabled(true)
					.build();
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setImageRequest(request)
					.setControllerListener(new AwuBaseControllerListener(uri, imgUrl, 0))
					.setOldController(simpleDraweeView.getController())
					.build();
			simpleDraweeView.setController(controller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getUrl(String url) {
		if (url != null) {
			if (url.contains("http://")) {
				url = url.replace("http://", "WQ_haha_heihei_xixi_no_s");
			}
			if (url.contains("https://")) {
				url = url.replace("https://", "WQ_haha_heihei_xixi_has_s");
			}
			url = url.replace("//", "/");
			url = url.replace("WQ_haha_heihei_xixi_no_s", "http://");
			url = url.replace("WQ_haha_heihei_xixi_has_s", "https://");
			url.replace(" ", "");
		}
		return url;
	}

	/**
	 * Wider than BaseApplication.screenWidth is scaled down with the same aspect ratio: 1440x720
	 * on a 1080px screen gives 720 / 1440 * 1080 + 0.5 = 540.5, so 1080x540.
	 */
	public void setWidthHeight(int width, int height) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(width, height);
		}

		if (width > BaseApplication.screenWidth) {
			height = (int) ((double) height / (double) width * BaseApplication.screenWidth + 0.5);
			width = BaseApplication.screenWidth;
		}

		// Kept so setRealHeight can rescale from the last applied width.
		this.width = width;
		this.height = height;
		layoutParams.width = width;
		layoutParams.height = height;
		setLayoutParams(layoutParams);
		// If the drawee already has layout params they are set back unchanged, so its size only
		// comes from params built on the first call.
		ViewGroup.LayoutParams sdvLayoutParams = simpleDraweeView.getLayoutParams();
		if (sdvLayoutParams == null) {
			sdvLayoutParams = new LayoutParams(width, height);
		}
		simpleDraweeView.setLayoutParams(sdvLayoutParams);
	}

	/**
	 * Last size applied by setWidthHeight; both are 0 until that first call.
	 */
	int width;
	int height;

	/**
	 * Keeps the current width and takes the height from the real aspect ratio: width 1080 with a
	 * real 800x600 gives 1080 * 600 / 800 + 0.5 = 810.5, so 810. Zero checks avoid division by
	 * zero and require an earlier setWidthHeight.
	 */
	public void setRealHeight(int realWidth, int realHeight) {
		if (realWidth == 0 || realHeight == 0) {
			return;
		}
		if (width == 0 || height == 0) {
			return;
		}
		height = (int) ((double) width * (double) realHeight / (double) realWidth + 0.5);
		setWidthHeight(width, height);
	}

	/**
	 * Inner class, so its callbacks act on this view's fallback image, drawee and finishFile.
	 */
	class AwuBaseControllerListener extends BaseControllerListener<ImageInfo> {

		public Uri uri;
		public String path;
		public int defaultImgRes;

		public AwuBaseControllerListener(Uri uri,String path,int defaultImgRes) {
			this.uri = uri;
			this.path=path;
			this.defaultImgRes=defaultImgRes;
		}

		@Override
		public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
		}

		@Override
		public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
			// Cleared first so the drawee beneath becomes visible even if the cache lookup below
			// throws.
			backgroundImage.setImageDrawable(null);
			try {
				simpleDraweeView.setVisibility(View.VISIBLE);
				// 记录磁盘缓存中的图片文件
				CacheKey cacheKey = new SimpleCacheKey(uri != null ? uri.toString() : path);
				BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
				File file = ((FileBinaryResource) resource).getFile();
				finishFile = file;
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(String id, Throwable throwable) {
			// With 0 nothing changes, so the fallback image, if any, stays on top.
			if (defaultImgRes != 0) {
				backgroundImage.setImageDrawable(null);
				((GenericDraweeHierarchy) simpleDraweeView.getHierarchy()).setPlaceholderImage(defaultImgRes, ScalingUtils.ScaleType.CENTER_CROP);
			}
		}
	}

	/**
	 * Null until setSDImage runs or a final image's disk-cache file is found.
	 */
	public File getFinishFile() {
		return finishFile;
	}

	/**
	 * Only stored and returned by the two methods below.
	 */
	boolean isNeedRealWh=false;
	public boolean isNeedRealWH(){
		return isNeedRealWh;
	}
	public void setNeedRealWh(boolean isNeedRealWh) {
		this.isNeedRealWh = isNeedRealWh;
	}

	public  interface RealWidthHeightCallback{
		public void realWH(int width,int height);
	}
	RealWidthHeightCallback realWidthHeightCallback;
	public void setRealWidthHeightCallback(RealWidthHeightCallback realWidthHeightCallback) {
		this.realWidthHeightCallback = realWidthHeightCallback;
	}
}
