package org.fenvevel.capacitor;

public final class R {
  private R() {}

  public static final class array {
    public static int reserved_bypass_subnets = 2130903040;

    private array() {}
  }

  public static final class drawable {
    public static int small_icon = 2131230836;

    private drawable() {}
  }

  public static final class raw {
    public static int keep = 2131623936;

    private raw() {}
  }
}
