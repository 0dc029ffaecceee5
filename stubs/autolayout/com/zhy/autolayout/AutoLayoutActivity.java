// Stand-in for AutoLayout's AutoLayoutActivity: an AppCompatActivity (no design-size scaling here).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
