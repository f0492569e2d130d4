package app.state;

import config.Config;

public final class ViewState {

  public int mode;
  public int offsetX;
  public int offsetY;

  public boolean isFinished() {
    return this.mode == 3;
  }

  public static ViewState fromConfig(Config config) {
    // Finished outranks loading, and loading outranks compiling; these states leave both offsets
    // at zero.
    if (config.finished) {
      return new ViewState(3, 0, 0, 2);
    }
    if (config.loading) {
      return new ViewState(2, 0, 0, 2);
    }
    if (config.compiling) {
      return new ViewState(0, 0, 0, 2);
    }
    // Order 2 reads the pair as (y, x), so config.offsetY lands in offsetY and config.offsetX in
    // offsetX.
    return new ViewState(1, config.offsetY, config.offsetX, 2);
  }

  public ViewState(int mode, int offsetX, int offsetY) {
    this.mode = mode;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  // With order 3 the offsets come as (x, y); with any other order as (y, x).
  public ViewState(int mode, int first, int second, int order) {
    if (order != 3) {
      this.mode = mode;
      this.offsetY = first;
      this.offsetX = second;
      return;
    }
    this.mode = mode;
    this.offsetX = first;
    this.offsetY = second;
  }

  // Leaves every field at its default of zero.
  public ViewState(int unused) {}

  public ViewState() {
    mode = 0;
    offsetX = 0;
    offsetY = 0;
  }
}
