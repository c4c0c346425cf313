/*
 * Stand-in for AutoLayout (com.zhy.autolayout.AutoLayoutActivity), which no registry serves. The
 * library scales px sizes from a design size declared in the manifest; this app declares none, so
 * layouts are used at the sizes they give.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
