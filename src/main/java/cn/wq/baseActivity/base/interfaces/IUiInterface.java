/*
 * Groups three UI contracts for a base screen. The first is a toolbar with title, left and right
 * buttons, colours, background image and shadow or divider visibility. The second is another pair
 * of toolbar buttons plus a placeholder toggle, and the third gives access to the main content
 * layout and its background. Setters ending in Res take resource ids (colorResId, drawableResId).
 */
package cn.wq.baseActivity.base.interfaces;

import android.view.View;
import android.widget.TextView;

/**
 * ui常用监听
 */
public interface IUiInterface{

    /**
     * Toolbar button
     */
    interface BaseToolbarInterface {
        void setShowToolbar(boolean showToolbar);
        /**
         * Combines the visibility switch with a toolbar colour in one call.
         */
        void setToolbar(boolean showToolbar, int toolbarColor);
        void setToolbarTitle(String title);
        TextView getToolbarTitle();
        void setOnToolbarRightButtonClickListener(OnToolbarButtonClickListener onToolbarRightButtonClickListener);
        void setOnToolbarLeftButtonClickListener(OnToolbarButtonClickListener onToolbarLeftButtonClickListener);
        /**
         * A button is described by an image resource id and a text together.
         */
        void setToolbarLeftButton(int imgResId, String text);
        void setToolbarRightButton(int imgResId, String text);
        void setToolbarBackgroundColorRes(int colorResId);
        void setToolbarBackgroundColor(int colorId);
        void setToolbarBackgroundImgRes(int drawableResId);
        void setToolbarTitleColorRes(int colorResId);
        void setToolbarTitleColor(int color);
        void initToolbar();
        void setShowLeftButton(boolean left);
        void setShowRightButton(boolean right);
        void setShowTitleButton(boolean title);
        void setShowToolbarShadow(boolean showToolbarShadow);
        void setShowToolbarDivider(boolean showToolbarDivider);

        /**
         * onClick takes no arguments, so a separate listener is registered per button to tell left
         * from right.
         */
        interface OnToolbarButtonClickListener {
            void onClick();
        }
    }


    /**
     * Toolbar button two
     */
    interface BaseToolbarTwoButtonInterface {
        void setOnToolbarRightButtonClickListenerTwo(OnToolbarButtonTwoClickListener
                                                             onToolbarRightButtonClickListener);

        void setOnToolbarLeftButtonClickListenerTwo(OnToolbarButtonTwoClickListener
                                                            onToolbarLeftButtonClickListener);

        void setToolbarLeftButtonTwo(int imgResId, String text);

        void setToolbarRightButtonTwo(int imgResId, String text);

        void setShowRightButtonTwo(boolean right);

        void setShowLeftButtonTwo(boolean left);

        void setShowPlaceholderButtonTwo(boolean two);


        /**
         * Separate listener type for the second button pair, wired through the setters ending in
         * Two.
         */
        interface OnToolbarButtonTwoClickListener {
            void onClick();
        }
    }


    /**
     * 主页内容层 控制Layout
     */
    interface BaseContentInterface {
        /**
         * Returns the content View that the two background setters below refer to.
         */
        View getContentLayout();

        void setContentLayoutBackgroundColorRes(int colorResId);

        void setContentLayoutBackgroundColor(int color);
    }
}
