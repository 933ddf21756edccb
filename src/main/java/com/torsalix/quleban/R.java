package com.torsalix.quleban;

public final class R {
  private R() {}
}
