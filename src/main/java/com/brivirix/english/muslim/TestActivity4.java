package com.brivirix.english.muslim;

import android.support.v7.app.AppCompatActivity;

/**
 * The test screen that MainActivity's openTest names; it shows nothing of its own.
 */
public class TestActivity4 extends AppCompatActivity {
}
