package cn.wq.baseActivity.util.image;

/**
 * 选择图片的回调
 */
public interface IPictureSelectCallback {
    /**
     * 选中图片的本地路径
     */
    void success(String imagePath);

    /**
     * 取消或失败
     */
    void fail();
}
