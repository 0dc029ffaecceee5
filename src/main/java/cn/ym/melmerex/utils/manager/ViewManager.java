/*
 * Keeps one process-wide holder of float call views and window managers, each in its own lazily
 * created list used like a queue. Callers add entries with addView or addWindow, read the oldest
 * with getView or getWindow, and drop it with removeView or removeWindow.
 */
package cn.ym.melmerex.utils.manager;

import android.view.WindowManager;

import cn.ym.melmerex.floatwindow.AVCallFloatView;

import java.util.ArrayList;
import java.util.List;

public class ViewManager {
    private static final ViewManager mViewManager = new ViewManager();
    private ViewManager() {
    }

    public static ViewManager getViewManager(){
        if (mViewManager != null){
            return mViewManager;
        }
        return null;
    }

    private List<AVCallFloatView> mList;
    private List<WindowManager> mArrayList;
    public void addView(AVCallFloatView view ){
        if (mList == null){
            mList = new ArrayList<>();
        }
        System.out.println("addddddddddddddddddddddddddddddddddddddddddddddddddddddddd");
        mList.add(view);
    }
    public void removeView(){
        if (mList == null){
            mList = new ArrayList<>();
        }
        System.out.println("removeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
        // Removes the oldest view; on an empty list this throws IndexOutOfBoundsException, so a
        // matching addView must come first.
        mList.remove(0);
    }

    /**
     * Returns the oldest view without removing it; the list is not created here, so at least one
     * addView must precede this call.
     */
    public AVCallFloatView getView(){
        System.out.println("getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv");
        return mList.get(0);
    }
    public void addWindow(WindowManager view ){
        if (mArrayList == null){
            mArrayList = new ArrayList<>();
        }
        System.out.println("windowwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");
        mArrayList.add(view);
    }
    public void removeWindow(){
        if (mArrayList == null){
            mArrayList = new ArrayList<>();
        }
        System.out.println("winxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        mArrayList.remove(0);
    }

    /**
     * Same contract as getView: at least one addWindow must precede this call, and the entry stays
     * in the list.
     */
    public WindowManager getWindow(){
        System.out.println("Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");
        return mArrayList.get(0);
    }

}
