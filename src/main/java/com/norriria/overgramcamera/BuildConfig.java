package com.norriria.overgramcamera;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
