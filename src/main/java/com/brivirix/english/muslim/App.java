package com.brivirix.english.muslim;

import android.support.multidex.MultiDexApplication;

//We use multidex
public class App extends MultiDexApplication {
}
