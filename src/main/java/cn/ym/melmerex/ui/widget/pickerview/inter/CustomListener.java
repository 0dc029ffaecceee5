/*
 * Callback interface that is handed a View so the caller can set up a custom layout on it.
 */
package cn.ym.melmerex.ui.widget.pickerview.inter;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
