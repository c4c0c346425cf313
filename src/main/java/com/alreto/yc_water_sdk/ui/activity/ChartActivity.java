/*
 * Empty AppCompatActivity subclass with no layout, fields or overridden methods.
 */
package com.alreto.yc_water_sdk.ui.activity;

import android.support.v7.app.AppCompatActivity;

public class ChartActivity extends AppCompatActivity {
}
