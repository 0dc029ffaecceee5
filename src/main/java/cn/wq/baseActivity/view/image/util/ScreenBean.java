/*
 * Immutable pixel width and height pair, as returned by DisplayUtil.getScreenBean.
 */
package cn.wq.baseActivity.view.image.util;

/**
 * 换算后的实际宽高（像素）
 */
public class ScreenBean {
    private int width;
    private int height;

    public ScreenBean(int width, int height) {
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
