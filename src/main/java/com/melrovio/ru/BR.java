package com.melrovio.ru;

public class BR {
  public static int _all = 0;

  public static int body = 1;

  public static int title = 2;

  public static int viewModel = 3;
}
