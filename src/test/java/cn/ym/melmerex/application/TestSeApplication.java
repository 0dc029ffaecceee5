package cn.ym.melmerex.application;

import com.facebook.soloader.SoLoader;

/** Robolectric picks this up for SeApplication: Fresco's native loader runs in test mode here. */
public class TestSeApplication extends SeApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
