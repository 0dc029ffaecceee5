package cn.ym.melmerex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * 图片轮播：source为图片地址，图片宽度为屏幕宽度、高度由setHeight指定，
 * 加载中、失败或地址为空时显示setImgDefault设置的图片
 */
public class ImageBanner extends BaseBanner<String, ImageBanner> {

    private int imgDefault;
    private int height;

    public ImageBanner(Context context) {
        this(context, null);
    }

    public ImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImgDefault(int imgDefault) {
        this.imgDefault = imgDefault;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(context);
        String path = list.get(position);
        int mWidth = dm.widthPixels;
        int mHeight = height > 0 ? height : RelativeLayout.LayoutParams.MATCH_PARENT;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, mHeight));
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .error(imgDefault)
                    .placeholder(imgDefault)
                    .into(imageView);
        } else {
            imageView.setImageResource(imgDefault);
        }
        return imageView;
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
    }
}
