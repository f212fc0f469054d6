package org.fenvevel;

public final class R {
  /** Defines shared string constants. */
  public static final class string {
    public static int connected_server_state = 2131689508;

    public static int reconnecting_server_state = 2131689516;

    private string() {}
  }

  private R() {}
}
